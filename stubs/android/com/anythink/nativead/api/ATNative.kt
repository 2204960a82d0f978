// Stand-in for the AnyThink native ad (com.anythink.nativead.api, not served here): an express ad
// drawing the placeholder of com.anythink.core.api.ATSDK; a tap on it is the close button.
package com.anythink.nativead.api

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError

interface ATNativeNetworkListener {
    fun onNativeAdLoaded()
    fun onNativeAdLoadFail(adError: AdError)
}

interface ATNativeEventListener {
    fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo)
    fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo)
    fun onAdVideoStart(view: ATNativeAdView?)
    fun onAdVideoEnd(view: ATNativeAdView?)
    fun onAdVideoProgress(view: ATNativeAdView?, progress: Int)
}

abstract class ATNativeDislikeListener {
    abstract fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo)
}

open class ATNativePrepareInfo

class ATNativePrepareExInfo : ATNativePrepareInfo()

class ATNativeAdView(context: Context) : FrameLayout(context)

class ATNative(context: Context, private val placementId: String, private var listener: ATNativeNetworkListener?) {
    private var ad: NativeAd? = null

    /**
     * The body is empty, so the extras are ignored, whereas the SDK passes them along with the ad
     * request.
     */
    fun setLocalExtra(extra: Map<String, Any>) {}

    /**
     * The body is empty, so this listener never hears of bidding or source loads, whereas the SDK
     * reports each ad source's attempt and result to it.
     */
    fun setAdSourceStatusListener(listener: ATAdSourceStatusListener?) {}

    fun setAdListener(listener: ATNativeNetworkListener?) {
        this.listener = listener
    }

    fun makeAdRequest() = ATSDK.load({
        ad = NativeAd(ATAdInfo(placementId, "native"))
        listener?.onNativeAdLoaded()
    }) { listener?.onNativeAdLoadFail(it) }

    fun checkAdStatus() = ATAdStatusInfo(ad != null)

    /** The loaded ad, handed out once. */
    fun getNativeAd(): NativeAd? = ad.also { ad = null }
}

class NativeAd(private val info: ATAdInfo) {
    private var events: ATNativeEventListener? = null
    private var dislike: ATNativeDislikeListener? = null
    val adMaterial = "Ad"
    val isNativeExpress = true

    fun setNativeEventListener(listener: ATNativeEventListener) {
        events = listener
    }

    fun setDislikeCallbackListener(listener: ATNativeDislikeListener) {
        dislike = listener
    }

    fun renderAdContainer(view: ATNativeAdView?, selfRenderView: View?) {
        view?.addView(ATSDK.placeholder(view.context) { dislike?.onAdCloseButtonClick(view, info) })
    }

    fun prepare(view: ATNativeAdView?, prepareInfo: ATNativePrepareInfo?) {
        events?.onAdImpressed(view, info)
        ATSDK.shown(info)
    }

    fun onPause() {}

    fun onResume() {}

    fun destory() {
        events = null
        dislike = null
    }
}
