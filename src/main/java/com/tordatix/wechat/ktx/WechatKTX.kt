/*
 * WeChat extensions on BasicUtil. Login is delegated to AppConstants.wechatLogin. Payment asks the
 * server for an order through payByWxPay, then sends a PayReq through WXUtil and waits for
 * WeChat's answer. startWechatAct opens LoginAct with its theme extras.
 */
package com.tordatix.wechat.ktx

import auth.wechatLogin
import com.belrorix.base.ktx.payByWxPay
import com.belrorix.common.bean.user.UserLoginBean
import com.belrorix.login.act.LoginAct
import com.belrorix.wx.WXUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tordatix.base.utils.BasicUtil
import constants.AppConstants
import util.ActivityNavigator

fun BasicUtil.loginWithWechat(success: (UserLoginBean) -> Unit, failed: (Throwable) -> Unit) =
    AppConstants.wechatLogin(success, failed)

/** Orders the price on the server, then pays in WeChat; [success] only when WeChat answers paid. */
suspend fun BasicUtil.payWechat(priceId: Int, success: () -> Unit, failed: (Throwable) -> Unit) =
    AppConstants.payByWxPay(priceId, { data ->
        val req = PayReq().apply {
            // Every PayReq field is copied unchanged from the server's order data, whose sign
            // covers these values.
            appId = data.appid
            partnerId = data.partnerid
            prepayId = data.prepayid
            packageValue = data.`package`
            nonceStr = data.noncestr
            timeStamp = data.timestamp
            sign = data.sign
        }
        // Only ERR_OK counts as paid. Any other code, a cancel included, goes to failed with
        // WeChat's errStr.
        WXUtil.send(req) { if (it.errCode == BaseResp.ErrCode.ERR_OK) success() else failed(Throwable(it.errStr)) }
    }, failed)

/** Opens the login screen, night theme or not, on this background colour. */
fun BasicUtil.startWechatAct(night: Boolean, color: String) = ActivityNavigator.startAct(LoginAct::class.java) {
    putExtra(LoginAct.EXTRA_NIGHT, night)
    putExtra(LoginAct.EXTRA_COLOR_FIRST, color)
}
