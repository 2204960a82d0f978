/*
 * Writes the VIP type via spPutInt, and a null value throws NullPointerException.
 */
package com.belrorix.base.vm

import com.tordatix.ktx.spPutInt

object VipTypeSaver : (Int?) -> Unit {

    override fun invoke(vipType: Int?) {
        spPutInt("com.belrorix.sp.user.vipType", vipType!!)
    }
}
