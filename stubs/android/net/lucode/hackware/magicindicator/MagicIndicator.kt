// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only): hosts a navigator
// (here always a CommonNavigator) and passes the pager's scroll and selection to it.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var navigator: CommonNavigator? = null
        set(value) {
            if (field === value) return
            removeAllViews()
            field = value
            value?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)

    /**
     * No onPageScrollStateChanged here, unlike the library's MagicIndicator, so scroll states
     * never reach the navigator.
     */
    fun onPageSelected(position: Int) = navigator?.onPageSelected(position)
}
