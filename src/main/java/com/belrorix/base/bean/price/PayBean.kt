/*
 * Models the pay payloads the server returns for WeChat and Alipay, wrapped as WxPayBean and
 * AliPayBean; package is back-quoted because it is a Kotlin keyword.
 */
package com.belrorix.base.bean.price

import com.belrorix.common.bean.resp.RespBean

/** The prepay order handed to WeChat's pay request. */
data class WxPayData(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val `package`: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)

/** The order string handed to Alipay. */
data class AliPayData(val orderInfo: String)

typealias WxPayBean = RespBean<WxPayData>

typealias AliPayBean = RespBean<AliPayData>
