// Stand-in for MagicIndicator's SimplePagerTitleView (JitPack only): a title in normalColor, or
// selectedColor while its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import indicatorutil.IndicatorDensity
import navigatorbase.PagerTitleView

open class SimplePagerTitleView(context: Context?) : TextView(context), PagerTitleView {
    var normalColor = 0
    var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        val p = IndicatorDensity.dpToPx(context, 10.0)
        setPadding(p, 0, p, 0)
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)
    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)
}
