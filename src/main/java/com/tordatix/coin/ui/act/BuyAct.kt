/*
 * Screen that binds a fresh RyPriceVM and the BuyVM to its layout, and closes itself from either
 * the action bar's back control or the view model's back callback.
 */
package com.tordatix.coin.ui.act

import com.belrorix.common.main.BaseMVVMAct
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActBuyBinding
import com.tordatix.coin.vm.BuyVM
import com.tordatix.coin.vm.RyPriceVM
import com.tordatix.coin.vm.ShareVM
import com.belrorix.view.setBackListener

class BuyAct : BaseMVVMAct<ActBuyBinding, BuyVM>() {

    override fun getLayoutId(): Int {
        return R.layout.act_buy
    }

    override fun initView() {
        binding.setPriceVm(RyPriceVM())
        binding.setVm(viewModel)
    }

    override fun initData() {
        // Set on entry so that MainAct.onResume offers BuyDialog once when the user returns.
        ShareVM.isOutWithBuy = true
        binding.actionBar.setBackListener { finish() }
    }

    override fun createViewModel(): BuyVM {
        return BuyVM().apply {
            back = { finish() }
        }
    }

}
