/*
 * Forwards to UserVM, ConfigVM, VerVM and AppConstants' page helpers, so screens reach login
 * state, remote config, web pages and version checks through one object.
 */
package com.tordatix.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.belrorix.base.ktx.checkVersion
import com.belrorix.base.ktx.openPrivacyPolicy
import com.belrorix.base.ktx.openUserAgreement
import com.belrorix.base.ktx.openWebPage
import com.belrorix.base.vm.ConfigVM
import com.belrorix.base.vm.UserVM
import com.belrorix.base.vm.VerVM
import com.tordatix.utils.Utils
import com.tordatix.utils.startWebAct
import constants.AppConstants
import kotlinx.coroutines.launch
import util.ToastUtils

/**
 * The app's entry to user state, remote config, pages and ads.
 */
object BasicUtil {
    /**
     * A LiveData not yet holding a value reads as null, which counts as logged out; isVIP treats
     * null the same way.
     */
    fun isLogin() = UserVM.getLoginLiveData().value == true

    fun isVIP() = UserVM.getVipLiveData().value == true

    fun isAudit() = ConfigVM.isAudit()

    suspend fun notifyUserInfo() = UserVM.fetchUserInfo()

    fun getConfigWithKey(key: String) = ConfigVM.getConfigWithKey(key)

    fun isEnableConfigWithKey(key: String) = ConfigVM.isEnableConfigWithKey(key)

    /** Copies the support e-mail of the server's config to the clipboard. */
    fun copyEmail() {
        // The application context is used, so no activity is needed.
        val clipboard = Utils.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("email", getConfigWithKey("email")))
        ToastUtils.show("邮箱已复制")
    }

    fun startAgreement() = AppConstants.openUserAgreement()

    fun startPrivacy() = AppConstants.openPrivacyPolicy()

    fun startFeed() = startWebAct(getConfigWithKey("feedback_url"))

    /** Asks to confirm, then deletes the account (disableCancel false) or logs out (true). */
    fun exitAccount(act: FragmentActivity, disableCancel: Boolean) = AppConstants.openWebPage(act, !disableCancel)

    /** Shows this build's version; [check] also asks the server for a newer one and offers it. */
    fun showVersion(act: FragmentActivity, tv: TextView, check: Boolean) {
        // The version is shown before any check, and the check runs in lifecycleScope, so it is
        // cancelled when the activity is destroyed.
        tv.text = "v${VerVM.versionName(act)}"
        if (check) act.lifecycleScope.launch { AppConstants.checkVersion(activity = act) }
    }
}
