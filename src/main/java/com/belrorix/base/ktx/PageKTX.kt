/*
 * Opens the agreement and privacy pages at URLs from the remote config and confirms logout or
 * account deletion; before the config loads, both URLs read as empty.
 */
package com.belrorix.base.ktx

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.belrorix.base.vm.ConfigVM
import com.tordatix.utils.startWebAct
import constants.AppConstants
import kotlinx.coroutines.launch
import util.ToastUtils

/** Opens the user agreement (the config's agreement_url) in the web page. */
fun AppConstants.openUserAgreement() = startWebAct(ConfigVM.getConfigWithKey("agreement_url"), "用户协议")

/** Opens the privacy policy (the config's privacy_url) in the web page. */
fun AppConstants.openPrivacyPolicy() = startWebAct(ConfigVM.getConfigWithKey("privacy_url"), "隐私政策")

/**
 * The account's confirm dialog: false logs out, true deletes the account (the session then falls
 * back to a device login).
 */
fun AppConstants.openWebPage(activity: FragmentActivity, b: Boolean) {
    AlertDialog.Builder(activity)
        .setMessage(if (b) "注销后账户数据将被清除，确定注销账户吗？" else "确定退出登录吗？")
        .setNegativeButton("取消", null)
        .setPositiveButton("确定") { _, _ ->
            activity.lifecycleScope.launch {
                // Runs in the activity's lifecycleScope, so it stops if the screen is destroyed;
                // when b is true, only a false result from checkLoginState is acted on, with a
                // failure toast.
                if (!b) logout() else if (!checkLoginState()) ToastUtils.show("注销失败，请稍后重试")
            }
        }
        .show()
}
