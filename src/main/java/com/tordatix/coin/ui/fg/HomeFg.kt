/*
 * Builds the home screen: a two-page pager of TranslateFg pages under a tab strip with an
 * underline indicator, a banner fed with one image, and an ad placed into binding.flAd. All wiring
 * happens in initData: pager and tab strip first, banner second, ad last. The tab strip gets its
 * titles and its indicator from an anonymous CommonNavigatorAdapter. ViewPagerHelper then ties
 * strip and pager together, so a title tap moves the pager and a swipe moves the strip.
 */
package com.tordatix.coin.ui.fg

import android.graphics.Color
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.next.easynavigation.adapter.ViewPagerAdapter
import com.to.aboomy.pager2banner.IndicatorView
import com.belrorix.common.main.BaseMVVMFg
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgHomeBinding
import com.tordatix.coin.utils.AdUtil
import com.tordatix.utils.dp2px
import com.belrorix.base.vm.DefaultVM

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper

import net.lucode.hackware.magicindicator.buildins.UIUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class HomeFg : BaseMVVMFg<FgHomeBinding, DefaultVM>() {
    override fun getLayoutId(): Int {
        return R.layout.fg_home
    }

    override fun initView() {
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }

    override fun initData() {
        addFragment()
        setBanner()

        AdUtil.showBanner(requireActivity(), binding.flAd)
    }

    /**
     * Image resource ids handed to MainBannerAdapter; the list holds a single entry, so the banner
     * has only that one image to show.
     */
    private fun getBanner(): ArrayList<Int> {
        return arrayListOf(
            R.mipmap.ic_main_banner_1,
        )
    }

    private fun setBanner() {
        //进行IndicatorView的相关设置
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        IndicatorView(requireContext())
            .setIndicatorColor(Color.DKGRAY)
            .setParams(layoutParams)  //指示器View的LayoutParams
            .setIndicatorSelectorColor(Color.WHITE)

        //若是为指示器View设置背景色，可设置layoutParams的一些属性来确定其显示位置
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.bottomMargin = dp2px(63)

        val adapter = com.tordatix.coin.ui.adapter.MainBannerAdapter(getBanner())
        binding.banner.setAdapter(adapter)
    }

    private fun addFragment() {
        // Page order here fixes tab order: TranslateFg(0) is the first page and pairs with
        // mDataList[0], TranslateFg(1) is the second and pairs with mDataList[1].
        binding.viewPager.setAdapter(ViewPagerAdapter(
            childFragmentManager, listOf(
                TranslateFg(0),
                TranslateFg(1),
            )
        ))

        // One title per page, in page order; keep its size equal to the pager's page count, since
        // getCount reads it and a title click passes its index straight to setCurrentItem.
        val mDataList = arrayOf("与猫咪对话", "与狗狗对话")
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setAdjustMode(true)
        commonNavigator.setEnablePivotScroll(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount() = mDataList.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = SimplePagerTitleView(context)
                colorTransitionPagerTitleView.paint.isFakeBoldText = true
                colorTransitionPagerTitleView.text = mDataList[index]

                colorTransitionPagerTitleView.normalColor = Color.parseColor("#8F6A51")
                // The selected title color equals the indicator line color set in getIndicator, so
                // the active tab and its underline match.
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#4D2A12")
                colorTransitionPagerTitleView.textSize = 18f

                // A tap jumps the pager to this title's index; the strip then follows through the
                // ViewPagerHelper binding below.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.viewPager.setCurrentItem(index)
                }

                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // With MODE_EXACTLY the line keeps the fixed lineWidth of 40dp instead of
                // following the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = dp2px(40f).toFloat()

                //Y轴偏移量，将3dp转换为像素
                indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.roundRadius = dp2px(2f).toFloat()  //指示器线条圆角
                indicator.setColors(Color.parseColor("#4D2A12"))
                return indicator
            }
        })
        binding.indicator.navigator = commonNavigator

        // Forwards the pager's scroll and selection events to the strip, so swipes slide the
        // underline and recolor the titles.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }
}
