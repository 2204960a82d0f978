/*
 * Writes a non-null token via spPutString and then reapplies the auth headers on AppConstants so
 * that later requests carry it.
 */
package com.belrorix.base.vm

import com.belrorix.base.ktx.applyAuthHeaders

import constants.AppConstants

import com.tordatix.ktx.spPutString

/**
 * 监听Token
 */
object TokenSaver : (String?) -> Unit {

    override fun invoke(token: String?) {
        if (token != null) {
            spPutString("com.belrorix.sp.user.token", token)
            AppConstants.applyAuthHeaders()
        }
    }
}
