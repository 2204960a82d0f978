/*
 * Extension functions on AppConstants that give the app one place for account, payment,
 * ad-reporting and version-check calls. Most of them hand straight off to UserVM, AdVM or VerVM.
 * Two of them build a POST request themselves through ApiFactory and return the parsed reply as a
 * Result. applyAuthHeaders changes only the shared HeaderManager, setting or clearing the
 * Authorization header from the stored token and always setting the ad-state header.
 */
package com.belrorix.base.ktx

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import api.ApiPaths
import com.anythink.core.api.ATAdInfo
import com.belrorix.base.bean.member.MemberBean
import com.belrorix.base.bean.price.AliPayData
import com.belrorix.base.bean.price.WxPayData
import com.belrorix.base.vm.AdVM
import com.belrorix.base.vm.UserVM
import com.belrorix.base.vm.VerVM
import com.belrorix.common.bean.info.Data
import com.belrorix.common.bean.resp.RespBean
import com.belrorix.common.bean.user.UserConfigBean
import com.belrorix.common.bean.user.UserInfoBean
import com.belrorix.common.bean.user.UserLoginBean
import com.belrorix.http.request.addParam
import com.belrorix.http.request.asResponse
import constants.AppConstants
import com.tordatix.http.HttpManager.gson
import com.tordatix.ktx.spGetString
import network.ApiFactory
import network.HeaderManager

/**
 * 检查更新
 */
suspend fun AppConstants.checkVersion(checkBackground: Boolean = false,
                                      activity: FragmentActivity,
                                      contentWidthRatio: Float = 0.7f)
                                        : Boolean = VerVM.checkAppVersionImpl(checkBackground, activity, contentWidthRatio)

/**
 * 施加user token http request header
 */
fun AppConstants.applyAuthHeaders() {
    // A missing preference comes back as the empty default, which the check below treats as logged
    // out.
    val user = spGetString("com.belrorix.sp.user.token", "")
    if (!TextUtils.isEmpty(user)) {
        // A stored token such as abc becomes the header value Bearer abc.
        HeaderManager.addHeader("Authorization", "Bearer $user")
    } else {
        // Without this removal, an Authorization header added by an earlier call would stay in
        // HeaderManager after the token is gone.
        HeaderManager.removeHeader("Authorization")
    }

    // 广告状态
    HeaderManager.addHeader("ida", if(AdVM.isAllExpired) "1" else "0")
}

/**
 * Flattens one ATAdInfo into a JSON string and passes that string to AdVM for reporting.
 */
suspend fun AppConstants.reportAdInfo(info: ATAdInfo) {
    // run lets the ATAdInfo getters below be read as bare names.
    val str = info.run {
        // The list always holds exactly one Data entry, so the JSON is a one-element array.
        val list = mutableListOf<Data>().also { data ->
            data.add(
                Data(
                    ecpm,
                    ecpmPrecision,
                    channel,
                    adsourceIndex,
                    publisherRevenue,
                    placementId,
                    placementType,
                    ecpmLevel,
                    isHeaderBiddingAdsource
                )
            )
        }
        // Uses the shared gson instance from HttpManager, so the JSON keys follow Data's field
        // names.
        gson.toJson(list)
    }
    // Only the serialized string reaches AdVM, not the ATAdInfo object.
    AdVM.reportAdInfo(str)
}

/**
 * The Boolean is whatever UserVM.deleteUser returns; this function makes no check of its own.
 */
suspend fun AppConstants.checkLoginState() : Boolean = UserVM.deleteUser()

/**
 * Sends memberType as the type parameter, 1 unless given, and the caller gets a Result instead of
 * the raw reply.
 */
suspend fun AppConstants.requestMemberTypeList(memberType: Int = 1): Result<MemberBean> = ApiFactory
    .createPostRequest(ApiPaths.URL_MEMBER_TYPE_LIST)
    .addParam("type",memberType)
    .asResponse()

/**
 * logout
 */
suspend fun AppConstants.logout() = UserVM.logout()

/**
 * Posts with no parameters to the URL_GET_SERVICE_TIME path and parses the reply as a RespBean
 * wrapping a UserConfigBean.
 */
suspend fun AppConstants.requestUserConfig(): Result<RespBean<UserConfigBean>> = ApiFactory
    .createPostRequest(ApiPaths.URL_GET_SERVICE_TIME)
    .asResponse()

/**
 * The Result comes unchanged from UserVM.fetchUserInfo.
 */
suspend fun AppConstants.requestUserInfo(): Result<UserInfoBean> = UserVM.fetchUserInfo()

/**
 * 支付宝购买
 */
suspend fun AppConstants.payByAliPay(type: Int,onSuccess:(AliPayData)->Unit,onFailed:(Throwable)->Unit) = UserVM.requestPayWithAli(type, onSuccess, onFailed)

/**
 * 微信购买
 */
suspend fun AppConstants.payByWxPay(type: Int,onSuccess:(WxPayData)->Unit,onFailed:(Throwable)->Unit) = UserVM.requestPayWithWX(type, onSuccess, onFailed)

/**
 * 自动登陆
 */
fun AppConstants.autoLogin(isRefresh:Boolean = false,
                           onSuccess:((UserLoginBean)->Unit)? = null,
                           failed:(Throwable)->Unit) = UserVM.loginWithOaid(isRefresh, onSuccess, failed)

/**
 * 账号登陆
 */
fun AppConstants.loginWithUsername(username:String,
                                   onSuccess:((UserLoginBean)->Unit)? = null,
                                   failed:(Throwable)->Unit) = UserVM.requestLoginWithInner(username, onSuccess, failed)

/**
 * 三方登陆
 */
fun AppConstants.loginWithThirdParty(avatar: String,
                                            nickname: String,
                                            openId:String,
                                            onSuccess:((UserLoginBean)->Unit)? = null,
                                            failed:(Throwable)->Unit) = UserVM.requestLoginWithQQ(avatar, nickname, openId, onSuccess, failed)
/**
 * 微信登陆
 */
fun AppConstants.loginWithAccessToken(accessToken: String,
                                           openId:String,
                                           onSuccess:((UserLoginBean)->Unit)? = null,
                                           failed:(Throwable)->Unit) = UserVM.requestLoginWithWX(accessToken, openId, onSuccess, failed)
