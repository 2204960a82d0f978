/*
 * Sets up a bound dialog with the buy-must layout and attaches BuyMustDialogShowAction, passing
 * the caller's callback through so that confirm dismisses the dialog and then runs it.
 */
package com.tordatix.coin.ui.dialog

import com.tordatix.coin.R
import com.tordatix.coin.databinding.DialogBuyMustBinding
import com.tordatix.dialog.CommonBindDialog

internal class BuyMustDialogShowConfig(private val action: () -> Unit) :
    ((CommonBindDialog<DialogBuyMustBinding>) -> Unit) {
    override fun invoke(bindDialog: CommonBindDialog<DialogBuyMustBinding>) {
        bindDialog.run {
            setLayout(R.layout.dialog_buy_must)
            setAction(BuyMustDialogShowAction(action))
        }
    }
}
