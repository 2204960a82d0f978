/*
 * Splash base: sets the subclass layout and runs initView, and only then applies the splash window
 * settings from StatusBarUtils on top of the base bar setup.
 */
package com.belrorix.common.main

import android.os.Bundle
import systembar.StatusBarUtils

abstract class BaseSplashAct : BaseAct() {
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        StatusBarUtils.setupSplashWindow(this)
    }

    abstract fun initView()

    companion object {}

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
