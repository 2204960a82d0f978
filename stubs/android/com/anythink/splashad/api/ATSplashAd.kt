// Stand-in for the AnyThink splash ad (com.anythink.splashad.api, not served here): shows the
// placeholder of com.anythink.core.api.ATSDK in the container, then dismisses it on the next turn
// of the main thread.
package com.anythink.splashad.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError

interface ATSplashAdListener {
    fun onAdLoaded(isTimeout: Boolean)
    fun onNoAdError(adError: AdError)
    fun onAdShow(info: ATAdInfo)
    fun onAdDismiss(info: ATAdInfo)
}

class ATSplashAd(context: Context, private val placementId: String, private val listener: ATSplashAdListener) {
    fun loadAd() = ATSDK.load({ listener.onAdLoaded(false) }) { listener.onNoAdError(it) }

    fun show(activity: Activity, container: ViewGroup) {
        val info = ATAdInfo(placementId, "splash")
        val ad = ATSDK.placeholder(activity)
        container.addView(ad)
        listener.onAdShow(info)
        ATSDK.shown(info)
        Handler(Looper.getMainLooper()).post {
            container.removeView(ad)
            listener.onAdDismiss(info)
        }
    }
}
