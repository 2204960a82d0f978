/*
 * Keeps ad state shared across screens and posts ad revenue reports to the server.
 */
package com.belrorix.base.vm

import androidx.lifecycle.MutableLiveData
import api.ApiPaths
import com.belrorix.http.request.send
import com.tordatix.http.HttpManager
import network.HeaderManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object AdVM {
    /** Set when a hot start's splash has finished; the main screen takes it as it shows the hot interstitial. */
    val hotStartFinished = MutableLiveData<Boolean>()

    /** Whether every ad placement has expired, sent to the server with each request. */
    var isAllExpired = false

    /** Posts the ad revenue records (a JSON array) to the server; a failed post is dropped. */
    suspend fun reportAdInfo(json: String) {
        // runCatching swallows every failure, so a report never throws into the caller; the JSON
        // goes as an application/json body with the shared headers.
        runCatching { HttpManager.service.doBody(ApiPaths.adReport, HeaderManager.headers, json.toRequestBody("application/json".toMediaType())) }
    }
}
