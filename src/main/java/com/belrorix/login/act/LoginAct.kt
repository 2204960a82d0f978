/*
 * Login screen that reads Intent extras to choose a night or light look, optional custom
 * background colors or image, and whether the QQ entry is hidden, then builds the consent line
 * whose checkbox gates both login buttons. initData applies insets and then runs theme, WeChat and
 * QQ setup; the theme step also fills the ViewModel's subtitle, icon and footer. Both login clicks
 * share the public agreed flag, which starts false, and one loading dialog. Success dismisses the
 * dialog and finishes the activity, while failure only dismisses it. Activity results go to
 * ActivityResultDispatcher before the superclass sees them.
 */
package com.belrorix.login.act

import android.content.Intent
import android.graphics.Color
import androidx.appcompat.widget.LinearLayoutCompat
import auth.qqLogin
import auth.wechatLogin
import com.belrorix.base.ktx.openPrivacyPolicy
import com.belrorix.base.ktx.openUserAgreement
import com.belrorix.common.bean.user.UserLoginBean
import com.belrorix.common.main.BaseMVVMAct
import com.belrorix.login.R
import com.belrorix.login.databinding.ActLoginBinding
import com.belrorix.login.vm.LoginVM
import constants.AppConstants
import dialog.LoadingDialog
import viewext.setGone
import viewext.setGradient
import viewext.setOnClick
import result.ActivityResultDispatcher
import span.ClickableSpanHelper
import systembar.StatusBarUtils
import insets.ViewInsetsHelper
import util.ActivityNavigator
import util.AgreementConfig
import util.ToastUtils

/**
 * 登录页：QQ / 微信登录入口与协议勾选。
 */
class LoginAct : BaseMVVMAct<ActLoginBinding, LoginVM>() {

    /** 记录用户当前是否已勾选“同意协议”。 */
    var agreed = false

    /** 登录过程中显示的 loading。 */
    private val loadingDialog = LoadingDialog()

    override fun getLayoutId() = R.layout.act_login

    override fun createViewModel() = LoginVM()

    override fun initView() {
        binding.viewModel = viewModel // 把 ViewModel 交给布局绑定。
    }

    override fun initData() {
        val rootContainer = binding.rootFrame
        // Insets are applied to the same root container whose background setupTheme later
        // replaces.
        ViewInsetsHelper.applyInsets(rootContainer)

        setupTheme()
        setupWechatLogin()
        setupQqLogin()

        // Cancel closes the screen with no login attempt.
        binding.cancelText.setOnClick {
            finish()
        }
    }

    fun setupQqLogin() {
        val qqCard: LinearLayoutCompat = binding.cardLayoutA
        // The extra defaults to false, so the QQ entry is visible unless the caller passes true.
        val shouldHideQq = intent.getBooleanExtra(EXTRA_GONE_QQ, false)
        qqCard.setGone(shouldHideQq) // 根据 Intent 控制 QQ 登录入口显隐。
        qqCard.setOnClick {
            if (!agreed) {
                ToastUtils.show("请同意隐私政策和用户协议")
                return@setOnClick
            }
            loadingDialog.show(this) // 授权开始即弹出 loading。

            // On success the loading is closed and the screen finishes; on failure only the
            // loading closes, so the screen stays open and agreed stays true for a retry.
            AppConstants.qqLogin(this,
                { _: UserLoginBean ->
                    loadingDialog.dismiss()
                    this@LoginAct.finish()
                },
                { _: Throwable ->
                    loadingDialog.dismiss()
                })
        }
    }

    fun setupWechatLogin() {
        binding.cardLayoutB.setOnClick {
            if (!agreed) {
                ToastUtils.show("请同意隐私政策和用户协议")
                return@setOnClick
            }
            loadingDialog.show(this)
            // Unlike the QQ call, no activity is passed here; the callbacks behave the same as in
            // the QQ flow.
            AppConstants.wechatLogin(
                { _: UserLoginBean ->
                    loadingDialog.dismiss()
                    finish()
                },
                { _: Throwable ->
                    loadingDialog.dismiss()
                }
            )
        }
    }

