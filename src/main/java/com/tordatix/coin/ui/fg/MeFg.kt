package com.tordatix.coin.ui.fg

import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.ktx.adNative
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgMeBinding
import com.tordatix.coin.vm.MeVM
import com.tordatix.databinding.view.ViewBindingAdapter

class MeFg : BaseMVVMFragment<FgMeBinding, MeVM>() {
    override fun getContentViewId() = R.layout.fg_me

    override fun doDataBind() {
        binding.setUserVM(CommonUserVM)
        binding.setMeVM(viewModel)
    }

    /**
     * Checked on every resume, not only when the view is created, so the audit state is read again
     * when the tab comes back.
     */
    override fun onResume() {
        super.onResume()

        changeVIPStatus()
    }

    override fun onViewCreated() {
        checkAppVersion()

        BasicUtil.adNative(requireActivity(), binding.fl, adKey = "ad_native")
    }

    override fun createViewModel(): MeVM {
        return MeVM().apply {
            // The ViewModel gets a lambda instead of an activity. requireActivity runs only when
            // the lambda is called and throws if the fragment is not attached then.
            setActionAct {
                requireActivity()
            }
        }
    }

    private fun changeVIPStatus() {
        // Only ever hides the VIP views. Nothing here shows them again.
        if (BasicUtil.isAudit()) {
            ViewBindingAdapter.gone(binding.imageVipStatus, true)
            ViewBindingAdapter.gone(binding.imgVipBuy, true)
        }
    }

    private fun checkAppVersion() {
        // First shows the version with false. The update action shows it again with true.
        BasicUtil.showVersion(requireActivity(), binding.tvVersion, false)

        viewModel.setActionUpdate {
            BasicUtil.showVersion(requireActivity(), binding.tvVersion, true)
        }
    }
}
