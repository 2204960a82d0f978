// Stand-in for MagicIndicator's CommonNavigator (JitPack only): the adapter's title views side by side
// (equal shares in adjust mode, else scrolling) with its indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context) {
    private var adjustMode = false
    private var pivotScroll = false
    private var adapter: CommonNavigatorAdapter? = null
    private var indicator: IPagerIndicator? = null
    private var current = 0
    private val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
    private val frame = FrameLayout(context)
    private val titles = LinearLayout(context)

    init {
        addView(scroll, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        scroll.addView(frame, LayoutParams(WRAP_CONTENT, MATCH_PARENT))
        frame.addView(titles, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Title bounds reach the indicator after each layout.
        titles.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            indicator?.onPositionDataProvide((0 until titles.childCount).map {
                titles.getChildAt(it).run { Rect(left, top, right, bottom) }
            })
            indicator?.onPageScrolled(current, 0f, 0)
        }
    }

    fun setAdjustMode(adjust: Boolean) { adjustMode = adjust }
    fun setEnablePivotScroll(enable: Boolean) { pivotScroll = enable }

    /**
     * Titles are built once per call, and later adapter changes go unseen; the library's adapter
     * can instead notify the navigator to rebuild.
     */
    fun setAdapter(a: CommonNavigatorAdapter) {
        adapter = a
        titles.removeAllViews()
        (indicator as? View)?.let { frame.removeView(it) }
        scroll.isFillViewport = adjustMode
        for (i in 0 until a.getCount()) titles.addView(a.getTitleView(context, i) as View,
            if (adjustMode) LinearLayout.LayoutParams(0, MATCH_PARENT, 1f) else LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT))
        indicator = a.getIndicator(context)?.also { frame.addView(it as View, LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
        onPageSelected(current.coerceAtMost(maxOf(0, a.getCount() - 1)))
    }

    /**
     * Only the indicator hears scrolling; the library also tells titles they are entering or
     * leaving, and it can scroll the strip as the page moves.
     */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)

    fun onPageSelected(position: Int) {
        current = position
        val n = titles.childCount
        for (i in 0 until n) (titles.getChildAt(i) as? IPagerTitleView)?.run { if (i == position) onSelected(i, n) else onDeselected(i, n) }
        if (pivotScroll) titles.getChildAt(position)?.let { scroll.smoothScrollTo(it.left + it.width / 2 - scroll.width / 2, 0) }
    }
}
