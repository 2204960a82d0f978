package com.belrorix.base.ktx

import com.belrorix.base.vm.UserVM
import constants.AppConstants

/** The user's session state, read from UserVM. */
object UserState {
    fun setToken(app: AppConstants, token: String?) = UserVM.setToken(token)

    fun getDisplayUserId(app: AppConstants) = UserVM.getUserIdText()

    fun isGuest(app: AppConstants) = UserVM.getLoginLiveData().value != true

    fun isLoggedIn(app: AppConstants) = UserVM.getLoginLiveData().value == true

    fun isForeverVip(app: AppConstants) = UserVM.getVipForeverLiveData().value == true

    fun getVipExpireDate(app: AppConstants): String? = UserVM.getVipExpireLiveData().value

    fun isFreeUser(app: AppConstants) = UserVM.getFreeForeverLiveData().value == true
}

object MemberState {
    fun isNoVip(app: AppConstants) = UserVM.getVipLiveData().value != true
}
