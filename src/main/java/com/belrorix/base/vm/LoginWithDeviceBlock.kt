/*
 * Performs a device login by building a signed POST and running it on the IO dispatcher. The
 * response body is parsed into a UserLoginBean and passed to onSuccess on the main dispatcher. Any
 * error goes to onError in the caller's context. UserVM.silenceMode is shared with other code and
 * blocks overlapping runs.
 */
package com.belrorix.base.vm

import com.belrorix.common.bean.user.UserLoginBean
import com.belrorix.http.request.addParam
import com.belrorix.http.request.createPolicy
import com.belrorix.http.request.execute

import api.ApiPaths

import network.ApiFactory

import util.AgreementConfig
import util.Crypto

import com.tordatix.http.HttpManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LoginWithDeviceBlock(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (UserLoginBean) -> Unit
) {

    suspend fun run() {
        // If a run is already in progress, this call returns without sending a request or calling
        // either callback.
        if (UserVM.silenceMode) return
        UserVM.silenceMode = true

        val random = AgreementConfig.getRandom()
        // The secret is a nested hash of the new random value, the agreement secret and fixed
        // strings, and it is sent together with that random value.
        val secret = Crypto.hash("<SIGN_PREFIX>" + Crypto.hash(random + "<SIGN_SALT>" + AgreementConfig.getSecret()))
        val request = ApiFactory.createPostRequest(ApiPaths.DEVICE_LOGIN)
            .addParam("type", "android")
            .addParam("random", random)
            .addParam("secret", secret)
        runCatching {
            withContext(Dispatchers.IO) {
                val deferred = async {
                    val body = request.execute(createPolicy()).body
                        ?: throw Throwable("request body is null")
                    HttpManager.gson.fromJson<UserLoginBean>(body.string(), UserLoginTypeToken().type)
                }
                request.deferred = deferred
                deferred.await()
            }
        }.onSuccess {
            UserVM.silenceMode = false
            withContext(Dispatchers.Main) {
                onSuccess(it)
            }
        }.onFailure {
            // silenceMode is cleared either way, so a later run() can log in again.
            UserVM.silenceMode = false
            // A failure also marks the user as logged out.
            UserVM.isLogin.value = false
            onError(it)
        }
    }
}
