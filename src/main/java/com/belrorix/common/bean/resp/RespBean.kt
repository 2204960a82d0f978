package com.belrorix.common.bean.resp

/**
 * The server's answer: code 200 is success, data the payload.
 */
data class RespBean<T>(val code: Int, val msg: String?, val data: T) {
    fun isSuccess() = code == 200
}
