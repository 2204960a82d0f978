/*
 * A startup plugin that runs before the privacy step. It sets the server address for the HTTP
 * stack, where setting baseUrl rebuilds the service, and installs the default timing config.
 */
package config

import android.app.Application
import com.belrorix.base.vm.ConfigVM
import com.tordatix.http.HttpManager
import plugin.BasePlugin
import timing.TimeConfig

/**
 * Points the HTTP stack at the app's server (the system property api.base.url, when set, wins)
 * and gives the config its defaults.
 */
class ConfigPlugin(private val baseUrl: String, private val defaultConfig: TimeConfig) : BasePlugin {
    override fun beforePrivacy(application: Application) {
        // A system property api.base.url, when set, takes the place of the constructor's address.
        HttpManager.baseUrl = System.getProperty("api.base.url") ?: baseUrl
        ConfigVM.timeConfig = defaultConfig
    }

    /**
     * Nothing is needed once privacy has been accepted.
     */
    override fun afterPrivacy(application: Application) {
    }
}
