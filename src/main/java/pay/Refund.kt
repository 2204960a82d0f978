/*
 * Opens WeChat's merchant-transfer page with the server's package info and reports success or
 * failure through WXUtil's response.
 */
package pay

import com.belrorix.wx.WXUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import constants.AppConstants

/** The refund: WeChat's merchant-transfer page takes the server's package info and pays the user. */
fun AppConstants.refund(pkgInfo: String, success: () -> Unit, failure: (Throwable) -> Unit) {
    val req = WXOpenBusinessView.Req().apply {
        businessType = "requestMerchantTransfer"
        // The package info is put into the query as given, with no encoding.
        query = "package=$pkgInfo"
    }
    WXUtil.send(req) {
        // Only ERR_OK counts as success. When WeChat sends no errStr, a fixed message is used so
        // the Throwable always has one.
        if (it.errCode == BaseResp.ErrCode.ERR_OK) success() else failure(Throwable(it.errStr ?: "退款失败"))
    }
}
