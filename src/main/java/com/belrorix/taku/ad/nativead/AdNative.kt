/*
 * Hosts one native ad inside a caller-supplied FrameLayout. init attaches an ATNativeAdView,
 * builds the ATNative loader and sends the first request. Each finished load either renders the
 * ad, if the loader reports it ready, or requests again. renderAd swaps in the fetched NativeAd,
 * destroying the previous one, and binds it into the ad view. As a lifecycle observer it forwards
 * pause and resume to the current ad and releases it on destroy; init must run first because
 * mATNative is lateinit.
 */
package com.belrorix.taku.ad.nativead

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import util.ScreenUtils

class AdNative: DefaultLifecycleObserver {
    var nativeAd: NativeAd? = null
    /**
     * Assigned only in init; every other method that reads it throws
     * UninitializedPropertyAccessException if init has not run.
     */
    lateinit var mATNative: ATNative
    var prepareInfo: ATNativePrepareInfo? = null
    private var adView: ATNativeAdView? = null
    /**
     * Parent of adView, so clearing it on close also detaches adView from the layout.
     */
    private var container: FrameLayout? = null
    /**
     * Default size is the full screen width by three quarters of it, so a 1080-pixel-wide screen
     * requests 1080 by 810; the sizes travel as local extras set before each request.
     */
    fun requestAd(
        adWidth: Int = ScreenUtils.getScreenWidth(),
        adHeight: Int = ScreenUtils.getScreenWidth() * 3 / 4
    ) {
        val localExtra = HashMap<String, Any>().apply {
            put("key_width", adWidth)
            put("key_height", adHeight)
            put("gdtad_height", -2)
        }
        mATNative.setLocalExtra(localExtra)
        mATNative.makeAdRequest()
    }

    fun init(context: ComponentActivity, placementId:String, fl: FrameLayout, adWidth: Int, adHeight: Int) {
        adView = ATNativeAdView(context)
        fl.addView(adView)
        container = fl
        mATNative = ATNative(
            context,
            placementId,
            object : ATNativeNetworkListener {
                // A load that is not ready triggers another request with the same size, so loading
                // repeats until an ad is ready.
                override fun onNativeAdLoaded() {
                    if (isAdReady()) {
                        renderAd()
                    }else {
                        requestAd(adWidth, adHeight)
                    }
                }

                override fun onNativeAdLoadFail(adError: AdError) {

                }
            },
        )
        mATNative.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {}
            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {}
            override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {}
            override fun onAdSourceAttempt(adInfo: ATAdInfo?) {}
            override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {}
            override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {}
        })
        requestAd(adWidth, adHeight)
    }

    fun isAdReady():Boolean{
        return mATNative.checkAdStatus().isReady
    }

    fun destroyAd() {
        nativeAd?.destory()
    }

    fun renderAd() {
        // A null result leaves the currently shown ad in place.
        val nativeAdd = mATNative.getNativeAd()
        if (null == nativeAdd) {
            return
        }
        if (nativeAd != null) {
            // Need to destroy when replacing the original ad source.
            nativeAd?.destory()
        }
        nativeAd = nativeAdd
        nativeAd?.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo) {

            }

            override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo) {
            }

            override fun onAdVideoStart(view: ATNativeAdView?) {}
            override fun onAdVideoEnd(view: ATNativeAdView?) {}
            override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {}
        })
        nativeAd?.setDislikeCallbackListener(object: ATNativeDislikeListener() {
            // Closing destroys the ad and empties the container, which removes adView too.
            override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
                destroyAd()
                container?.removeAllViews()
            }
        })
        // Clears the previous ad's views before the new ad is bound.
        adView?.removeAllViews()
        // Acquired ad object
        val nativeAd = nativeAd!!
        // Get detailed parameters of ad material
        val nativeMaterial = nativeAd.adMaterial
        System.out.print(nativeMaterial)

        // Reset first so that, if construction throws, prepare receives null instead of stale
        // info.
        prepareInfo = null
        try {
            prepareInfo = ATNativePrepareExInfo()
            // Express ads render their own layout into adView; other ads are bound only through
            // prepare below.
            if (nativeAd.isNativeExpress) {
                nativeAd.renderAdContainer(adView, null)
            }
        } catch (e: Exception) {
        }
        nativeAd.prepare(adView, prepareInfo)
        adView!!.visibility = View.VISIBLE
    }
    /**
     * Destroys the current ad and detaches the loader's listeners.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        nativeAd?.destory()
        mATNative.setAdListener(null)
        mATNative.setAdSourceStatusListener(null)
    }
    /**
     * Forwards the host's pause to the current ad, if any.
     */
    override fun onPause(owner: LifecycleOwner) {
        nativeAd?.onPause()
        super.onPause(owner)
    }
    override fun onResume(owner: LifecycleOwner) {
        nativeAd?.onResume()
        super.onResume(owner)
    }

    companion object
}
