package com.belrorix.base.ktx

import android.app.Activity
import com.belrorix.base.vm.ConfigVM
import com.belrorix.base.vm.VipFeatures
import constants.AppConstants

/** True when the ad of this key is not shown: the user is VIP, or the server's config has it off. */
fun shouldSkipAd(key: String) = !VipFeatures.canShowAd() || !ConfigVM.isEnableConfigWithKey(key)

/** Ties the screen to its ad key; the ads keep no per-screen state, so nothing is kept. */
fun bindAd(key: String, activity: Activity) {}

/** The config's "<key>_mode": 0 opens main at once, 1 shows the splash ad, else the feed ad first (default 1). */
fun splashMode(key: String) = ConfigVM.getConfigWithKey("${key}_mode").toIntOrNull() ?: 1

/** Whether the next return from the background keeps its screen; nothing in the app asks for that. */
fun AppConstants.isFlagSet() = false
