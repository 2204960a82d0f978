/*
 * Implements PrivacyPlugin with an empty beforePrivacy and an afterPrivacy that sets the ML
 * application API key.
 */
package com.belrorix.asr

import android.app.Application
import com.huawei.hms.mlsdk.common.MLApplication
import plugin.PrivacyPlugin

class ASRPlugin(private val apiKey:String): PrivacyPlugin {

    override fun beforePrivacy(application: Application) {

    }
    override fun afterPrivacy(application: Application) {
        MLApplication.getInstance().apiKey = apiKey
    }

}
