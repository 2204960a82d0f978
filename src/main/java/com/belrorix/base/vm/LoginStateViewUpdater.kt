/*
 * Refreshes the tip view via UserVM.bindTipText and does not use its Boolean argument.
 */
package com.belrorix.base.vm

import android.widget.TextView

class LoginStateViewUpdater(private val tipView: TextView) : (Boolean?) -> Unit {

    override fun invoke(isVip: Boolean?) {
        UserVM.bindTipText(tipView)
    }
}
