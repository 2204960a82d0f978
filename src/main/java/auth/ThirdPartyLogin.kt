/*
 * Runs the two social logins as AppConstants extensions: each starts the platform's auth flow and
 * passes its answer to our server's login call. WeChat answers through WXUtil's callback, and QQ
 * through the activity result that ActivityResultDispatcher forwards to Tencent's handler; every
 * error or cancel reaches onFailed as a Throwable with a message.
 */
package auth

import androidx.fragment.app.FragmentActivity
import com.belrorix.base.ktx.loginWithAccessToken
import com.belrorix.base.ktx.loginWithThirdParty
import com.belrorix.common.bean.user.UserLoginBean
import com.belrorix.wx.WXUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import constants.AppConstants
import org.json.JSONObject
import result.ActivityResultDispatcher

/** The app's QQ Connect app id: none is in the sources, so QQ login needs one set here. */
private const val QQ_APP_ID = ""

/**
 * WeChat login: WeChat's auth answers with a code, and our server's wxLogin makes the session.
 * WeChat's own OAuth server (code to access_token and openid) can't be had here, so the code is
 * handed on as the access token, with the answer's openId (the code when it has none).
 */
fun AppConstants.wechatLogin(onSuccess: (UserLoginBean) -> Unit, onFailed: (Throwable) -> Unit) {
    val req = SendAuth.Req().apply {
        scope = "snsapi_userinfo"
        state = "login"
    }
    WXUtil.send(req) { resp ->
        val code = (resp as? SendAuth.Resp)?.code
        // Fails on any WeChat error code, on an answer that is not a SendAuth.Resp, or on an empty
        // code; a null errStr falls back to a fixed message.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || code.isNullOrEmpty()) {
            onFailed(Throwable(resp.errStr ?: "微信登录失败"))
        } else {
            // Example: code "abc" with no openId calls loginWithAccessToken("abc", "abc", ...).
            loginWithAccessToken(code, resp.openId.orEmpty().ifEmpty { code }, onSuccess, onFailed)
        }
    }
}

/**
 * QQ login: QQ answers through the screen's activity result (ActivityResultDispatcher) with the
 * openid (and nickname and avatar when it gives them), and our server's qqLogin makes the session.
 */
fun AppConstants.qqLogin(activity: FragmentActivity, onSuccess: (UserLoginBean) -> Unit, onFailed: (Throwable) -> Unit) {
    val listener = object : IUiListener {
        override fun onComplete(response: Any?) {
            // A null or non-JSON answer fails at once; optString turns any missing field into an
            // empty string.
            val json = response as? JSONObject ?: return onFailed(Throwable("QQ登录失败"))
            loginWithThirdParty(json.optString("figureurl_qq"), json.optString("nickname"), json.optString("openid"), onSuccess, onFailed)
        }

        override fun onError(error: UiError) = onFailed(Throwable(error.errorMessage))

        override fun onCancel() = onFailed(Throwable("已取消QQ登录"))
    }
    // Set before login starts so that QQ's result has a handler; the assignment replaces any
    // earlier listener, so only the latest QQ login gets results.
    ActivityResultDispatcher.listener = { requestCode, resultCode, data ->
        Tencent.onActivityResultData(requestCode, resultCode, data, listener)
    }
    Tencent.createInstance(QQ_APP_ID, activity.applicationContext).login(activity, "all", listener)
}
