/*
 * Turns an ASRInput into an Intent for one of two capture activities, then turns the Intent they
 * return into recognized text. createIntent copies the language, sends FEATURE 11 when
 * featureWordFlux is true and 12 otherwise, and always sets the scene to shopping. parseResult
 * reads the text on result code 0 and only logs error details on -1.
 */
package com.belrorix.asr.listener

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.belrorix.asr.act.ASRCaptureAct
import com.belrorix.asr.act.ASRUICaptureAct
import android.util.Log

class ASRResultContract(private val onlyUI: Boolean) : ActivityResultContract<ASRInput, String>() {
    private val TAG = "ASRResultContract"

    /**
     * 创建Intent
     * @param context Context
     * @param input ASRInput
     * @return Intent
     */
    override fun createIntent(context: Context, input: ASRInput): Intent {
        // onlyUI true opens ASRUICaptureAct, which hides contentPanel; false opens ASRCaptureAct.
        val intent = if (onlyUI) {
            Intent(context, ASRUICaptureAct::class.java)
        } else {
            Intent(context, ASRCaptureAct::class.java)
        }
        //设置语言
        intent.putExtra("LANGUAGE", input.language)
        //是否开启文字流功能
        intent.putExtra(
            "FEATURE",
            if (input.featureWordFlux) 11 else 12
        )
        //设置拾音界面的场景描述
        intent.putExtra("scenes", "shopping")
        return intent
    }

    /**
     * 解析获取到的数据
     * @param resultCode Int
     * @param intent Intent?
     * @return String
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String {
        // A null Intent yields an empty string, so callers always get a non-null String and must
        // treat empty as no result.
        if (intent == null) {
            return ""
        }
        var text = ""
        // Code 0 counts as success and -1 as failure, and any other code leaves text empty.
        // Example: resultCode -1 with errorCode set logs the code and returns "".
        when (resultCode) {
            0 -> {
                //识别成功
                val bundle = intent.extras ?: return ""
                if (bundle.containsKey("result")) {
                    text =
                        bundle.getString("result") ?: ""
                    Log.i(TAG, "ASR识别结果:$text")
                }
            }
            -1 -> {
                //识别失败
                val bundle = intent.extras ?: return ""
                if (bundle.containsKey("errorCode")) {
                    val errorCode = bundle.getInt("errorCode")
                    Log.e(TAG, "ASR识别错误 error code:$errorCode")
                }
                if (bundle.containsKey("errorMessage")) {
                    val errorMsg = bundle.getString("errorMessage")
                    Log.e(TAG, "ASR识别错误 error msg:$errorMsg")
                }
                if (bundle.containsKey("subErrorCode")) {
                    val subErrorCode = bundle.getInt("subErrorCode")
                    Log.e(TAG, "ASR识别错误 error subErrorCode:$subErrorCode")
                }
            }
            else -> {}
        }
        return text
    }
}
