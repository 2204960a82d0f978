/*
 * Dialog action for the buy-must layout: the confirm button dismisses the dialog, when there is
 * one, and then runs the caller's action.
 */
package com.tordatix.coin.ui.dialog

import android.app.Dialog
import com.tordatix.coin.databinding.DialogBuyMustBinding

internal class BuyMustDialogShowAction(private val action: () -> Unit) :
    ((DialogBuyMustBinding, Dialog?) -> Unit) {
    override fun invoke(binding: DialogBuyMustBinding, dialog: Dialog?) {
        binding.confirmButton.setOnClickListener {
            dialog?.dismiss()
            action()
        }
    }
}
