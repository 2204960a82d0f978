package com.belrorix.asr.util

import android.content.Intent
import android.speech.RecognizerIntent
import com.tordatix.utils.Utils
import com.huawei.hms.mlsdk.asr.MLAsrConstants
import com.huawei.hms.mlsdk.asr.MLAsrRecognizer
import com.belrorix.asr.listener.ASRListener

/**
 * HMS实时语音转文字工具类
 * @property mSpeechRecognizer MLAsrRecognizer
 */
class ASRUtil {

    private val mSpeechRecognizer = MLAsrRecognizer.createAsrRecognizer(Utils.getContext())

    /**
     * 释放
     */
    internal fun release(){
        mSpeechRecognizer.destroy()
    }

    /**
     * 语音转文字
     * @param success Function1<[@kotlin.ParameterName] String, Unit>
     * @param failed Function1<[@kotlin.ParameterName] Throwable, Unit>
     */
    fun startRecognizing(success: (text:String)-> Unit, failed: (e: Throwable) -> Unit){
        // Both callbacks destroy the recognizer after reporting, so each ASRUtil serves a single
        // recognition.
        mSpeechRecognizer.setAsrListener(
            ASRListener({ text ->
                success(text)
                release()
            }, { e ->
                failed(e)
                release()
            })
        )
        // This is fixed to simplified Chinese with FEATURE_ALLINONE (12), the value ASRResultContract sends
        // when featureWordFlux is false.
        val mSpeechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
            MLAsrConstants.LANGUAGE, "zh-CN")
            .putExtra(MLAsrConstants.FEATURE, MLAsrConstants.FEATURE_ALLINONE)
        mSpeechRecognizer.startRecognizing(mSpeechRecognizerIntent)
    }
}
