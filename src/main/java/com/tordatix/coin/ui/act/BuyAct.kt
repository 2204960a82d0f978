package com.tordatix.coin.ui.act

import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActBuyBinding
import com.tordatix.coin.vm.BuyVM
import com.tordatix.coin.vm.RyPriceVM
import com.tordatix.coin.vm.ShareVM
import com.tordatix.ui.view.ActionBarAdapter

class BuyAct : BaseMVVMActivity<ActBuyBinding, BuyVM>() {

    override fun getContentViewId(): Int {
        return R.layout.act_buy
    }

    override fun doDataBind() {
        // Each data bind gets a new price view model; only the page view model is kept.
        binding.setPriceVm(RyPriceVM())
        binding.setVm(viewModel)
    }

    override fun onCreate() {
        // Tells MainAct, on its next onResume, to offer BuyDialog once after this screen closes.
        ShareVM.isOutWithBuy = true
        ActionBarAdapter.setBack(binding.actionBar) { finish() }
    }

    override fun createViewModel(): BuyVM {
        return BuyVM().apply {
            setBack { finish() }
        }
    }

}
