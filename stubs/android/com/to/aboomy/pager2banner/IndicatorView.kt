// Stand-in for pager2banner's IndicatorView (com.to.aboomy.pager2banner, JitPack only): keeps the dot
// colours and layout parameters it is given; the app never attaches it.
package com.to.aboomy.pager2banner

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

/**
 * Draws nothing, unlike pager2banner's IndicatorView, which paints the dots.
 */
class IndicatorView(context: Context) : View(context) {
    var indicatorColor = Color.GRAY; private set
    var selectedColor = Color.WHITE; private set
    var params: RelativeLayout.LayoutParams? = null; private set

    fun setIndicatorColor(color: Int) = apply { indicatorColor = color }
    fun setParams(lp: RelativeLayout.LayoutParams) = apply { params = lp }
    fun setIndicatorSelectorColor(color: Int) = apply { selectedColor = color }
}
