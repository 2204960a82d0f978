/*
 * Writes error-level log lines under the tag KLog.
 */
package com.tordatix.log

import android.util.Log

object KLog {
    fun e(msg: String) = Log.e("KLog", msg)
}
