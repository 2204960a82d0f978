/*
 * Detects when the app moves between the background and the foreground by counting started
 * activities through the lifecycle callbacks. onChange reports only real changes, so passing from
 * one screen to another doesn't count.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started screens: onChange(true) when the last one stops (the app went to the
 * background), onChange(false) when one starts again after that.
 */
class ForegroundCallbacks(private val onChange: (Boolean) -> Unit) : Application.ActivityLifecycleCallbacks {
    private var started = 0
    /**
     * Starts false, so the app's first launch is never reported as a return to the foreground.
     */
    private var background = false

    override fun onActivityStarted(activity: Activity) {
        // The post-increment tests the count before adding one. When A moves to B, B starts (1 to
        // 2) before A stops (2 to 1), so nothing fires. When A stops alone (1 to 0),
        // onChange(true) fires, and when A starts again (0 to 1), onChange(false) fires.
        if (started++ == 0 && background) {
            background = false
            onChange(false)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) {
            background = true
            onChange(true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
