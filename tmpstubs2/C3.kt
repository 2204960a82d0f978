package com.belrorix.wx
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
object WXUtil { fun send(req: BaseReq, onResp: (BaseResp) -> Unit) {} }
