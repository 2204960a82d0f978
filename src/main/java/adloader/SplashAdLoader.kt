/*
 * Loads one splash ad per call and maps the SDK's outcome onto SplashAdListener: a loaded ad is
 * shown at once in the request's container, a load error becomes onAdFailed and a dismissal
 * onAdClosed.
 */
package adloader

import android.app.Activity
import admodel.SplashAdListener
import admodel.SplashAdRequest
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener

object SplashAdLoader {
    /** Loads the splash ad and shows it in the request's container; an empty placement is skipped. */
    fun load(activity: Activity, request: SplashAdRequest, listener: SplashAdListener) {
        if (request.placementId.isEmpty()) return listener.onAdSkipped()
        // lateinit lets the listener object refer to ad even though ad is assigned only after the
        // constructor returns.
        lateinit var ad: ATSplashAd
        ad = ATSplashAd(activity, request.placementId, object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) = ad.show(activity, request.container)
            override fun onNoAdError(adError: AdError) = listener.onAdFailed()
            override fun onAdShow(info: ATAdInfo) {}
            override fun onAdDismiss(info: ATAdInfo) = listener.onAdClosed()
        })
        ad.loadAd()
    }
}
