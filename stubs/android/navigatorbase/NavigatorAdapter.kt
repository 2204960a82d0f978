// Stand-in for MagicIndicator's CommonNavigatorAdapter, IPagerTitleView and IPagerIndicator (JitPack
// only), under the names the app imports.
package navigatorbase

import android.content.Context
import android.graphics.Rect

abstract class NavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context?, index: Int): PagerTitleView
    abstract fun getIndicator(context: Context?): PagerIndicator?
}

/** A title view (a View) told when its page is selected. */
interface PagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}

/** An indicator view drawn over the titles; positions are the titles' bounds. */
interface PagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPositionDataProvide(positions: List<Rect>)
}
