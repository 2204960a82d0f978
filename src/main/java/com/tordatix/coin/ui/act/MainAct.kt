package com.tordatix.coin.ui.act

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.next.easynavigation.view.EasyNavigationBar
import com.tordatix.base.ktx.adInterstitial
import com.tordatix.base.utils.BasicUtil
import com.belrorix.base.vm.AdVM
import com.belrorix.common.main.BaseMVVMAct as BaseMainAct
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

class MainAct : BaseMainAct<ActMainBinding, MainVM>(), AdAutoListener,
    EasyNavigationBar.Oooo0_2 {
    private fun addFragment() {
        binding.navigationBar
            .o0000oO(viewModel.tabText)//文本
            .OoooO0O(viewModel.fragments)//碎片集合
            .OoooO(supportFragmentManager)//Fragment管理器
            .o0OOO0o(viewModel.selectIcon)//选中的图标
            .oo000o(viewModel.normalIcon)//未选中的图标
            .OooOoO(false)
            .ooOO(-10)
            .o00Ooo(-10)
            .o00Oo0(9)
            .o00O0O(18f)
            .OoooooO(Color.WHITE)
            .o000000(Color.parseColor("#FF8787"))
            .o00000OO(this)//TAB 切换监听器
            .o0OoOo0(0)
            .o0O0O00(Color.parseColor("#7B5023"))
            .o00oO0o(Color.parseColor("#C5B6AB"))
            .OooOo0()
    }

    /**
     * Grants the starting free uses once per stored preferences. The flag is written before the
     * config is parsed, so a non-numeric "free_use_size" throws and the grant is never retried.
     */
    private fun getFreeSize() {
        if (spGetBoolean("sp_constant.KEY_IS_USE_FIRST_FREE_STATUS")) {
            return
        }
        spPutBoolean("sp_constant.KEY_IS_USE_FIRST_FREE_STATUS", true)
        val freeStr = BasicUtil.getConfigWithKey("free_use_size")
        // A missing or empty config value falls back to one free use.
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

    override fun onTabSelectEvent(view: View?, position: Int): Boolean {
        // Every tab selection requests the "ad_insert_tab" interstitial.
        BasicUtil.adInterstitial(this, "ad_insert_tab")
        return false
    }

    override fun onTabReSelectEvent(view: View?, position: Int): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the dialog is shown, so leaving BuyAct offers the dialog only
        // once. Remote config "is_show_ad_free_use" can turn it off.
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
