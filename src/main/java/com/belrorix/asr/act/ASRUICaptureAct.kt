package com.belrorix.asr.act

import android.os.Bundle
import android.view.View
import com.huawei.hms.mlplugin.asr.MLAsrCaptureActivity
import com.belrorix.asr.R
import viewext.setGone

class ASRUICaptureAct: MLAsrCaptureActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val  copyright = findViewById<View>(R.id.copyright)
        copyright.setGone(true)
        val  contentPanel = findViewById<View>(R.id.contentPanel)
        contentPanel.visibility = View.INVISIBLE
    }
}
