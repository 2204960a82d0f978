/*
 * Buys a price: login first if needed, then payment; success refreshes user info, then calls back.
 */
package com.tordatix.coin.vm

import androidx.lifecycle.viewModelScope
import com.belrorix.common.main.BaseVM
import com.tordatix.base.utils.BasicUtil
import util.ToastUtils.show
import com.tordatix.wechat.ktx.loginWithWechat
import com.tordatix.wechat.ktx.payWechat
import kotlinx.coroutines.launch

class BuyVM : BaseVM() {
    lateinit var back: () -> Unit

    fun clickBuy(priceId: Int) {
        if (!BasicUtil.isLogin()) {
            // A successful login re-runs clickBuy with the same priceId, so payment starts without
            // a second call.
            BasicUtil.loginWithWechat({ clickBuy(priceId) }, { show("登录失败") })
            return
        }
        viewModelScope.launch {
            BasicUtil.payWechat(priceId, {
                show("支付成功")
                ShareVM.isOutWithBuy = false
                viewModelScope.launch {
                    BasicUtil.notifyUserInfo()
                    // back must be assigned before payment succeeds, since it is lateinit.
                    back()
                }
            }, { show("支付失败") })
        }
    }
}
