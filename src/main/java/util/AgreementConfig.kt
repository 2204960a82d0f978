/*
 * The device identity rests on one random id that is made once, kept in preferences and returned
 * by every later read. The short display id is derived from it, so that id stays the same across
 * launches for as long as the stored value stays.
 */
package util

import android.graphics.drawable.Drawable
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutString
import com.tordatix.utils.Utils
import java.util.UUID

/**
 * This install's device identity for the device login.
 */
object AgreementConfig {
    private const val KEY_RANDOM = "com.belrorix.sp.device.random"

    /** A random id made on first use and kept in the preferences. */
    fun getRandom(): String = spGetString(KEY_RANDOM).ifEmpty {
        // A UUID without dashes is 32 hex characters. ifEmpty treats an empty stored value as
        // absent, so only the first call writes one. defaultUserId then takes the last 8
        // characters in upper case, so an id ending in 9c01b7ae shows as 9C01B7AE.
        UUID.randomUUID().toString().replace("-", "").also { spPutString(KEY_RANDOM, it) }
    }

    /** The secret the device login is signed with; the server holds the same. */
    fun getSecret() = "pet-translator-device-secret"

    /** The id shown before the server has given one. */
    fun defaultUserId() = getRandom().takeLast(8).uppercase()

    /** What the login screens show by default: the app's name as the subtitle and its icon. */
    object Defaults {
        fun getSubtitle() = Utils.app.applicationInfo.loadLabel(Utils.app.packageManager).toString()

        fun getIcon(): Drawable? = Utils.app.applicationInfo.loadIcon(Utils.app.packageManager)

        fun getFooter() = ""
    }
}
