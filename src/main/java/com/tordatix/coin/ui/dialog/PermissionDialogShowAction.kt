/*
 * Puts the description into the info text only when one is given, so a null leaves the layout's
 * own text in place. Tapping the title dismisses the dialog and runs the action.
 */
package com.tordatix.coin.ui.dialog

import android.app.Dialog
import com.tordatix.coin.databinding.DialogPermissionBinding

internal class PermissionDialogShowAction(private val desc: String?, private val action: () -> Unit) :
    ((DialogPermissionBinding, Dialog?) -> Unit) {
    override fun invoke(binding: DialogPermissionBinding, dialog: Dialog?) {
        desc?.let {
            binding.infoText.text = it
        }
        binding.titleText.setOnClickListener {
            dialog?.dismiss()
            action()
        }
    }
}
