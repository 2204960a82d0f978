// Stand-in for the AnyThink (TopOn) ad SDK's core (com.anythink.core.api, not served here): no ad
// network; every ad is a blank placeholder with the word "Ad", loaded on the main thread at once.
package com.anythink.core.api

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView

/** One shown ad's revenue record. */
class ATAdInfo(val placementId: String, val placementType: String) {
    val ecpm = 0.0
    val ecpmPrecision = "exact"
    val channel = ""
    val adsourceIndex = 0
    val publisherRevenue = 0.0
    val ecpmLevel = 0
    val isHeaderBiddingAdsource = 0
}

class AdError(val desc: String)

interface ATNetworkConfirmInfo

class ATAdStatusInfo(val isReady: Boolean)

interface ATAdSourceStatusListener {
    fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?)
    fun onAdSourceBiddingFilled(adInfo: ATAdInfo?)
    fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?)
    fun onAdSourceAttempt(adInfo: ATAdInfo?)
    fun onAdSourceLoadFilled(adInfo: ATAdInfo?)
    fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?)
}

object ATSDK {
    /** Set by tests only: every ad then fails to load or show. */
    var failLoads = false
    private var revenueListener: ((ATAdInfo) -> Unit)? = null

    /**
     * The body is empty, so the app id and key are ignored and nothing is set up, whereas the
     * SDK's init starts up with them.
     */
    fun init(context: Context, appId: String, appKey: String) {}

    fun setAdRevenueListener(listener: (ATAdInfo) -> Unit) {
        revenueListener = listener
    }

    /** The SDK's own screens; the stand-in shows its ads in the app's windows, so there are none. */
    fun adActivities(): List<Class<*>> = emptyList()

    /** Answers a load on the main thread: loaded, or an error when loads fail. */
    fun load(onLoaded: () -> Unit, onFail: (AdError) -> Unit) {
        Handler(Looper.getMainLooper()).post { if (failLoads) onFail(AdError("no fill")) else onLoaded() }
    }

    fun shown(info: ATAdInfo) = revenueListener?.invoke(info)

    /** The visible ad: a grey box with the word "Ad"; a tap closes it. */
    fun placeholder(context: Context, onClose: () -> Unit = {}): View = TextView(context).apply {
        text = "Ad"
        gravity = Gravity.CENTER
        minHeight = 120
        setBackgroundColor(Color.LTGRAY)
        setOnClickListener { onClose() }
    }

    /** A full-screen ad: the placeholder in a dialog; closing it calls onClose. */
    fun showFullScreen(activity: Activity, info: ATAdInfo, onClose: () -> Unit) {
        val dialog = Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.setContentView(placeholder(activity) { dialog.dismiss() })
        dialog.setOnDismissListener { onClose() }
        dialog.show()
        shown(info)
    }
}