    fun setupTheme() {
        // The extra defaults to true, so a missing extra gives the black night look.
        val isNightTheme = intent.getBooleanExtra(EXTRA_NIGHT, true)
        if (!isNightTheme) { // 非夜间主题 → 渐变背景 + 黑色文字。
            binding.run {
                agreeInfoText.setTextColor(Color.BLACK)
                cancelText.setTextColor(Color.BLACK)
                titleText.setTextColor(Color.BLACK)
                rootFrame.setGradient("#FFECFBF7", "#FFFCF6E7")
                nightImage.setGone(true)
            }
        } else { // 夜间主题：纯黑背景与状态栏。
            binding.rootFrame.setBackgroundColor(Color.BLACK)
            StatusBarUtils.setStatusBarColor(this, Color.BLACK)
        }

        // A non-empty first color overrides the theme background and hides nightImage. Two colors
        // give a gradient, and one color gives a solid fill. bgRes is used only when no first
        // color is given, with -1 meaning none.
        val firstColor = intent.getStringExtra(EXTRA_COLOR_FIRST)
        val secondColor = intent.getStringExtra(EXTRA_COLOR_SECOND)
        val bgRes = intent.getIntExtra(EXTRA_BG_RES, -1)
        if (!firstColor.isNullOrEmpty()) {
            binding.nightImage.setGone(true)
            if (!secondColor.isNullOrEmpty()) {
                binding.rootFrame.setGradient(firstColor, secondColor)
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as "red1".
                binding.rootFrame.setBackgroundColor(Color.parseColor(firstColor))
            }
        } else if (bgRes != -1) {
            // The image is shown again even if the light branch above hid it.
            binding.nightImage.setGone(false)
            binding.nightImage.setBackgroundResource(bgRes)
        }

        viewModel.subtitle.value = AgreementConfig.Defaults.getSubtitle()
        viewModel.icon.value = AgreementConfig.Defaults.getIcon()
        viewModel.footer.value = AgreementConfig.Defaults.getFooter()

        // Text is appended, not set, so this must run once per view. initData calls it once.
        binding.agreeInfoText.run {
            append("我已阅读并同意")
            with(ClickableSpanHelper) {
                appendClickable("《用户协议》") {
                    AppConstants.openUserAgreement()
                }
            }
            append("和")
            with(ClickableSpanHelper) {
                appendClickable("《隐私政策》") {
                    AppConstants.openPrivacyPolicy()
                }
            }
        }

        // The icon is chosen from the old value before the flip, so an unchecked box shows the
        // selected icon after the tap.
        binding.selectImage.setOnClick {
            if (agreed) {
                binding.selectImage.setImageResource(R.drawable.ic_wechat_login_un_select)
            } else {
                binding.selectImage.setImageResource(R.drawable.ic_login_select)
            }
            agreed = !agreed // 切换勾选态。
        }

        // After opening LoginInnerAct this screen finishes. Returning false leaves the long click
        // unconsumed.
        binding.bgImage.setOnLongClickListener {
            ActivityNavigator.startAct(LoginInnerAct::class.java) // 长按跳转到 LoginInnerAct。
            finish()
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The dispatcher gets the result before the superclass.
        ActivityResultDispatcher.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * These are the Intent extra keys that callers set to configure this screen.
     */
    companion object {
        const val EXTRA_COLOR_FIRST = "INTENT_COLOR_FIRST"
        const val EXTRA_COLOR_SECOND = "INTENT_COLOR_SECOND"
        const val EXTRA_BG_RES = "INTENT_BG_RES"
        const val EXTRA_GONE_QQ = "INTENT_GONE_QQ"
        const val EXTRA_NIGHT = "NIGHT"
    }
}
