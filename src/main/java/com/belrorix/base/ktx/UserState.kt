/*
 * Reads session flags from UserVM's LiveData at the moment of the call; a LiveData with no value
 * yet counts as false, so before UserVM posts anything isGuest and isNoVip are true and isLoggedIn
 * is false.
 */
package com.belrorix.base.ktx

import com.belrorix.base.vm.UserVM
import constants.AppConstants

// The user's session state, read from UserVM.

fun AppConstants.setToken(token: String?) = UserVM.setToken(token)

fun AppConstants.getDisplayUserId() = UserVM.getUserIdText()

fun AppConstants.isGuest() = UserVM.getLoginLiveData().value != true

fun AppConstants.isLoggedIn() = UserVM.getLoginLiveData().value == true

fun AppConstants.isForeverVip() = UserVM.getVipForeverLiveData().value == true

fun AppConstants.getVipExpireDate(): String? = UserVM.getVipExpireLiveData().value

fun AppConstants.isFreeUser() = UserVM.getFreeForeverLiveData().value == true

fun AppConstants.isNoVip() = UserVM.getVipLiveData().value != true
