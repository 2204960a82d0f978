/*
 * The shared receiver object for app-wide functions, with the splash ad key and a helper that
 * posts to the main thread.
 */
package constants

import android.os.Handler
import android.os.Looper

/**
 * The receiver of the app's request and session functions (com.belrorix.base.ktx).
 */
object AppConstants {
    /** The ad key of the splash screen. */
    const val SCREEN_SPLASH = "splash"

    /** Runs the block on the main thread, after the current work there. */
    fun execute(block: () -> Unit) {
        // Even when called on the main thread, the block is queued and runs after the current
        // message, not straight away.
        Handler(Looper.getMainLooper()).post(block)
    }
}
