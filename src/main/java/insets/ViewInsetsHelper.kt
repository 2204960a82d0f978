/*
 * A single entry point that pads a view by the system bar insets.
 */
package insets

import android.view.View
import systembar.applySystemBarsPadding

object ViewInsetsHelper {
    /** Pads the view by the system bars: the status bar on top, the navigation bar at the bottom. */
    fun applyInsets(view: View) = applySystemBarsPadding(view)
}
