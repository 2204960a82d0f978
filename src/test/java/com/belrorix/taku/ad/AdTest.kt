/*
 * Exercises BasicUtil's banner, native and reward ad helpers, plus the ad revenue report, inside a
 * bare FragmentActivity against the ad SDK used in tests and the shared server. Config is loaded
 * before each test. ATSDK.failLoads is a global switch that makes every load fail, so the failing
 * test restores it in a finally block. Banner and native ads are checked through the SDK view each
 * helper puts into its frame.
 */
package com.belrorix.taku.ad

import adconfig.AdConfig
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.belrorix.base.ktx.reportAdInfo
import com.belrorix.base.vm.ConfigVM
import com.belrorix.taku.ad.reward.AdReward
import com.tordatix.base.ktx.adBanner
import com.tordatix.base.ktx.adNative
import com.tordatix.base.ktx.adReward
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.TestServer
import com.tordatix.coin.awaitMain
import constants.AppConstants
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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
class AdTest {
    private val server = TestServer.use()
    /**
     * These are field initialisers, so each test gets a new activity and new empty host frames.
     */
    private val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val banner = FrameLayout(act)
    private val native = FrameLayout(act)

    @Before
    fun loadConfig() {
        var done = false
        ConfigVM.loadConfig { ok, _ -> done = ok }
        awaitMain { done }
    }

    /** The ad view that AdBanner / AdNative put in the frame (the SDK's view), or null. */
    private fun adView(fl: FrameLayout) = fl.getChildAt(0) as ViewGroup?

    @Test
    fun bannerNativeRewardAndRevenueReport() {
        BasicUtil.adBanner(act, banner)
        BasicUtil.adNative(act, native, adKey = "ad_native")
        // Waits until each SDK view holds exactly one ad child, which means both loads have
        // finished.
        awaitMain { adView(banner)?.childCount == 1 && adView(native)?.childCount == 1 }
        // Clicking an ad child empties its host frame entirely, as the next two assertions check.
        adView(banner)!!.getChildAt(0).performClick()
        adView(native)!!.getChildAt(0).performClick()
        assertEquals(0, banner.childCount)
        assertEquals(0, native.childCount)

        var rewards = 0
        repeat(2) { // not ready yet: loads, then shows; then ready: shows at once
            BasicUtil.adReward(act) { rewards++ }
            awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
            // While the reward dialog is showing, the count is still it: the reward is only
            // granted after the dismiss below.
            assertEquals(it, rewards)
            ShadowDialog.getLatestDialog().dismiss()
            awaitMain { rewards == it + 1 }
        }
        val config = AdConfig.current()
        // A preload with a blank reward placement id must not leave an ad ready under "". The id
        // is restored before the check so later calls use it again.
        config.PLACEMENT_ID_REWARD = ""
        AdReward().preload(act)
        shadowOf(Looper.getMainLooper()).idle()
        config.PLACEMENT_ID_REWARD = "reward"
        assertFalse(ATRewardVideoAutoAd.isAdReady(""))

        var sent = false
        // sent only turns true after the suspending report returns. The server must then hold
        // exactly one report containing the tag.
        MainScope().launch { AppConstants.reportAdInfo(ATAdInfo("report-test", "banner")); sent = true }
        awaitMain { sent }
        assertEquals(1, server.adReports().count { "report-test" in it })
    }

    @Test
    fun failedLoadsShowNothing() {
        ATSDK.failLoads = true
        try {
            var rewarded = false
            BasicUtil.adBanner(act, banner)
            BasicUtil.adNative(act, native, adKey = "ad_native")
            BasicUtil.adReward(act) { rewarded = true }
            shadowOf(Looper.getMainLooper()).idle()
            // The SDK views are still added to both frames but contain no ad child, and no reward
            // dialog shows.
            assertEquals(0, adView(banner)!!.childCount)
            assertEquals(0, adView(native)!!.childCount)
            assertFalse(rewarded)
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        } finally {
            // Runs even when an assertion fails, so other tests in the same JVM see normal loads.
            ATSDK.failLoads = false
        }
    }
}
