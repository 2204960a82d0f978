/*
 * Static binding adapters that layouts call to hide views, round corners, build coloured
 * backgrounds and throttle clicks. Sizes given in dp are turned into pixels with dp2px, so Utils
 * must already hold the Application.
 */
package com.tordatix.databinding.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import com.tordatix.utils.dp2px
import viewext.setCornerRadius
import viewext.setGone

/** Binding adapters of the app's layouts (and their direct callers). */
object ViewBindingAdapter {
    /**
     * Passes the flag to setGone unchanged.
     */
    @JvmStatic
    fun gone(view: View, gone: Boolean) = view.setGone(gone)

    /**
     * Passes the radius to setCornerRadius unchanged.
     */
    @JvmStatic
    fun radius(view: View, radius: Float) = view.setCornerRadius(radius)

    /** A background of this colour with its own radius (dp) at each corner, clockwise from top-left. */
    @JvmStatic
    fun radiusAll(view: View, color: String, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        view.background = GradientDrawable().apply {
            setColor(Color.parseColor(color))
            // GradientDrawable needs eight values, an x and a y radius for each corner. Giving
            // both the same value makes each corner a circular arc. Color.parseColor above throws
            // IllegalArgumentException on an unknown colour string.
            cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
                .map { dp2px(it).toFloat() }.toFloatArray()
        }
    }

    /** A click listener that ignores clicks within [interval] ms (500 by default) of the last one. */
    @JvmStatic
    fun throttleClick(view: View, listener: View.OnClickListener?, interval: Long?) {
        // Each call keeps its own last time inside the new listener. Calling this again on the
        // same view replaces the listener and starts counting afresh.
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // The window counts from the last accepted click, so ignored clicks don't extend it.
            // With the default 500 ms and a first click at 1000, a click at 1300 is dropped and a
            // click at 1500 passes.
            if (last == 0L || now - last >= (interval ?: 500L)) {
                last = now
                listener?.onClick(it)
            }
        }
    }

    /** A rounded background (radius and width in dp) with a stroke. */
    @JvmStatic
    fun stroke(view: View, bgColor: String, radius: Float, width: Int, strokeColor: String) {
        view.background = GradientDrawable().apply {
            setColor(Color.parseColor(bgColor))
            // The radius and the stroke width both start in dp and are converted here.
            cornerRadius = dp2px(radius).toFloat()
            setStroke(dp2px(width), Color.parseColor(strokeColor))
        }
    }
}
