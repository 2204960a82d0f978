/*
 * Shows the user's profile page by binding UserVM and this screen's MeVM into the layout, loading
 * a native ad into the scroll view and writing the app version into phoneText. MeVM reaches back
 * through two lambdas: actionAct returns the host activity, and actionUpdate shows the version
 * again with the flag set to true.
 */
package com.tordatix.coin.ui.fg

import com.belrorix.common.main.BaseMVVMFg
import com.tordatix.base.ktx.adNative
import com.tordatix.base.utils.BasicUtil
import com.belrorix.base.vm.UserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgMeBinding
import com.tordatix.coin.vm.MeVM
import com.tordatix.databinding.view.ViewBindingAdapter

class MeFg : BaseMVVMFg<FgMeBinding, MeVM>() {
    override fun getLayoutId() = R.layout.fg_me

    override fun initView() {
        binding.setUserVM(UserVM)
        binding.setMeVM(viewModel)
    }

    override fun onResume() {
        super.onResume()

        changeVIPStatus()
    }

    override fun initData() {
        checkAppVersion()

        BasicUtil.adNative(requireActivity(), binding.scrollView, adKey = "ad_native")
    }

    override fun createViewModel(): MeVM {
        return MeVM().apply {
            actionAct = {
                requireActivity()
            }
        }
    }

    /**
     * Runs on every resume; when BasicUtil.isAudit() is true it hides both icons, and nothing in
     * this class shows them again.
     */
    private fun changeVIPStatus() {
        if (BasicUtil.isAudit()) {
            ViewBindingAdapter.gone(binding.messageIcon, true)
            ViewBindingAdapter.gone(binding.settingsIcon, true)
        }
    }

    private fun checkAppVersion() {
        BasicUtil.showVersion(requireActivity(), binding.phoneText, false)

        viewModel.actionUpdate = {
            BasicUtil.showVersion(requireActivity(), binding.phoneText, true)
        }
    }
}
