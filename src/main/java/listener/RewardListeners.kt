/*
 * Adapters from TopOn reward-video events to plain lambdas: one for a finished load and one for an
 * earned reward.
 */
package listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

/** Runs onLoaded when the reward ad has loaded; a failed load runs nothing. */
class RewardLoadListener(private val onLoaded: () -> Unit) : ATRewardVideoAutoLoadListener {
    override fun onRewardVideoAutoLoaded(placementId: String) = onLoaded()

    /**
     * A failed load is ignored, so onLoaded never runs for it.
     */
    override fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError) {}
}

/** Runs finish when the user has earned the reward. */
class RewardShowListener(private val finish: () -> Unit) : ATRewardVideoAutoEventListener() {
    /**
     * Called when the reward is earned, and nothing else in the ad's life reaches finish.
     */
    override fun onReward(info: ATAdInfo) = finish()
}
