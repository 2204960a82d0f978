/*
 * All three checks read the preferences on every call, so they follow the latest stored VIP and
 * free-forever flags; a free-forever user may use features but still sees ads.
 */
package com.belrorix.base.vm

import com.tordatix.ktx.spGetBoolean

/**
 * What the user may do, from the VIP state that UserVM has just saved to the preferences.
 */
object VipFeatures {
    private fun isVip() = spGetBoolean("com.belrorix.sp.user.isvip")

    fun canUseFeature() = isVip() || spGetBoolean("com.belrorix.sp.custom.free.forever")

    fun canShowAd() = !isVip()

    fun canDownload() = isVip()
}
