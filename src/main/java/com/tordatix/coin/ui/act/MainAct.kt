/*
 * Hosts the bottom tab bar built from MainVM's titles, fragments and icons, and requests
 * interstitial ads on startup through AdUtil, on each tab selection and after each finished hot
 * start. On first launch it grants free uses, taking the count from remote config or defaulting to
 * one. When it resumes with ShareVM.isOutWithBuy set, which BuyAct does, it clears the flag and,
 * if the config switch allows, offers BuyDialog, whose main action opens BuyAct again.
 */
package com.tordatix.coin.ui.act

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.next.easynavigation.view.EasyNavigationBar
import com.tordatix.base.ktx.adInterstitial
import com.tordatix.base.utils.BasicUtil
import com.belrorix.base.vm.AdVM
import com.belrorix.common.main.BaseMVVMAct
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActMainBinding
import com.tordatix.coin.ui.dialog.BuyDialog
import com.tordatix.coin.utils.AdUtil
import com.tordatix.coin.utils.FreeSizeUtil
import com.tordatix.coin.vm.MainVM
import com.tordatix.coin.vm.ShareVM
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spPutBoolean
import com.tordatix.topon.impl.AdAutoListener
import util.ActivityNavigator.startAct

class MainAct : BaseMVVMAct<ActMainBinding, MainVM>(), AdAutoListener,
    EasyNavigationBar.OnTabClickListener {
    private fun addFragment() {
        binding.navigationBar
            .titleItems(viewModel.tabText)//文本
            .fragmentList(viewModel.fragments)//碎片集合
            .fragmentManager(supportFragmentManager)//Fragment管理器
            .selectIconItems(viewModel.selectIcon)//选中的图标
            .normalIconItems(viewModel.normalIcon)//未选中的图标
            .canScroll(false)
            .msgPointLeft(-10)
            .msgPointTop(-10)
            .msgPointTextSize(9)
            .msgPointSize(18f)
            .navigationBackground(Color.WHITE)
            .msgPointColor(Color.parseColor("#FF8787"))
            .setOnTabClickListener(this)//TAB 切换监听器
            .lineHeight(0)
            .selectTextColor(Color.parseColor("#7B5023"))
            .normalTextColor(Color.parseColor("#C5B6AB"))
            .build()
    }

    /**
     * The flag is written before the grant, so the grant runs at most once per stored preferences;
     * an empty config value grants 1, otherwise the value is parsed as an Int, so "3" adds 3.
     */
    private fun getFreeSize() {
        if (spGetBoolean("sp_constant.KEY_IS_USE_FIRST_FREE_STATUS")) {
            return
        }
        spPutBoolean("sp_constant.KEY_IS_USE_FIRST_FREE_STATUS", true)
        val freeStr = BasicUtil.getConfigWithKey("free_use_size")
        if (TextUtils.isEmpty(freeStr)) {
            FreeSizeUtil.addFreeSize(1)
        } else {
            FreeSizeUtil.addFreeSize(freeStr.toInt())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_main
    }

    override fun initView() {
        binding.setVm(viewModel)
    }

    override fun initData() {
        addFragment()
        getFreeSize()
        AdUtil.showMainInsert(this)
        // Each finished hot start shows one interstitial: the flag is taken as it is shown.
        AdVM.hotStartFinished.observe(this) { if (it) { AdVM.hotStartFinished.value = false; onAdInsertFromHot() } }
    }

    override fun onAdInsertFromHot() {
        BasicUtil.adInterstitial(this, "ad_insert_hot")
    }

    /**
     * Every tab selection requests an interstitial under the tab placement key.
     */
    override fun onTabSelectEvent(view: View?, position: Int): Boolean {
        BasicUtil.adInterstitial(this, "ad_insert_tab")
        return false
    }

    /**
     * Reselecting the current tab shows no ad.
     */
    override fun onTabReSelectEvent(view: View?, position: Int): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Reading and clearing the flag here means the dialog is offered once per return from
        // BuyAct, not on every resume.
        if (ShareVM.isOutWithBuy) {
            ShareVM.isOutWithBuy = false
            if (BasicUtil.isEnableConfigWithKey("is_show_ad_free_use")) {
                BuyDialog().showDialog(this) {
                    startAct(BuyAct::class.java)
                }
            }
        }
    }

    override fun createViewModel(): MainVM {
        return MainVM()
    }
}
