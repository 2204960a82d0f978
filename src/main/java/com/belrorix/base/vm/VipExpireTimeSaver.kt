/*
 * Callback that writes a non-null VIP expiry time string via spPutString and skips null.
 */
package com.belrorix.base.vm

import com.tordatix.ktx.spPutString

/**
 * 监听Vip过期时间
 */
object VipExpireTimeSaver : (String?) -> Unit {


    override fun invoke(vipExpireTime: String?) {
        if (vipExpireTime != null)
            spPutString("com.belrorix.sp.user.vipExpireTime", vipExpireTime)
    }
}
