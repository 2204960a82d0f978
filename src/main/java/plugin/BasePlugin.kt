/*
 * Each implementer is handed the Application twice: once before consent is known and once after it
 * is given.
 */
package plugin

import android.app.Application

/**
 * A part of the app that BaseApp sets up before and after the user's privacy consent.
 */
interface BasePlugin {
    fun beforePrivacy(application: Application)

    fun afterPrivacy(application: Application)
}

typealias PrivacyPlugin = BasePlugin
