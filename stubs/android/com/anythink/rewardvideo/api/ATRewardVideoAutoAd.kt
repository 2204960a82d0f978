// Stand-in for the AnyThink auto-loading reward video (com.anythink.rewardvideo.api, not served
// here): the "video" is the full-screen placeholder of com.anythink.core.api.ATSDK; closing it gives
// the reward, then reports the close. A loaded placement stays ready (it reloads itself).
package com.anythink.rewardvideo.api

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError

interface ATRewardVideoAutoLoadListener {
    fun onRewardVideoAutoLoaded(placementId: String)
    fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError)
}

abstract class ATRewardVideoAutoEventListener {
    open fun onRewardedVideoAdPlayStart(info: ATAdInfo) {}
    open fun onRewardedVideoAdPlayFailed(adError: AdError, info: ATAdInfo) {}
    abstract fun onReward(info: ATAdInfo)
    open fun onRewardedVideoAdClosed(info: ATAdInfo) {}
}

object ATRewardVideoAutoAd {
    private val ready = HashSet<String>()

    fun init(context: Context, placementIds: Array<String>, listener: ATRewardVideoAutoLoadListener) = placementIds.forEach { id ->
        ATSDK.load({
            ready.add(id)
            listener.onRewardVideoAutoLoaded(id)
        }) { listener.onRewardVideoAutoLoadFail(id, it) }
    }

    fun isAdReady(placementId: String) = placementId in ready

    fun show(activity: Activity, placementId: String, listener: ATRewardVideoAutoEventListener) {
        val info = ATAdInfo(placementId, "rewarded_video")
        if (ATSDK.failLoads || !isAdReady(placementId)) return listener.onRewardedVideoAdPlayFailed(AdError("not ready"), info)
        listener.onRewardedVideoAdPlayStart(info)
        ATSDK.showFullScreen(activity, info) {
            listener.onReward(info)
            listener.onRewardedVideoAdClosed(info)
        }
    }
}
