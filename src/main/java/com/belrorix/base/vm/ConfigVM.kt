/*
 * Loads the remote config into a private map that every getter reads; until a load succeeds, every
 * key reads as "", every flag as off, and adTimeout uses TimeConfig's value.
 */
package com.belrorix.base.vm

import api.ApiPaths
import com.belrorix.common.bean.resp.RespBean
import com.belrorix.http.request.asResponse
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import network.ApiFactory
import timing.TimeConfig

/**
 * The server's remote config: a flat map of string values.
 */
object ConfigVM {
    var timeConfig = TimeConfig()
    private var config: Map<String, String> = emptyMap()

    /** Loads the config; the callback gets whether it loaded, and the config. */
    fun loadConfig(cb: (Boolean, Map<String, String>?) -> Unit) {
        MainScope().launch {
            val bean = ApiFactory.createGetRequest(ApiPaths.config).asResponse<RespBean<Map<String, String>?>>().getOrNull()
            val data = bean?.data?.takeIf { bean.isSuccess() }
            // A failed load keeps the previous map, so earlier values survive a later network
            // error.
            if (data != null) config = data
            cb(data != null, data)
        }
    }

    /** The value of the key, "" when the config lacks it. */
    fun getConfigWithKey(key: String) = config[key] ?: ""

    /**
     * Only the exact strings "1" and "true" count as on; "TRUE", "yes" or a missing key give
     * false.
     */
    fun isEnableConfigWithKey(key: String) = getConfigWithKey(key).let { it == "1" || it == "true" }

    /** The app is under store review: paid features are open and VIP marks hidden. */
    fun isAudit() = isEnableConfigWithKey("is_audit")

    fun adTimeout() = getConfigWithKey("adTimeout").toLongOrNull() ?: timeConfig.adTimeout
}
