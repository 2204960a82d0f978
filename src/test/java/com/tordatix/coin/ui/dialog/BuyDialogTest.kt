/*
 * Drives MainAct's return from buying: setting ShareVM.isOutWithBuy and then cycling the activity
 * through pause and resume makes it prompt the user. The first time, the positive button opens the
 * store page, and the next resume grants three free uses and sets the GOOD flag, once only. Later
 * returns show a CommonBindDialog. Its reward-ad button adds one use only after the ad dialog is
 * dismissed. Its action button starts BuyAct and closes the dialog. Free uses are read straight
 * from preferences.
 */
package com.tordatix.coin.ui.dialog

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.belrorix.base.vm.ConfigVM
import com.tordatix.coin.TestServer
import com.tordatix.coin.awaitMain
import com.tordatix.coin.databinding.DialogBuyBinding
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.vm.ShareVM
import com.tordatix.dialog.CommonBindDialog
import com.tordatix.ktx.spGetInt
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BuyDialogTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        Utils.init(app)
        // The callback sets loaded only when ok is true, so setUp goes on only after the config
        // loaded successfully.
        TestServer.use()
        var loaded = false
        ConfigVM.loadConfig { ok, _ -> loaded = ok }
        awaitMain { loaded }
    }

    /**
     * A getter, so every read goes back to the preferences; it gives 0 while the key has never
     * been written.
     */
    private val uses get() = spGetInt("sp_constant.KEY_FREE_SIZE", 0)

    @Test
    fun leavingBuyRatesFirstThenOffersTheRewardAdOrBuy() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup()
        val act = main.get()
        // back from BuyAct, before the rating reward: the five-star route; the store page, then on return +3 once
        ShareVM.isOutWithBuy = true
        main.pause().resume()
        awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        val start = uses
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        main.pause().resume()
        assertEquals(start + 3, uses)
        assertEquals(1, spGetInt("sp_constant.GOOD", 0))
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        // A further resume after the reward leaves the count at start + 3.
        main.pause().resume()
        assertEquals(start + 3, uses)

        // after it: the dialog; the reward ad gives one use once watched
        val dialog = {
            ShareVM.isOutWithBuy = true
            main.pause().resume()
            awaitMain { act.supportFragmentManager.fragments.any { it is CommonBindDialog<*> && it.view != null } }
            DataBindingUtil.getBinding<DialogBuyBinding>(act.supportFragmentManager.fragments.last { it is CommonBindDialog<*> }.requireView())!!
        }
        // Each call of dialog() sets the flag again and resumes. It then waits until the dialog's
        // view exists before reading its binding, so each click lands on a dialog that is freshly
        // shown.
        dialog().adRewardButton.performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The ad dialog is still open here, so no use has been granted yet.
        assertEquals(start + 3, uses)
        ShadowDialog.getLatestDialog().dismiss()
        awaitMain { uses == start + 4 }
        // or "buy", which runs the action: BuyAct opens
        dialog().actionButton.performClick()
        assertEquals(BuyAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        shadowOf(Looper.getMainLooper()).idle()
        // Idling lets the dismissal run, after which no CommonBindDialog is left.
        assertTrue(act.supportFragmentManager.fragments.none { it is CommonBindDialog<*> })
    }
}
