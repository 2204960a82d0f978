/*
 * Shows an account screen whose refund section stays hidden until a user config fetched from the
 * server allows it. initData sets up insets and the click handlers, then starts the config
 * request. The response is stored in userConfig, which refund() later reads. A successful refund
 * hides the section again and, after 2000 ms, reloads user info.
 */
package com.belrorix.login.act

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belrorix.base.ktx.openWebPage
import com.belrorix.base.ktx.requestUserConfig
import com.belrorix.base.ktx.requestUserInfo
import com.belrorix.base.vm.DefaultVM
import com.belrorix.common.bean.user.UserConfigBean
import com.belrorix.common.main.BaseMVVMAct
import com.belrorix.login.R
import com.belrorix.login.databinding.ActAccountBinding
import com.belrorix.view.setBackListener
import java.net.URLEncoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import constants.AppConstants
import systembar.applyNavigationBarMargin
import systembar.applyStatusBarPadding
import util.runDelayed
import util.ToastUtils.show
import pay.refund

internal open class AccountAct : BaseMVVMAct<ActAccountBinding, DefaultVM>() {

    /**
     * Null until fetchUserConfig succeeds, so taps on the refund cell before the response arrives
     * return early and do nothing.
     */
    private var userConfig: UserConfigBean? = null

    override fun createViewModel() = DefaultVM()

    override fun getLayoutId() = R.layout.act_account

    override fun initView() {}

    override fun initData() {
        applyNavigationBarMargin(binding.cornerLayoutA)
        applyStatusBarPadding(binding.actionBar)
        binding.actionBar.setBackListener { finish() }
        // Hidden up front because fetchUserConfig only changes visibility on success, so a failed
        // request leaves the section invisible.
        binding.cornerLayoutB.visibility = View.GONE
        fetchUserConfig()
        binding.vipCell.setOnClickListener { refund() }
        binding.logoutCell.setOnClickListener { AppConstants.openWebPage(this, false) }
        binding.exitCell.setOnClickListener { AppConstants.openWebPage(this, true) }
    }

    private fun fetchUserConfig() {
        // Bound to the activity lifecycle, so the request is cancelled if the screen is destroyed
        // first.
        lifecycleScope.launch {
            val res = AppConstants.requestUserConfig()
            if (res.isSuccess) {
                userConfig = res.getOrThrow().data
                // The refund entry is only shown when the server asks for confirmation
                if (userConfig?.refundConfirm == 1) binding.cornerLayoutB.visibility = View.VISIBLE else binding.cornerLayoutB.visibility = View.GONE
            }
        }
    }

    private fun refund() {
        val conf = userConfig ?: return
        val pkgInfo = conf.pkgInfo
        val mchId = conf.mchId
        // No refund request is sent unless both values are present.
        if (pkgInfo == null || mchId == null)return
        AppConstants.refund(pkgInfo = URLEncoder.encode(pkgInfo, "UTF-8"), success = {
            show("退款成功！已退款至微信零钱")
            binding.cornerLayoutB.visibility = View.GONE
            runDelayed(2000){refreshAccount()}
        }, failure = { show(it.message.toString()) })
    }


    private fun refreshAccount() {
        // MainScope is not tied to this activity, so the user info request still runs if the
        // screen has finished during the delay.
        MainScope().launch {
            AppConstants.requestUserInfo()
        }
    }

}
