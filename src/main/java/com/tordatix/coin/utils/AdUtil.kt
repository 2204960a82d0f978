/*
 * Shows interstitial and banner ads, each only when its config key is enabled; otherwise the call
 * returns without showing anything.
 */
package com.tordatix.coin.utils

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.tordatix.base.ktx.adBanner
import com.tordatix.base.ktx.adInterstitial
import com.tordatix.base.utils.BasicUtil

class AdUtil {
    companion object {
        fun showMainInsert(context: FragmentActivity) {
            if (!BasicUtil.isEnableConfigWithKey("ad_insert_in_main")) return
            BasicUtil.adInterstitial(context)
        }

        fun showBanner(context: FragmentActivity, frameLayout: FrameLayout) {
            // Separate key from the interstitial, so either ad type can be turned off alone.
            if (!BasicUtil.isEnableConfigWithKey("ad_banner")) return
            BasicUtil.adBanner(context, frameLayout)
        }
    }
}
