/*
 * Connects the HMS speech-capture screens to the Activity Result API by turning an AsrInput into a
 * launch Intent and the returned Intent into recognized text. The onlyUI flag, fixed at
 * construction, picks which capture activity is launched. Every failure or unrecognized outcome
 * yields an empty string, so callers cannot tell a failed recognition from empty text, and failure
 * details reach only the log.
 */
package com.tordatix.huawei.audio.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.tordatix.huawei.audio.act.MyMLAsrCaptureActivity
import com.tordatix.huawei.audio.act.OnlyUIAsrCaptureActivity
import com.tordatix.huawei.audio.request.AsrInput
import com.tordatix.log.KLog

class AsrResultContract(private val onlyUI: Boolean) :
    ActivityResultContract<AsrInput, String>() {

    override fun createIntent(
        context: Context,
        input: AsrInput
    ): Intent {
        // The language passes through unchanged, and the scenes extra is always shopping whatever
        // the input.
        return Intent(
            context,
            if (onlyUI) {
                OnlyUIAsrCaptureActivity::class.java
            } else {
                MyMLAsrCaptureActivity::class.java
            }
        ).putExtra("LANGUAGE", input.language)
            .putExtra(
                "FEATURE",
                // 11:断句模式 12:整句模式
                if (input.featureWordFlux) 11 else 12
            )
            .putExtra("scenes", "shopping")
    }

    /**
     * Only result code 0 with a result extra returns text, and a null string becomes empty. A null
     * intent, missing extras, a missing result key or any other code ends at the empty return
     * below.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String {
        var bundle: Bundle
        if (null == intent) {
            return ""
        }
        when (resultCode) {
            // 识别成功
            0 -> {
                bundle = intent.extras ?: return ""
                if (bundle.containsKey("result")) {
                    val text = bundle.getString("result")
                    KLog.e("识别得到的文本信息处理:" + (text ?: ""))
                    return text ?: ""
                }
            }
            // 识别失败
            -1 -> {
                // For code -1, each of errorCode, errorMessage and subErrorCode is logged only
                // when present, and the method still returns an empty string.
                bundle = intent.extras ?: return ""
                if (bundle.containsKey("errorCode")) {
                    val errorCode = bundle.getInt("errorCode")
                    KLog.e("asr failed error code:" + errorCode)
                }
                if (bundle.containsKey("errorMessage")) {
                    val errorMsg = bundle.getString("errorMessage")
                    KLog.e("asr failed error msg:" + errorMsg)
                }
                if (bundle.containsKey("subErrorCode")) {
                    val subCode = bundle.getInt("subErrorCode")
                    KLog.e("asr failed error subErrorCode:" + subCode)
                }
            }
            else -> {
            }
        }
        return ""
    }
}
