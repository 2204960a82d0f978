/*
 * Shows a username login screen that will not submit until the user ticks an agreement checkbox.
 * initData styles the views and fills the view model's subtitle, icon and footer from
 * AgreementConfig defaults. It also builds the agreement sentence with two clickable spans and
 * wires the checkbox and the submit area. initView hands the view model to the binding. A
 * successful login closes the screen, while a failed one leaves it open.
 */
package com.belrorix.login.act

import android.graphics.Color
import com.belrorix.common.main.BaseMVVMAct
import com.belrorix.login.R
import com.belrorix.login.databinding.ActLoginInnerBinding
import com.belrorix.login.vm.LoginVM
import constants.AppConstants
import dialog.LoadingDialog
import span.ClickableSpanHelper
import viewext.setGradient
import viewext.setOnClick
import viewext.setGone
import insets.ViewInsetsHelper
import util.AgreementConfig
import util.ToastUtils
import com.belrorix.base.ktx.loginWithUsername
import com.belrorix.base.ktx.openPrivacyPolicy
import com.belrorix.base.ktx.openUserAgreement

open class LoginInnerAct : BaseMVVMAct<ActLoginInnerBinding, LoginVM>() {
    /**
     * Holds the checkbox state. It starts unticked, so the submit handler rejects every attempt
     * until selectIcon has been tapped an odd number of times.
     */
    private var agreed: Boolean = false
    /**
     * One dialog instance is reused across attempts. It is shown before each login request and
     * dismissed in both the success and the failure callback.
     */
    private val loading = LoadingDialog()

    override fun getLayoutId(): Int {
        return R.layout.act_login_inner
    }

    override fun createViewModel(): LoginVM {
        return LoginVM()
    }

    override fun initData() {
        ViewInsetsHelper.applyInsets(binding.rootFrame)

        // Tapping submitText closes the screen without attempting a login.
        binding.submitText.setOnClick {
            finish()
        }
        binding.codeText.setTextColor(Color.BLACK)
        binding.submitText.setTextColor(Color.BLACK)
        binding.hintText.setTextColor(Color.BLACK)
        binding.rootFrame.setGradient("#FFECFBF7", "#FFFCF6E7")
        binding.leftIcon.setGone(true)

        // Writes to the view model's LiveData fields, which the binding receives in initView.
        viewModel.subtitle.value = AgreementConfig.Defaults.getSubtitle()
        viewModel.icon.value = AgreementConfig.Defaults.getIcon()
        viewModel.footer.value = AgreementConfig.Defaults.getFooter()

        // Builds the agreement sentence by appending plain text and two clickable spans in order.
        // The first span opens the user agreement and the second opens the privacy policy.
        binding.codeText.apply {
            append("\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f")
            ClickableSpanHelper.setClickableSpan(
                this,
                "\u300a\u7528\u6237\u534f\u8bae\u300b",
                onClick = {
                    // 用户协议点击事件
                    AppConstants.openUserAgreement()

                },
            )
            append("\u548c")
            ClickableSpanHelper.setClickableSpan(
                this,
                "\u300a\u9690\u79c1\u653f\u7b56\u300b",
                onClick = {
                    // 隐私政策点击事件
                    AppConstants.openPrivacyPolicy()
                },
            )

        }

        // Picks the image for the state after the toggle. When agreed is currently true the
        // unselected image is set, and then the flag flips to false.
        binding.selectIcon.setOnClick {
            if (agreed) {
                binding.selectIcon.setImageResource(R.drawable.ic_wechat_login_un_select)
            } else {
                binding.selectIcon.setImageResource(R.drawable.ic_login_select)
            }
            agreed = !agreed
        }

        binding.formLayout.setOnClick {

            // Checks run in order: agreement first, then an empty username. Each shows a toast and
            // returns before any request is made. Text made only of spaces is not empty and
            // passes.
            if (!agreed) {
                ToastUtils.show("\u8bf7\u540c\u610f\u9690\u79c1\u653f\u7b56\u548c\u7528\u6237\u534f\u8bae")
                return@setOnClick
            }

            val value = binding.inputEdit.text.toString()
            if (value.isEmpty()) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u8d26\u53f7")
                return@setOnClick
            }

            loading.show(this)

            // On success the dialog is dismissed and the screen finishes. On failure the error's
            // message is shown, the dialog is dismissed, and the screen stays open for another
            // try.
            AppConstants.loginWithUsername(
                username = value,
                onSuccess = {
                    loading.dismiss()
                    finish()
                },
                failed = {
                    ToastUtils.show(it.message.toString())
                    loading.dismiss()
                }
            )
        }
    }

    override fun initView() {
        binding.viewModel = viewModel
    }

}
