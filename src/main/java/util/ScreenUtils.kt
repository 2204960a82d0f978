/*
 * Uses the system Resources, so it needs no activity or context.
 */
package util

import android.content.res.Resources

object ScreenUtils {
    fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels
}
