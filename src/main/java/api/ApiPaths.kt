/*
 * Gathers the server's endpoint paths as compile-time constants for the login, account, pay,
 * member, config, version and ad-report calls; none has a leading slash, so each stays relative to
 * the base URL.
 */
package api

/**
 * Paths on the app's server, relative to its base URL.
 */
object ApiPaths {
    const val DEVICE_LOGIN = "user/deviceLogin"
    const val innerLogin = "user/innerLogin"
    const val qqLogin = "user/qqLogin"
    const val wxLogin = "user/wxLogin"
    const val userInfo = "user/info"
    const val refreshToken = "user/refreshToken"
    const val deleteUser = "user/delete"
    const val payOrder = "pay/order"
    const val URL_MEMBER_TYPE_LIST = "member/types"
    const val URL_GET_SERVICE_TIME = "user/config"
    const val config = "app/config"
    const val version = "app/version"
    const val adReport = "ad/report"
}
