// Stand-in for MagicIndicator's ViewPagerHelper.bind (JitPack only): the pager's scroll and page
// changes drive the indicator.
package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

object ViewPagerHelper {
    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                indicator.onPageScrolled(position, offset, offsetPixels)
            }
            override fun onPageSelected(position: Int) { indicator.onPageSelected(position) }
            // Scroll states are dropped; the library's bind passes them to the indicator.
            override fun onPageScrollStateChanged(state: Int) {}
        })
        indicator.onPageSelected(viewPager.currentItem)
    }
}
