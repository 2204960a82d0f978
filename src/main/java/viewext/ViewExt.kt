/*
 * View extensions for visibility, rounded clipping, gradient backgrounds and click handling.
 * visible is defined as the inverse of setGone, so both follow one GONE or VISIBLE rule and never
 * produce INVISIBLE.
 */
package viewext

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider

/** true hides the view (GONE), false shows it. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/** true shows the view, false hides it (GONE). */
fun View.visible(visible: Boolean) = setGone(!visible)

/** Clips the view to a rounded rectangle of this radius in pixels. */
fun View.setCornerRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rectangle is computed from the view's size each time the outline is asked for,
            // so the rounding follows later resizes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without clipToOutline the outline would only shape the shadow, not the drawn content.
    clipToOutline = true
}

/** A top-to-bottom gradient background between two colours such as "#FFECFBF7". */
fun View.setGradient(startColor: String, endColor: String) {
    // Both strings go through Color.parseColor, which throws on a string it cannot parse.
    background = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    )
}

fun View.setOnClick(block: () -> Unit) {
    setOnClickListener { block() }
}
