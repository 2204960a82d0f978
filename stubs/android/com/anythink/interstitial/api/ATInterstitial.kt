// Stand-in for the AnyThink interstitial ad (com.anythink.interstitial.api, not served here): the
// full-screen placeholder of com.anythink.core.api.ATSDK; closing it reports the close.
package com.anythink.interstitial.api

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError

/**
 * Has only four callbacks; AnyThink's interstitial listener also declares click and video start,
 * end and error ones.
 */
interface ATInterstitialListener {
    fun onInterstitialAdLoaded()
    fun onInterstitialAdLoadFail(adError: AdError)
    fun onInterstitialAdShow(info: ATAdInfo)
    fun onInterstitialAdClose(info: ATAdInfo)
}

class ATInterstitial(context: Context, private val placementId: String) {
    private var listener: ATInterstitialListener? = null
    private var ready = false

    fun setAdListener(listener: ATInterstitialListener) {
        this.listener = listener
    }

    fun load() = ATSDK.load({
        ready = true
        listener?.onInterstitialAdLoaded()
    }) { listener?.onInterstitialAdLoadFail(it) }

    fun show(activity: Activity) {
        if (!ready) return
        ready = false
        val info = ATAdInfo(placementId, "interstitial")
        listener?.onInterstitialAdShow(info)
        ATSDK.showFullScreen(activity, info) { listener?.onInterstitialAdClose(info) }
    }
}
