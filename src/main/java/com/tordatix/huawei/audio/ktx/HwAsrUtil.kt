/*
 * Runs one Chinese speech recognition through an HMS MLAsrRecognizer that is created when the
 * object is built, and reports the text or error to the caller's callbacks. After the first
 * success or failure, the listener calls the caller's callback and then destroys the recognizer.
 */
package com.tordatix.huawei.audio.ktx

import android.content.Intent
import android.speech.RecognizerIntent
import com.huawei.hms.mlsdk.asr.MLAsrConstants
import com.huawei.hms.mlsdk.asr.MLAsrRecognizer
import com.belrorix.asr.listener.ASRListener
import com.tordatix.utils.Utils

class HwAsrUtil {
    private val mSpeechRecognizer: MLAsrRecognizer =
        MLAsrRecognizer.createAsrRecognizer(Utils.app)

    internal fun release() {
        mSpeechRecognizer.destroy()
    }

    /**
     * 开始识别
     */
    fun startRecognizing(
        success: (String) -> Unit,
        failed: (Throwable) -> Unit
    ) {
        mSpeechRecognizer.setAsrListener(
            ASRListener(success = {
                success(it)
                release()
            }, fail = {
                failed(it)
                release()
            })
        )
        // Language and feature are fixed here, and no AsrInput is used on this path.
        val mIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            // 设置语言
            .putExtra(MLAsrConstants.LANGUAGE, "zh-CN")
            .putExtra(
                MLAsrConstants.FEATURE,
                MLAsrConstants.FEATURE_ALLINONE
            )
        mSpeechRecognizer.startRecognizing(mIntent)
    }
}
