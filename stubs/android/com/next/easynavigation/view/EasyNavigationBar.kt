// Stand-in for EasyNavigationBar (com.next.easynavigation, JitPack only): a content area showing one
// fragment at a time above a row of tabs (icon + title), set up through its builder.
package com.next.easynavigation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class EasyNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Tab click listener; a true return intercepts the click. */
    interface OnTabClickListener {
        fun onTabSelectEvent(view: View?, position: Int): Boolean
        fun onTabReSelectEvent(view: View?, position: Int): Boolean
    }

    var titles: Array<String> = emptyArray(); private set
    var fragments: List<Fragment> = emptyList(); private set
    var fragmentManager: FragmentManager? = null; private set
    var selectIcons = IntArray(0); private set
    var normalIcons = IntArray(0); private set
    /**
     * This value is stored only: the content is a plain frame that switches fragments, so pages
     * never swipe, whereas the library's pager lets them be swiped when this is true.
     */
    var canScroll = false; private set
    // Message badge settings (position, text size, size, colour): kept; the app never shows a badge.
    var msgPointLeft = 0; private set
    var msgPointTop = 0; private set
    var msgPointTextSize = 0; private set
    var msgPointSize = 0f; private set
    var msgPointColor = Color.RED; private set
    var navigationBackground = Color.WHITE; private set
    var lineHeight = 1; private set
    var lineColor = Color.parseColor("#DDDDDD"); private set
    var selectTextColor = Color.BLACK; private set
    var normalTextColor = Color.GRAY; private set
    var tabTextSize = 12f; private set
    var iconSize = 24f; private set
    var navigationHeight = 60f; private set
    var listener: OnTabClickListener? = null; private set
    var selectedPosition = -1; private set

    // A fixed id, so the fragments a re-created screen restores find their container again.
    private val content = FrameLayout(context).apply { id = CONTENT_ID }
    private val tabRow = LinearLayout(context)
    private val tabs = ArrayList<View>()

    init { orientation = VERTICAL }

    fun titleItems(titles: Array<String>) = apply { this.titles = titles }
    fun fragmentList(fragments: List<Fragment>) = apply { this.fragments = fragments }
    fun fragmentManager(fm: FragmentManager) = apply { fragmentManager = fm }
    fun selectIconItems(icons: IntArray) = apply { selectIcons = icons }
    fun normalIconItems(icons: IntArray) = apply { normalIcons = icons }
    fun canScroll(canScroll: Boolean) = apply { this.canScroll = canScroll }
    fun msgPointLeft(left: Int) = apply { msgPointLeft = left }
    fun msgPointTop(top: Int) = apply { msgPointTop = top }
    fun msgPointTextSize(textSize: Int) = apply { msgPointTextSize = textSize }
    fun msgPointSize(size: Float) = apply { msgPointSize = size }
    fun navigationBackground(color: Int) = apply { navigationBackground = color }
    fun msgPointColor(color: Int) = apply { msgPointColor = color }
    fun setOnTabClickListener(l: OnTabClickListener) = apply { listener = l }
    fun lineHeight(height: Int) = apply { lineHeight = height }
    fun selectTextColor(color: Int) = apply { selectTextColor = color }
    fun normalTextColor(color: Int) = apply { normalTextColor = color }

    /** Builds the content area and the tab row, then shows the first tab; restored tab fragments are reused. */
    fun build() = apply {
        fragments = fragments.mapIndexed { i, f -> fragmentManager?.findFragmentByTag(TAG + i) ?: f }
        removeAllViews(); tabs.clear(); tabRow.removeAllViews(); selectedPosition = -1
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(View(context).apply { setBackgroundColor(lineColor) }, LayoutParams(LayoutParams.MATCH_PARENT, lineHeight))
        tabRow.setBackgroundColor(navigationBackground)
        addView(tabRow, LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)))
        for (i in titles.indices) {
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL; gravity = Gravity.CENTER
                addView(ImageView(context), LayoutParams(dp(iconSize), dp(iconSize)))
                addView(TextView(context).apply { text = titles[i]; setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize) },
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                setOnClickListener { onTabClick(this, i) }
            }
            tabs.add(tab)
            tabRow.addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        if (titles.isNotEmpty()) select(0)
    }

    private fun onTabClick(tab: View, position: Int) {
        if (position == selectedPosition) { listener?.onTabReSelectEvent(tab, position); return }
        if (listener?.onTabSelectEvent(tab, position) == true) return
        select(position)
    }

    private fun select(position: Int) {
        tabs.forEachIndexed { i, tab ->
            val on = i == position
            tab as LinearLayout
            val icons = if (on) selectIcons else normalIcons
            if (i < icons.size) (tab.getChildAt(0) as ImageView).setImageResource(icons[i])
            (tab.getChildAt(1) as TextView).setTextColor(if (on) selectTextColor else normalTextColor)
        }
        val fm = fragmentManager
        if (fm != null && position < fragments.size) {
            val t = fm.beginTransaction()
            fragments.forEachIndexed { i, other -> if (i != position && other.isAdded) t.hide(other) }
            val f = fragments[position]
            if (f.isAdded) t.show(f) else t.add(content.id, f, TAG + position)
            t.commitAllowingStateLoss()
        }
        selectedPosition = position
    }

    private companion object {
        const val CONTENT_ID = 0x00ea5e01
        const val TAG = "easy_navigation_"
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics).toInt()
}
