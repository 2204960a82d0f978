/*
 * Wires the app's start-up hooks into BaseApp, adding the speech plugin after the base plugins and
 * initialising WeChat in onAppInit.
 */
package com.tordatix.coin

import androidx.work.Configuration
import com.belrorix.asr.ASRPlugin
import com.belrorix.base.base.BaseApp
import com.belrorix.wx.WXUtil
import com.tordatix.coin.ui.act.SplashAct
import plugin.BasePlugin

/**
 * The app: BaseApp's start-up with the speech plugin (its API key is the setting asr.api.key) and
 * WeChat (its app id is the setting wx.app.id); a return from the background reopens the splash.
 * WorkManager starts on first use with its defaults.
 */
class App : BaseApp(), Configuration.Provider {
    /** Nothing needs making before the plugins. */
    override fun initComponents() {}

    override fun initPlugins(plugins: MutableList<BasePlugin>) {
        // super runs first, so the base plugins come before ASRPlugin in the list.
        super.initPlugins(plugins)
        // A missing system property becomes an empty key rather than null.
        plugins.add(ASRPlugin(System.getProperty("asr.api.key") ?: ""))
    }

    override fun getMainActivityClass() = SplashAct::class.java

    override fun onAppInit() = WXUtil.init(this, System.getProperty("wx.app.id") ?: "")

    override fun getWorkManagerConfiguration() = Configuration.Builder().build()
}
