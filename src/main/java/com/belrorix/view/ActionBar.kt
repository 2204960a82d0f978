/*
 * Builds the title bar in code at a fixed 48dp height, and exposes its back and title views to the
 * binding adapters and the click extension below.
 */
package com.belrorix.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belrorix.common.R
import viewext.setGone
import viewext.setOnClick

/** A title bar: a back button on the left and a centred title. */
class ActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * 48dp in pixels; at density 2.0 this is 96, and the quarter padding of 24 on each side leaves
     * a 48-pixel icon.
     */
    private val size = (48 * resources.displayMetrics.density).toInt()
    val backView = ImageView(context).apply {
        setImageResource(R.mipmap.icon_web_view_back)
        setPadding(size / 4, size / 4, size / 4, size / 4)
    }
    val titleView = TextView(context).apply { textSize = 17f }

    init {
        minimumHeight = size
        addView(backView, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        // Centred in the whole bar rather than in the space beside the back button, so a long
        // title can run under it.
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

/** Binding adapters of [ActionBar]. */
object ActionBarHelper {
    /** Like the ui_view bindings' visibility flags, true hides the back button. */
    @JvmStatic
    fun setBackVisible(bar: ActionBar, gone: Boolean) = bar.backView.setGone(gone)

    @JvmStatic
    fun setTitle(bar: ActionBar, title: String) {
        bar.titleView.text = title
    }
}

/** Runs the block when the back button is tapped. */
fun ActionBar.setBackListener(block: () -> Unit) = backView.setOnClick(block)
