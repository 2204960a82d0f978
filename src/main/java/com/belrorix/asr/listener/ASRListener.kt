/*
 * Turns the speech recognizer's result and error callbacks into the caller's two lambdas.
 */
package com.belrorix.asr.listener

import android.os.Bundle
import com.huawei.hms.mlsdk.asr.MLAsrListener
import com.huawei.hms.mlsdk.asr.MLAsrRecognizer

/**
 * Passes a recognizer's text to [success] and its error to [fail].
 */
class ASRListener(
    private val success: (String) -> Unit,
    private val fail: (Throwable) -> Unit
) : MLAsrListener {
    override fun onResults(results: Bundle) {
        // A bundle without recognized text gives success an empty string.
        success(results.getString(MLAsrRecognizer.RESULTS_RECOGNIZED) ?: "")
    }

    override fun onError(error: Int, errorMessage: String?) {
        // Example: error 7 with a null message fails with "ASR error 7: null".
        fail(RuntimeException("ASR error $error: $errorMessage"))
    }
}
