/*
 * Finds the current pid in the running-process list and compares that entry's name with the
 * package. A null list or a missing entry yields false.
 */
package util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessUtils {
    /** Whether this is the app's main process, the one named after the package. */
    fun isMainProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.find { it.pid == Process.myPid() }?.processName == context.packageName
    }
}
