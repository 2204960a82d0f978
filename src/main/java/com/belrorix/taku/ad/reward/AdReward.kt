/*
 * Shows rewarded video through the auto-ad API for the configured reward placement. showAd wraps
 * the finish callback in a RewardShowListener and shows at once when an ad is ready, otherwise it
 * starts auto-loading and shows from the load callback. preload takes the same path with no
 * action.
 */
package com.belrorix.taku.ad.reward

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import adconfig.AdConfig
import listener.RewardLoadListener
import listener.RewardShowListener

class AdReward: DefaultLifecycleObserver {

    fun showAd(context: ComponentActivity, finish: () -> Unit){
        val actionCallback = RewardShowListener(finish)
        runWhenAdReady(context) {
            ATRewardVideoAutoAd.show(context, AdConfig.instance.PLACEMENT_ID_REWARD, actionCallback)
        }
    }

    /**
     * With a null action, as from preload, this only starts loading.
     */
    private fun runWhenAdReady(activity: ComponentActivity, action: (() -> Unit)? = null) {
        if (ATRewardVideoAutoAd.isAdReady(AdConfig.instance.PLACEMENT_ID_REWARD)) {
            action?.invoke()
        } else {
            // Not ready yet: start auto-loading and run the action from the load callback
            ATRewardVideoAutoAd.init(
                activity,
                arrayOf(AdConfig.instance.PLACEMENT_ID_REWARD),
                RewardLoadListener() {
                    action?.invoke()
                })
        }
    }

    fun preload(activity: ComponentActivity) {
        // An empty placement id skips loading entirely.
        if (AdConfig.instance.PLACEMENT_ID_REWARD.isEmpty()) return
        runWhenAdReady(activity)
    }

    companion object
}
