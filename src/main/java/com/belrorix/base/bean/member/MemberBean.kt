/*
 * Models the server's list of VIP types on sale, with MemberBean as the response that wraps that
 * list.
 */
package com.belrorix.base.bean.member

import com.belrorix.common.bean.resp.RespBean

/** A VIP type on sale; prices in cents. */
data class MemberType(
    val id: Int,
    val name: String?,
    val memberType: Int,
    val oriPrice: Int,
    val realPrice: Int,
    val angleInfo: String?
)

typealias MemberBean = RespBean<List<MemberType>>
