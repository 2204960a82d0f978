/*
 * Keeps one shared AdConfig whose placement ids are mutable, so a change made through current() is
 * seen by every reader of instance; AdConfigHolder hands start-up code that config along with the
 * app name and OAID.
 */
package adconfig

import com.belrorix.base.vm.ConfigVM
import oaid.OaidHelper

/**
 * The ad SDK's app id and key, the placement ids, and how long (ms) the app may stay in the
 * background before its return shows the splash ad again (the server's "adTimeout").
 */
class AdConfig(
    val appId: String = "a_pet_translator",
    val appKey: String = "k_pet_translator",
    var splashId: String = "splash",
    var bannerId: String = "banner",
    var nativeId: String = "native",
    var interstitialId: String = "interstitial",
    var PLACEMENT_ID_REWARD: String = "reward",
) {
    /**
     * Has no backing field, so it follows each config load; a missing or non-numeric server value
     * falls back to TimeConfig's adTimeout.
     */
    val adTimeout get() = ConfigVM.adTimeout()

    companion object {
        val instance = AdConfig()

        fun current() = instance
    }
}

object AdConfigHolder {
    /** Read while the Application is being made, so not from its resources. */
    fun getAppName() = "宠物翻译器"

    /** The device's OAID as the device-id SDK answers it now; empty when unsupported. */
    fun getOaid(): String {
        var oaid = ""
        OaidHelper.requestOaid { oaid = it }
        return oaid
    }

    fun getConfig() = AdConfig.current()
}
