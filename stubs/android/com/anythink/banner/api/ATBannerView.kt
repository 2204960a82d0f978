// Stand-in for the AnyThink banner ad (com.anythink.banner.api, not served here): shows the
// placeholder of com.anythink.core.api.ATSDK; a tap on it closes the banner.
package com.anythink.banner.api

import android.content.Context
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError

interface ATBannerExListener {
    fun onBannerAutoRefreshed(entity: ATAdInfo)
    fun onBannerAutoRefreshFail(adError: AdError)
    fun onDeeplinkCallback(success: Boolean, adInfo: ATAdInfo, isDeeplink: Boolean)
    fun onDownloadConfirm(context: Context?, entity: ATAdInfo?, listener: ATNetworkConfirmInfo?)
    fun onBannerLoaded()
    fun onBannerFailed(adError: AdError)
    fun onBannerClicked(entity: ATAdInfo)
    fun onBannerShow(entity: ATAdInfo)
    fun onBannerClose(entity: ATAdInfo)
}

class ATBannerView(context: Context) : FrameLayout(context) {
    private var placementId = ""
    private var listener: ATBannerExListener? = null

    fun setPlacementId(placementId: String) {
        this.placementId = placementId
    }

    fun setBannerAdListener(listener: ATBannerExListener) {
        this.listener = listener
    }

    /** Takes the banner's height in pixels ("key_height"). */
    fun setLocalExtra(extra: Map<String, Any>) {
        // Only an Int key_height is read, and it sets just the view's minimum height.
        minimumHeight = extra["key_height"] as? Int ?: 0
    }

    fun loadAd() = ATSDK.load({
        val info = ATAdInfo(placementId, "banner")
        // A tap reports onBannerClose, never onBannerClicked as AnyThink's banner does, and no
        // auto-refresh ever fires.
        addView(ATSDK.placeholder(context) { listener?.onBannerClose(info) }, LayoutParams(-1, -1))
        listener?.onBannerLoaded()
        listener?.onBannerShow(info)
        ATSDK.shown(info)
    }) { listener?.onBannerFailed(it) }

    fun destroy() {
        listener = null
        removeAllViews()
    }
}
