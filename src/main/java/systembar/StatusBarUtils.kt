/*
 * Window helpers for edge-to-edge screens: the object sets the activity window's bar colours, its
 * status-bar icon shade and bar visibility. The top-level functions pad or push views by the bar
 * insets, so content stays clear of the bars once the window no longer fits them. The inset
 * listeners keep the view's original padding or margin and add the current bar size to it on every
 * dispatch.
 */
package systembar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

object StatusBarUtils {
    /** Draws the content behind transparent system bars (edge to edge). */
    fun setFullScreen(activity: Activity, fullScreen: Boolean) {
        // Passing !fullScreen stops the decor from fitting the system windows only in full-screen
        // mode. Turning full screen off restores fitting but leaves the transparent bar colours as
        // they were.
        WindowCompat.setDecorFitsSystemWindows(activity.window, !fullScreen)
        if (fullScreen) {
            activity.window.statusBarColor = Color.TRANSPARENT
            activity.window.navigationBarColor = Color.TRANSPARENT
        }
    }

    /** Dark status-bar icons, for light backgrounds. */
    fun setDarkStatusBar(activity: Activity, dark: Boolean) = setStatusBarLightMode(activity, dark)

    fun setStatusBarLightMode(activity: Activity, lightMode: Boolean) {
        // A value of true means dark icons; the property names the light bar background the icons
        // sit on.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = lightMode
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** The splash shows no system bars. */
    fun setupSplashWindow(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .hide(WindowInsetsCompat.Type.systemBars())
    }
}

/** Pads the view by these system bars: their top inset on top, their bottom inset at the bottom. */
fun applySystemBarsPadding(view: View, type: Int = WindowInsetsCompat.Type.systemBars()) {
    // The padding is captured once, outside the listener, so every insets pass adds to the
    // original value instead of stacking: with 16 px top padding and a 24 px bar, repeated
    // dispatches keep the top at 40, not 64.
    val top = view.paddingTop
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(type)
        v.setPadding(v.paddingLeft, top + bars.top, v.paddingRight, bottom + bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}

/** Pads the view's top by the status bar's height. */
fun applyStatusBarPadding(view: View) = applySystemBarsPadding(view, WindowInsetsCompat.Type.statusBars())

/** Pads the view's bottom by the navigation bar's height. */
fun applyNavigationBarPadding(view: View) = applySystemBarsPadding(view, WindowInsetsCompat.Type.navigationBars())

/** Adds the navigation bar's height to the view's bottom margin. */
fun applyNavigationBarMargin(view: View) {
    // The margin uses the same capture-once rule; a view without MarginLayoutParams starts from 0.
    val bottom = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
        insets
    }
}
