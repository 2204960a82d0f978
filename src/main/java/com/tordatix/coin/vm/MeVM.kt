/*
 * Handles the Me page's clicks, mostly by forwarding to BasicUtil; the host must assign actionAct
 * and actionUpdate before the clicks that invoke them, as both are lateinit.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.belrorix.common.main.BaseVM
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.ui.act.BuyAct
import util.ActivityNavigator.startAct
import com.tordatix.wechat.ktx.startWechatAct
import kotlinx.coroutines.launch

class MeVM : BaseVM() {
    lateinit var actionAct: () -> FragmentActivity
    lateinit var actionUpdate: suspend () -> Unit

    fun clickEmail() {
        BasicUtil.copyEmail()
    }

    fun startAgreement() {
        BasicUtil.startAgreement()
    }

    fun startPrivacy() {
        BasicUtil.startPrivacy()
    }

    fun clickAsk() {
        BasicUtil.startFeed()
    }

    fun clickLogin() {
        if (BasicUtil.isLogin())return
        BasicUtil.startWechatAct(false,"#FFF4E6")
    }

    fun clickBuy() {
        startAct(BuyAct::class.java)
    }

    fun clickClearAccount() {
        // Clear and exit differ only in disableCancel: false here, true for exit.
        BasicUtil.exitAccount(actionAct.invoke(), disableCancel = false)
    }

    fun clickExitAccount() {
        BasicUtil.exitAccount(actionAct.invoke(), disableCancel = true)
    }

    fun clickVersion() {
        // Runs in viewModelScope, so actionUpdate is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            actionUpdate.invoke()
        }
    }
}
