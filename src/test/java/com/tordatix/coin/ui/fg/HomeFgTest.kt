/*
 * Builds MainAct with no VIP and no token, after a config load that has the banner ad flag on, and
 * takes HomeFg as the first of the view model's fragments. One test checks three things: the
 * banner image, the two pager titles and their colours as clicks and swipes move the pager, and
 * the banner ad. The other runs the talk flow of the first page's TranslateFg. That flow goes
 * through the privacy dialog and a faked ASR result, and checks what the free-use count allows.
 */
package com.tordatix.coin.ui.fg

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belrorix.asr.act.ASRCaptureAct
import com.belrorix.base.vm.ConfigVM
import com.belrorix.base.vm.UserVM
import com.next.easynavigation.adapter.ViewPagerAdapter
import com.tordatix.coin.R
import com.tordatix.coin.TestServer
import com.tordatix.coin.awaitMain
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.utils.FreeSizeUtil
import com.tordatix.utils.Utils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeFgTest {
    private lateinit var app: Application
    private lateinit var act: MainAct
    private lateinit var home: HomeFg

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        Utils.init(app)
        UserVM.getVipLiveData().value = false
        UserVM.setToken("")
        // setConfig comes before loadConfig, so the config that is loaded already carries
        // ad_banner=1.
        TestServer.use().setConfig("ad_banner", "1")
        var loaded = false
        ConfigVM.loadConfig { ok, _ -> loaded = ok }
        awaitMain { loaded }
        act = Robolectric.buildActivity(MainAct::class.java).setup().get()
        idle()
        // Read after idling, once the queued main-thread work has run.
        home = act.viewModel.fragments[0] as HomeFg
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first over every descendant, not the group itself. For a group holding a FrameLayout
     * with one ImageView inside, asking for ImageView gives that image, and asking for View gives
     * both the FrameLayout and the image.
     */
    private fun <T : View> ViewGroup.all(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val v = getChildAt(it)
        (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) + ((v as? ViewGroup)?.all(type) ?: emptyList())
    }

    @Test
    fun bannerTabStripAndBannerAd() {
        // single() fails unless the banner holds exactly one image.
        val image = home.binding.banner.all(ImageView::class.java).single()
        assertEquals(R.mipmap.ic_main_banner_1, shadowOf(image.drawable).createdFromResId)
        val titles = home.binding.indicator.all(SimplePagerTitleView::class.java)
        assertEquals(listOf("与猫咪对话", "与狗狗对话"), titles.map { it.text.toString() })
        titles[1].performClick()
        assertEquals(1, home.binding.viewPager.currentItem)
        // Colours are compared as ARGB ints; in Kotlin this hex literal is a Long, hence toInt().
        assertEquals(0xFF4D2A12.toInt(), titles[1].currentTextColor)
        home.binding.viewPager.currentItem = 0 // a swipe back: the strip follows
        assertEquals(0xFF4D2A12.toInt(), titles[0].currentTextColor)
        assertEquals(0xFF8F6A51.toInt(), titles[1].currentTextColor)
        assertEquals("Ad", home.binding.flAd.all(android.widget.TextView::class.java).single().text)
    }

    @Test
    fun talkingToACatShowsWhatWasHeardThenPlaysOrOffersToBuy() {
        val cat = (home.binding.viewPager.adapter as ViewPagerAdapter).getItem(0) as TranslateFg
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Spends every use left and then adds one, so exactly one free use is available whatever
        // earlier tests left behind.
        while (FreeSizeUtil.isCanUse()) FreeSizeUtil.useSize()
        FreeSizeUtil.addFreeSize(1)
        val talk = { heard: String ->
            cat.binding.talkButton.performClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_privacy_title).performClick()
            idle()
            val capture = shadowOf(act).nextStartedActivityForResult
            assertEquals(ASRCaptureAct::class.java.name, capture.intent.component!!.className)
            assertEquals(11, capture.intent.getIntExtra("FEATURE", 0))
            shadowOf(act).receiveResult(capture.intent, 0, Intent().putExtra("result", heard))
            idle()
        }
        // Each talk() clicks the talk button and then clicks the dialog's privacy title view. It
        // checks that ASRCaptureAct is started for a result with FEATURE 11, and hands back the
        // given text as "result".
        talk("") // nothing heard: nothing shown, nothing spent
        assertEquals("", cat.binding.contentText.text.toString())
        assertTrue(FreeSizeUtil.isCanUse())
        talk("你好") // a sound that is not free: the free use plays it
        assertEquals("你好", cat.binding.contentText.text.toString())
        assertFalse(FreeSizeUtil.isCanUse())
        talk("你好") // no use left: the must-buy dialog leads to BuyAct
        (ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup).all(androidx.appcompat.widget.AppCompatTextView::class.java)
            .first { it.text == "开通会员" }.performClick()
        idle()
        assertEquals(BuyAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
