/*
 * Tests the main screen: the free-use allowance from config, interstitials on start and on tab
 * switches, the buy offer after returning from BuyAct, and recreation keeping its tabs and child
 * pages. config writes a value on the server and reloads ConfigVM, waiting for success, so the
 * next screen start reads the new value. Dialog counts are compared against snapshots, because
 * ShadowDialog's shown list keeps growing during a test. The server is shared, so values changed
 * here are set back before the test ends.
 */
package com.tordatix.coin.ui.act

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.belrorix.base.vm.ConfigVM
import com.belrorix.base.vm.UserVM
import com.tordatix.coin.TestServer
import com.tordatix.coin.awaitMain
import com.tordatix.coin.ui.fg.HomeFg
import com.tordatix.coin.ui.fg.MeFg
import com.tordatix.coin.ui.fg.TempDetailFg
import com.tordatix.coin.ui.fg.TempFg
import com.tordatix.coin.ui.fg.TranslateFg
import com.tordatix.coin.R
import com.tordatix.coin.utils.FreeSizeUtil
import com.tordatix.coin.vm.ShareVM
import com.tordatix.ktx.spPutBoolean
import com.tordatix.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActTest {
    private val server = TestServer.use()

    @Before
    fun setUp() {
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
        // VIP is cleared before each test so that ads are not suppressed.
        UserVM.getVipLiveData().value = false
        UserVM.setToken("") // the VIP state ads read is saved with the session
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * loaded only turns true on a successful reload, so a failed reload times out instead of
     * leaving stale config.
     */
    private fun config(key: String, value: String) {
        server.setConfig(key, value)
        var loaded = false
        ConfigVM.loadConfig { ok, _ -> loaded = ok }
        awaitMain { loaded }
    }


    @Test
    fun tabsFreeUsesInterstitialsAndTheDialogAfterBuy() {
        config("free_use_size", "3")
        config("ad_insert_in_main", "1")
        val dialogs = ShadowDialog.getShownDialogs().size
        val controller = Robolectric.buildActivity(MainAct::class.java).setup()
        val act = controller.get()
        idle()
        // Each of five rounds checks isCanUse before calling useSize. With free_use_size 3,
        // exactly the first three rounds are allowed.
        assertEquals(3, (0 until 5).count { FreeSizeUtil.isCanUse().also { FreeSizeUtil.useSize() } })
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size) // the main interstitial

        val fragments = act.viewModel.fragments
        assertTrue(fragments[0] is HomeFg && fragments[0].isVisible)
        // Child 2 of the navigation bar holds the tab buttons; index 1 is the second tab.
        val tabs = act.binding.navigationBar.getChildAt(2) as ViewGroup
        tabs.getChildAt(1).performClick()
        idle()
        assertTrue(fragments[1] is TempFg && fragments[1].isVisible && !fragments[0].isVisible)
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size) // the tab interstitial
        tabs.getChildAt(2).performClick()
        idle()
        assertTrue(fragments[2] is MeFg && fragments[2].isVisible)

        // back from BuyAct: BuyDialog once (its five-star route first)
        config("is_show_ad_free_use", "1")
        // Setting the flag and cycling pause and resume acts like coming back from BuyAct. The
        // first return shows the five-star offer, and the negative button declines it.
        ShareVM.isOutWithBuy = true
        controller.pause().resume()
        val offer = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("五星好评,免费使用哦", shadowOf(offer).message)
        offer.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        ShadowAlertDialog.reset()
        // After reset, a second return shows no alert, so the offer appears only once.
        controller.pause().resume()
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        // a later start grants no more free uses; without the flag, an empty config grants one
        Robolectric.buildActivity(MainAct::class.java).setup()
        // This third start grants no new free uses, because the first-free status is already
        // recorded.
        assertEquals(false, FreeSizeUtil.isCanUse())
        spPutBoolean("sp_constant.KEY_IS_USE_FIRST_FREE_STATUS", false)
        config("free_use_size", "")
        config("ad_insert_in_main", "0")
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(MainAct::class.java).setup()
        idle()
        assertEquals(1, (0 until 5).count { FreeSizeUtil.isCanUse().also { FreeSizeUtil.useSize() } })
        assertEquals(shown, ShadowDialog.getShownDialogs().size) // ad_insert_in_main off: no interstitial
        // Puts back the value the server had before, because later tests share the server.
        config("free_use_size", "3")
    }

    @Test
    fun recreatedShowsItsTabsOnceAndThePagesKeepTheirAnimals() {
        val controller = Robolectric.buildActivity(MainAct::class.java).setup()
        val tabs = { (controller.get().binding.navigationBar.getChildAt(2) as ViewGroup) }
        tabs().getChildAt(1).performClick()
        idle()
        (controller.get().viewModel.fragments[1] as TempFg).binding.viewPager.currentItem = 1
        idle()
        controller.recreate()
        idle()
        val fm = controller.get().supportFragmentManager
        // After recreation the bar still has three tab buttons, not a duplicated set.
        assertEquals(3, tabs().childCount)
        // Only the two tabs that were opened come back, each once: HomeFg visible and TempFg
        // hidden. MeFg was never opened.
        val pages = fm.fragments.filter { it is HomeFg || it is TempFg || it is MeFg } // the two tabs opened, once each
        assertEquals(listOf(HomeFg::class, TempFg::class), pages.map { it::class })
        assertEquals(listOf(true, false), pages.map { it.isVisible })
        // HomeFg's TranslateFg children keep their images across recreation, checked by the
        // resource id each drawable came from.
        val talk = pages[0].childFragmentManager.fragments.filterIsInstance<TranslateFg>().map { shadowOf(it.binding.image.drawable).createdFromResId }
        assertEquals(listOf(R.mipmap.ic_hypnosis, R.mipmap.ic_item_temp_detail), talk)
        tabs().getChildAt(1).performClick()
        idle()
        // The restored TempFg's pager pages are found by their tags f0 and f1, and each keeps its
        // own text.
        val board = fm.fragments.single { it is TempFg }.childFragmentManager
        assertEquals(listOf("逗猫", "逗狗"), listOf("f0", "f1").map {
            (board.findFragmentByTag(it) as TempDetailFg).binding.contentText.text.toString()
        })
    }
}
