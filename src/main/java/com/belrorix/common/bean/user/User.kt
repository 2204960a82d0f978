package com.belrorix.common.bean.user

import com.belrorix.common.bean.resp.RespBean

/**
 * memberType: 0 none, 1 lifetime, 2 year, 3 month, 4 day; expireTime in ms; expireStatus 0 = valid.
 */
data class User(
    val id: Long,
    val avatarUrl: String?,
    val nickname: String?,
    val memberType: Int,
    val expireTime: Long?,
    val expireStatus: Int
)

data class LoginData(val token: String?, val user: User?)

data class UserConfigBean(val refundConfirm: Int?, val pkgInfo: String?, val mchId: String?)

typealias UserInfoBean = RespBean<User?>

typealias UserLoginBean = RespBean<LoginData?>
