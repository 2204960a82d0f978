/*
 * Fills in the splash base activity's hooks: the layout, the progress bar that updateProgress
 * drives, and the container for the splash ad. When the base calls navigateToMain, it starts
 * MainAct and finishes itself, so back cannot return to the splash.
 */
package com.tordatix.coin.ui.act

import android.content.Intent
import android.view.ViewGroup
import android.widget.ProgressBar
import com.belrorix.base.base.BaseAdSplashAct
import com.tordatix.coin.R

/** The launcher: consent, user, config and splash ad (BaseAdSplashAct), then the main screen. */
class SplashAct : BaseAdSplashAct() {
    override fun getLayoutId() = R.layout.act_splash

    override fun navigateToMain() {
        startActivity(Intent(this, MainAct::class.java))
        finish()
    }

    override fun updateProgress(progress: Int) {
        findViewById<ProgressBar>(R.id.pb_splash).progress = progress
    }

    override fun getAdContainer(): ViewGroup = findViewById(R.id.fl_ad_splash)
}
