/*
 * Holds one WeChat API handle and one pending callback: init creates the handle, send dispatches a
 * request and parks its callback, and onResp hands the next answer to that callback and clears it.
 */
package com.belrorix.wx

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's WeChat OpenSDK handle, and the one path by which WeChat's answers (login, pay,
 * business views) reach the request waiting for them.
 */
object WXUtil {
    private var api: IWXAPI? = null
    /**
     * Only one request waits at a time; a later send replaces the callback, so the earlier one
     * never runs.
     */
    private var pending: ((BaseResp) -> Unit)? = null

    fun getApi(): IWXAPI? = api

    /** Creates the API for the app id and registers it, now and on each WeChat refresh broadcast. */
    fun init(context: Context, appId: String) {
        val app = context.applicationContext
        api = WXAPIFactory.createWXAPI(app, appId, false).also { it.registerApp(appId) }
        ContextCompat.registerReceiver(app, WXUtilInitReceiver(appId),
            IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP), ContextCompat.RECEIVER_EXPORTED)
    }

    /** Sends the request; [onResp] gets WeChat's answer, or at once a failed one when WeChat can't take it. */
    fun send(req: BaseReq, onResp: (BaseResp) -> Unit) {
        val api = api
        // api is read into a local so the null check holds; no handle, no installed app or a
        // rejected send each answer at once with ERR_SENT_FAILED, its type copied from req.
        if (api == null || !api.isWXAppInstalled || !api.sendReq(req)) {
            return onResp(object : BaseResp() {
                override fun getType() = req.type
                override fun checkArgs() = true
            }.apply {
                errCode = BaseResp.ErrCode.ERR_SENT_FAILED
                errStr = "未安装微信或微信无法打开"
            })
        }
        pending = onResp
    }

    /** Delivers WeChat's answer (from the WeChat entry activity) to the request waiting for it. */
    fun onResp(resp: BaseResp) {
        val callback = pending ?: return
        // Cleared before the call, so a callback that sends again keeps its new pending callback.
        pending = null
        callback(resp)
    }
}
