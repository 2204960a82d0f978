package com.belrorix.base.vm

import util.SP

object VipTypeSaver : (Int?) -> Unit {

    override fun invoke(vipType: Int?) {
        // A null vipType throws NullPointerException here instead of being skipped as in the
        // string savers.
        SP.putInt("com.belrorix.sp.user.vipType", vipType!!)
    }
}
