package logging

import android.util.Log

object Logger {
    fun info(tag: String, msg: String) = Log.i(tag, msg)
    fun error(tag: String, msg: String) = Log.e(tag, msg)
}
