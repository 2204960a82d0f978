/*
 * Receives WeChat's result for a login or refund and passes it to WXUtil. The screen has no UI of
 * its own and finishes in onCreate.
 */
package com.tordatix.coin.wxapi

import android.app.Activity
import android.os.Bundle
import com.belrorix.wx.WXUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The screen WeChat starts with its answer to a login or refund: the answer goes on to the request
 * waiting in WXUtil, and the screen closes at once.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When WXUtil has no API object, the intent goes unhandled and no response is forwarded.
        WXUtil.getApi()?.handleIntent(intent, this)
        finish()
    }

    /**
     * Requests that WeChat starts are ignored; only responses matter here.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) = WXUtil.onResp(resp)
}
