/*
 * A process-wide holder of the signed-in user's state as LiveData fields, most of them seeded from
 * shared preferences in init and several written back by permanent observers, so assigning a value
 * also stores it. Every login path posts its request and hands the answer to applyLogin, which
 * stores the token and a login type and then calls fetchUserInfo; that pushes the returned user
 * into updateUserInfo, which refreshes all profile and member fields together. Logout resets the
 * user to a guest and immediately logs in again by device. Views bind by observing the fields, and
 * the payment calls create pre-orders and report back through callbacks.
 */
package com.belrorix.base.vm

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kwad.sdk.utils.bw
import com.belrorix.base.bean.price.AliPayBean
import com.belrorix.base.bean.price.AliPayData
import com.belrorix.base.bean.price.WxPayBean
import com.belrorix.base.bean.price.WxPayData
import com.belrorix.base.bean.token.UserTokenBean
import com.belrorix.base.ktx.getDisplayUserId
import com.belrorix.base.ktx.getVipExpireDate
import com.belrorix.base.ktx.isForeverVip
import com.belrorix.base.ktx.isFreeUser
import com.belrorix.base.ktx.isGuest
import com.belrorix.base.ktx.isLoggedIn
import com.belrorix.base.ktx.isNoVip
import com.belrorix.base.ktx.setToken
import com.belrorix.base.ktx.applyAuthHeaders
import com.belrorix.base.ktx.asResponse
import com.belrorix.common.bean.resp.RespBean
import com.belrorix.common.bean.user.User
import com.belrorix.common.bean.user.UserInfoBean
import com.belrorix.common.bean.user.UserLoginBean
import com.belrorix.common.main.BaseVM
import com.belrorix.http.request.addParam
import com.belrorix.base.R
import android.util.Log
import constants.AppConstants
import adconfig.AdConfigHolder
import util.AgreementConfig
import datetime.formatDate
import oaid.OaidHelper
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spGetLong
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutBoolean
import com.tordatix.ktx.spPutInt
import com.tordatix.ktx.spPutLong
import com.tordatix.ktx.spPutString
import network.ApiFactory
import network.Request
import api.ApiPaths
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UserVM : BaseVM() {
    // region - 用户信息
    fun getAvatarLiveData(): MutableLiveData<String> = avatar
    /**
     * The token is assigned before applyAuthHeaders runs, so the header step sees the new value;
     * the observer registered in init then persists it.
     */
    fun setToken(token: String?) {
        UserVM.token.value = token
        AppConstants.applyAuthHeaders()
    }
    /**
     * 退出登录
     */
    fun logout(action: ((Boolean) -> Unit)? = null) {
        // Clears the session in this order: empty token, login type 0, guest profile. It then
        // starts a fresh device login, so the app ends up with a device-bound session. The action
        // receives true or false according to that login's outcome.
        setToken("")
        setLoginType(0)
        updateUserInfo(null)
        loginWithOaid(
            isSilence = true,
            success = { action?.invoke(true) },
            failed = { action?.invoke(false) }
        )
    }
    /**
     * 刷新用户信息
     */
    fun refreshUser(action: ((Boolean) -> Unit)? = null) {
        // The action gets Result.isSuccess, which is true whenever the request and parsing did not
        // throw, even if the answer carried a code other than 200 and no field was updated.
        viewModelScope.launch {
            action?.invoke(fetchUserInfo().isSuccess)
        }
    }
    /**
     * 注销用户
     * @return 注销结果
     */
    suspend fun requestDeleteUser(): Boolean {
        // A thrown request, a parse failure or an unsuccessful response all give false.
        val r = ApiFactory.createPostRequest(ApiPaths.deleteUser)
        val result = runCatching { r.asResponse<RespBean<Any>>() }
        return result.getOrNull()?.isSuccess() ?: false
    }

    /**
     * 注销账号,成功后退出登录
     */
    suspend fun deleteUser(): Boolean {
        val delete = requestDeleteUser()
        // Logout runs only when the server confirmed the deletion, so a failed deletion leaves the
        // session untouched.
        if (delete) logout()
        return delete
    }
    /**
     * 更新token
     */
    suspend fun requestUpdateToken() {
        // A 401 answer logs out, and a 200 answer stores the new token through the AppConstants
        // extension rather than the local setToken. Any other code or a thrown request changes
        // nothing.
        val r = ApiFactory.createGetRequest(ApiPaths.refreshToken)
        val result = runCatching { r.asResponse<UserTokenBean>() }
        if (result.isSuccess) {
            val bean = result.getOrThrow()
            if (bean.code == 401) {
                Log.i("UserVM", "账号token过期,需要重新登录")
                logout()
            } else if (bean.code == 200) {
                AppConstants.setToken(bean.data?.token)
            }
        }
    }

    /**
     * Values written by the login paths: 0 device, 1 username, 2 QQ, 3 WeChat.
     */
    fun setLoginType(type: Int) {
        spPutInt("com.belrorix.sp.user.loginType", type)
    }
    // endregion - 用户信息

    // region - 用户信息
    /**
     * 绑定用户id
     */
    fun bindUserId(owner: LifecycleOwner, tv: TextView) {
        // Shows the current value now, then refreshes on every userId change. The text always
        // comes from getDisplayUserId, not from the emitted value.
        val uid = AppConstants.getDisplayUserId()
        tv.text = uid
        userId.observe(owner) { tv.text = AppConstants.getDisplayUserId() }
    }

    /**
     * 更新用户信息
     * @param user 用户信息
     */
    fun updateUserInfo(user: User?) = user?.run {
        // For memberType 3 with expireStatus 1, vipType becomes 3 but isVip is false, because
        // isVip needs both a non-zero type and expireStatus 0. Only memberType 1 sets vipForever.
        userId.value = id
        avatar.value = avatarUrl
        UserVM.nickname.value = this.nickname
        vipType.value = memberType
        vipForever.value = this.memberType == 1
        // A missing expire time is stored as an empty string.
        vipExpireTime.value = expireTime?.formatDate(format = "yyyy-MM-dd") ?: ""
        isVip.value = this.memberType != 0 && this.expireStatus == 0
        isLogin.value = true
        // The three feature flags are recomputed from VipFeatures on every update, after the other
        // fields have been assigned.
        canUseFeature.value = VipFeatures.canUseFeature()
        canShowAd.value = VipFeatures.canShowAd()
        canDownload.value = VipFeatures.canDownload()
    } ?: run {
        // The guest branch shows id 0 and nickname 游客, and it sets the expire text to today's date
        // rather than an empty string. Neither branch touches freeForever or openId.
        userId.value = 0
        avatar.value = ""
        nickname.value = "游客"
        vipType.value = 0
        vipForever.value = false
        vipExpireTime.value = System.currentTimeMillis().formatDate(format = "yyyy-MM-dd")
        isVip.value = false
        isLogin.value = false
        canUseFeature.value = false
        canShowAd.value = false
        canDownload.value = false
    }

    /**
     * A null or 0 id counts as empty. For example, id 0 with a device id present gives
     * AgreementConfig.defaultUserId(), and id 12345 gives "12345".
     */
    fun getUserIdText(): String {
        val uid = userId.value
        val text = if (uid != null && uid != 0L) uid.toString() else ""
        return when {
            text.isEmpty() && DeviceIdHelper.hasDeviceId() -> AgreementConfig.defaultUserId()
            else -> text
        }
    }
    fun getUserIdLiveData(): MutableLiveData<Long> = userId
    fun getNicknameLiveData(): MutableLiveData<String> = nickname
    fun getTokenLiveData(): MutableLiveData<String> = token


    fun getVipTypeLiveData(): MutableLiveData<Int> = vipType
    fun getVipExpireLiveData(): MutableLiveData<String> = vipExpireTime
    /**
     * Only types 1 to 4 have a name; 0 and unknown types give an empty string.
     */
    fun getVipTypeName(): String {
        return when (vipType.value) {
            1 -> "终身会员"
            2 -> "年会员"
            3 -> "月会员"
            4 -> "天会员"
            else -> ""
        }
    }

    /**
     * Returns 0 when there is no icon, which is not a valid resource id, so callers have to check
     * it before using it.
     */
    fun getVipTypeIcon(): Int {
        return when (vipType.value) {
            1 -> R.mipmap.ic_viptype1
            2 -> R.mipmap.ic_viptype2
            3 -> R.mipmap.ic_viptype3
            4 -> R.mipmap.ic_viptype4
            else -> 0
        }
    }

    fun getFreeForeverLiveData(): MutableLiveData<Boolean> = freeForever
    fun getVipForeverLiveData(): MutableLiveData<Boolean> = vipForever
    fun getLoginLiveData(): MutableLiveData<Boolean> = isLogin
    fun getVipLiveData(): MutableLiveData<Boolean> = isVip
    fun getCanShowAdLiveData(): MutableLiveData<Boolean> = canShowAd
    fun getCanDownloadLiveData(): MutableLiveData<Boolean> = canDownload
    fun getCanUseLiveData(): MutableLiveData<Boolean> = canUseFeature
    fun getOpenIdLiveData(): MutableLiveData<String> = openId
    /**
     * 根据当前设备的oaid登录,oaid为空时先请求oaid
     */
    fun loginWithOaid(
        isSilence: Boolean = false,
        success: ((UserLoginBean) -> Unit)? = null,
        failed: (Throwable) -> Unit,
    ) {
        // The oaid is saved under the key "oaid" only when it is non-empty. After an async
        // request, the saved value is read again from AdConfigHolder rather than taken from the
        // callback. The login proceeds even if no oaid was obtained.
        val oaid = AdConfigHolder.getOaid()
        if (oaid.isNotEmpty()) {
            spPutString("oaid", AdConfigHolder.getOaid())
            loginWithDevice(isSilence, success, failed)
        } else {
            OaidHelper.requestOaid {
                if (it.isNotEmpty()) spPutString("oaid", AdConfigHolder.getOaid())
                loginWithDevice(isSilence, success, failed)
            }
        }
    }

    /**
     * 根据当前设备的已有信息登录
     */
    fun loginWithDevice(
        isSilence: Boolean = false,
        success: ((UserLoginBean) -> Unit)? = null,
        failed: (Throwable) -> Unit,
    ) {
        // Each call creates a new MainScope that nothing cancels, so the request outlives any
        // screen that started it.
        MainScope().launch {
            loginWithDeviceRequest(failed, success)
        }
    }

    /**
     * 使用用户名登录
     * @param username 用户名
     * @param success 成功
     * @param failed 失败
     */
    fun requestLoginWithInner(
        username: String,
        success: ((UserLoginBean) -> Unit)? = null,
        failed: (Throwable) -> Unit,
    ) {
        MainScope().launch {
            loginWithInnerRequest(username, failed, success)
        }
    }

    /**
     * 使用QQ登录
     * @param avatar 头像
     * @param nickname 昵称
     * @param openId openid
     * @param success 成功
     * @param failed 失败
     */
    fun requestLoginWithQQ(
        avatar: String,
        nickname: String,
        openId: String,
        success: ((UserLoginBean) -> Unit)? = null,
        failed: (Throwable) -> Unit,
    ) {
        MainScope().launch {
            loginWithQQRequest(openId, nickname, avatar, failed, success)
        }
    }
    /**
     * 判断是否手机号登录
     */
    fun isPhoneLoginType() = when (spGetInt("com.belrorix.sp.user.loginType", 0)) {
        // A missing preference reads as 0, so device logins and fresh installs count as phone
        // logins alongside type 1; QQ (2) and WeChat (3) do not.
        0, 1 -> true
        else -> false
    }

    /**
     * 使用微信登录
     * @param accessToken 微信accessToken
     * @param openId openid
     * @param success 成功
     * @param failed 失败
     */
    fun requestLoginWithWX(
        accessToken: String,
        openId: String,
        success: ((UserLoginBean) -> Unit)? = null,
        failed: (Throwable) -> Unit,
    ) {
        MainScope().launch {
            loginWithWXRequest(accessToken, openId, failed, success)
        }
    }

    /**
     * The device-login answer goes through applyLogin with type 0, the same route the other logins
     * take.
     */
    internal suspend fun loginWithDeviceRequest(failed: (Throwable) -> Unit, success: ((UserLoginBean) -> Unit)?) =
        LoginWithDeviceBlock(failed) { applyLogin(it, 0, failed, success) }.run()

    private suspend fun loginWithInnerRequest(username: String, failed: (Throwable) -> Unit, success: ((UserLoginBean) -> Unit)?) =
        loginRequest(ApiFactory.createPostRequest(ApiPaths.innerLogin).addParam("username", username), 1, failed, success)

    private suspend fun loginWithQQRequest(openId: String, nickname: String, avatar: String, failed: (Throwable) -> Unit, success: ((UserLoginBean) -> Unit)?) =
        loginRequest(ApiFactory.createPostRequest(ApiPaths.qqLogin).addParam("openId", openId)
            .addParam("nickname", nickname).addParam("avatar", avatar), 2, failed, success)

    private suspend fun loginWithWXRequest(accessToken: String, openId: String, failed: (Throwable) -> Unit, success: ((UserLoginBean) -> Unit)?) =
        loginRequest(ApiFactory.createPostRequest(ApiPaths.wxLogin).addParam("accessToken", accessToken)
            .addParam("openId", openId), 3, failed, success)

    /**
     * Thrown network or parse errors go straight to failed. A parsed answer goes to applyLogin,
     * which judges its code.
     */
    private suspend fun loginRequest(r: Request, type: Int, failed: (Throwable) -> Unit, success: ((UserLoginBean) -> Unit)?) {
        runCatching { r.asResponse<UserLoginBean>() }
            .onSuccess { applyLogin(it, type, failed, success) }
            .onFailure(failed)
    }

    /** Keeps the session that a login answered with, then loads the user; a code other than 200 fails. */
    private fun applyLogin(bean: UserLoginBean, type: Int, failed: (Throwable) -> Unit, success: ((UserLoginBean) -> Unit)?) {
        // With no message, the failure text carries the code, for example "登录失败 code is 500".
        if (!bean.isSuccess()) return failed(Throwable(bean.msg ?: "登录失败 code is ${bean.code}"))
        setToken(bean.data?.token)
        setLoginType(type)
        // success runs only after fetchUserInfo returns, whatever its result, so callers see
        // refreshed fields whenever that fetch got a 200.
        MainScope().launch {
            fetchUserInfo()
            success?.invoke(bean)
        }
    }

    /**
     * Returns the raw Result. Only a 200 answer updates the fields, and a failure is returned
     * rather than thrown.
     */
    suspend fun fetchUserInfo(): Result<UserInfoBean> {
        val r = ApiFactory.createGetRequest(ApiPaths.userInfo)
        val result = runCatching { r.asResponse<UserInfoBean>() }
        if (result.isSuccess) {
            val bean = result.getOrThrow()
            if (bean.code == 200) {
                updateUserInfo(bean.data)
            }
        }
        return result
    }
    /**
     * 绑定会员相关文本
     */
    fun bindVipTexts(
        lifecycleOwner: LifecycleOwner,
        vipText: TextView
    ) {
        // One updater observes three fields, so a change to any of them re-runs it for the same
        // TextView.
        val updater = LoginStateViewUpdater(vipText)
        isLogin.observe(lifecycleOwner, updater)
        isVip.observe(lifecycleOwner, updater)
        freeForever.observe(lifecycleOwner, updater)
    }
    /**
     * 绑定会员图标
     */
    fun bindVipIcon(
        lifecycleOwner: LifecycleOwner,
        vipIcon: ImageView
    ) {
        vipType.observe(lifecycleOwner, VipIconUpdater(vipIcon))
    }

    /**
     * 在主线程设置会员描述文本
     */
    @SuppressLint("SetTextI18n")
    fun bindTipText(vipText: TextView) {
        bw.runOnUiThread {
               setVipTipText(vipText)

        }
    }

    // endregion - 用户信息

    /**
     * 发起WX预支付请求
     * @param id 会员类型ID
     * @param success 预支付订单创建成功
     * @param failed 预支付订单创建失败
     */
    suspend fun requestPayWithWX(
        id: Int, success: (WxPayData) -> Unit, failed: (Throwable) -> Unit
    ) {
        // payWay 1 marks the WeChat order; the Ali variant sends 3.
        val r = ApiFactory.createPostRequest(ApiPaths.payOrder).addParam(
            key = "memTypeId", value = id
        ).addParam(key = "payWay", value = 1)
        val result = runCatching { r.asResponse<WxPayBean>() }
        if (result.isSuccess) {
            val bean = result.getOrThrow()
            if (bean.code == 200) {
                success(bean.data)
            } else {
                failed(Throwable("WX预支付订单创建失败 code is ${bean.code}"))
            }
        }
        // Covers thrown or unparsable requests. A non-200 code was already reported above, so
        // failed is invoked once, for example with "WX预支付订单创建失败 code is 500".
        result.exceptionOrNull()?.let { failed(it) }
    }

    /**
     * 发起Ali预支付请求
     * @param id 会员类型ID
     * @param success 预支付订单创建成功
     * @param failed 预支付订单创建失败
     */
    suspend fun requestPayWithAli(
        id: Int, success: (AliPayData) -> Unit, failed: (Throwable) -> Unit
    ) {
        val r = ApiFactory.createPostRequest(ApiPaths.payOrder).addParam(
            key = "memTypeId", value = id
        ).addParam(key = "payWay", value = 3)
        val result = runCatching { r.asResponse<AliPayBean>() }
        if (result.isSuccess) {
            val bean = result.getOrThrow()
            if (bean.code == 200) {
                success(bean.data)
            } else {
                failed(Throwable("Ali预支付订单创建失败 code is ${bean.code}"))
            }
        }
        // As with WeChat, exceptions reach failed here and non-200 codes are reported above.
        result.exceptionOrNull()?.let { failed(it) }
    }

    private fun setVipTipText(vipText: TextView) {
        // The first matching branch wins. A logged-in user gets either the forever text or the
        // expire date, and the later branches apply only when the user is neither a guest nor
        // logged in.
        when {
            AppConstants.isGuest() -> "登录后即可体验更多功能".let { vipText.text = it }
            AppConstants.isLoggedIn() -> if (AppConstants.isForeverVip()) {
                "尊享高级会员".let { vipText.text = it }
            } else {
                "会员有效期:${AppConstants.getVipExpireDate()}".let { vipText.text = it }
            }
            AppConstants.isNoVip() -> "开通会员，解锁全部功能".let { vipText.text = it }
            AppConstants.isFreeUser() -> "快来免费体验功能吧".let {  vipText.text = it }
            else -> "快来体验功能吧".let {  vipText.text = it }
        }
    }


    private val vipForever = MutableLiveData<Boolean>()

    private val vipExpireTime = MutableLiveData<String>()

    private val vipType = MutableLiveData<Int>()

    private val isVip = MutableLiveData<Boolean>()

    private val token = MutableLiveData<String>()

    private val avatar = MutableLiveData<String>()

    private val nickname = MutableLiveData<String>()

    private val openId = MutableLiveData<String>()

    private val userId = MutableLiveData<Long>()

    /**
     * Internal so that other classes in the module can read or observe login state directly.
     */
    internal val isLogin = MutableLiveData<Boolean>()

    private val freeForever = MutableLiveData<Boolean>()
    // 是否可以使用
    private val canUseFeature = MutableLiveData<Boolean>()
    // 是否可以显示广告
    private val canShowAd = MutableLiveData<Boolean>()
    // 是否可以下载
    private val canDownload = MutableLiveData<Boolean>()

    internal var silenceMode = false

    /**
     * LiveData.setValue must run on the main thread, so the first access to UserVM, which executes
     * this block, has to happen there. The fields are declared above this block, so they already
     * exist when it runs.
     */
    init {
        userId.value = spGetLong("com.belrorix.sp.user.id", 0L)
        // observeForever delivers the current value at once, so each seeded value is written back
        // once at startup. After that, every assignment, including those in updateUserInfo, is
        // persisted.
        userId.observeForever { spPutLong("com.belrorix.sp.user.id", it) }
        isLogin.value = spGetBoolean("com.belrorix.sp.user.islogin", false)
        isLogin.observeForever { spPutBoolean("com.belrorix.sp.user.islogin", it) }
        isVip.value = spGetBoolean("com.belrorix.sp.user.isvip", false)
        isVip.observeForever { spPutBoolean("com.belrorix.sp.user.isvip", it) }
        vipExpireTime.value = spGetString("com.belrorix.sp.user.vipExpireTime", "")
        vipExpireTime.observeForever(VipExpireTimeSaver)
        vipType.value = spGetInt("com.belrorix.sp.user.vipType", 0)
        vipType.observeForever(VipTypeSaver)
        vipForever.value = spGetBoolean("com.belrorix.sp.user.vipForever", false)
        vipForever.observeForever { spPutBoolean("com.belrorix.sp.user.vipForever", it) }
        avatar.value = spGetString("com.belrorix.sp.user.head", "")
        avatar.observeForever(HeadSaver)
        token.value = spGetString("com.belrorix.sp.user.token", "")
        token.observeForever(TokenSaver)
        nickname.value = spGetString("com.belrorix.sp.user.nickname", "游客")
        nickname.observeForever(NicknameSaver)
        openId.value = spGetString("com.belrorix.sp.user.open_id", "")
        openId.observeForever { spPutString("com.belrorix.sp.user.open_id", it) }
        freeForever.value = spGetBoolean("com.belrorix.sp.custom.free.forever", false)
        freeForever.observeForever { spPutBoolean("com.belrorix.sp.custom.free.forever", it) }
        // These flags are not read from preferences; they are computed at startup and recomputed
        // on each updateUserInfo.
        canUseFeature.value = VipFeatures.canUseFeature()
        canShowAd.value = VipFeatures.canShowAd()
        canDownload.value = VipFeatures.canDownload()
        // The no-op observer leaves canDownload with a permanent active observer.
        canDownload.observeForever { }
    }
}
