/*
 * Helpers on BasicUtil that place banner, native, reward and interstitial ads for an activity.
 * Each ad object except the interstitial is added as an observer of the activity's lifecycle.
 * Every type but reward first asks shouldSkipAd with its config key.
 */
package com.tordatix.base.ktx

import adconfig.AdConfig
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.belrorix.base.ktx.shouldSkipAd
import com.belrorix.taku.ad.banner.AdBanner
import com.belrorix.taku.ad.nativead.AdNative
import com.belrorix.taku.ad.reward.AdReward
import com.tordatix.base.utils.BasicUtil
import util.ScreenUtils

/** A banner ad in the frame, unless the user is VIP or the config's "ad_banner" is off. */
fun BasicUtil.adBanner(ctx: FragmentActivity, fl: FrameLayout) {
    if (shouldSkipAd("ad_banner")) return
    AdBanner().also { ctx.lifecycle.addObserver(it) }.loadBanner(ctx, AdConfig.current().bannerId, fl)
}

/** A native ad in the frame, unless the user is VIP or the config's adKey is off. */
fun BasicUtil.adNative(ctx: FragmentActivity, fl: FrameLayout, adKey: String) {
    if (shouldSkipAd(adKey)) return
    // The native slot keeps a 4:3 shape; e.g. a 1080-pixel-wide screen gives an 810-pixel-high ad.
    val width = ScreenUtils.getScreenWidth()
    AdNative().also { ctx.lifecycle.addObserver(it) }.init(ctx, AdConfig.current().nativeId, fl, width, width * 3 / 4)
}

/** Shows a reward ad and runs the action once the reward is earned. */
fun BasicUtil.adReward(ctx: FragmentActivity, action: () -> Unit) =
    AdReward().also { ctx.lifecycle.addObserver(it) }.showAd(ctx, action)

/** Loads an interstitial ad and shows it, unless the user is VIP or the config's adKey is off. */
fun BasicUtil.adInterstitial(ctx: FragmentActivity, adKey: String = "ad_insert_in_main") {
    if (shouldSkipAd(adKey)) return
    val ad = ATInterstitial(ctx, AdConfig.current().interstitialId)
    ad.setAdListener(object : ATInterstitialListener {
        // Shown as soon as it loads; a failed load is ignored, so nothing appears and no retry
        // follows.
        override fun onInterstitialAdLoaded() = ad.show(ctx)
        override fun onInterstitialAdLoadFail(adError: AdError) {}
        override fun onInterstitialAdShow(info: ATAdInfo) {}
        override fun onInterstitialAdClose(info: ATAdInfo) {}
    })
    ad.load()
}
