/*
 * Sets up a bound permission dialog with button animation and its layout, then attaches
 * PermissionDialogShowAction with the same description and callback, so a null description keeps
 * the layout's text.
 */
package com.tordatix.coin.ui.dialog

import com.tordatix.coin.R
import com.tordatix.coin.databinding.DialogPermissionBinding
import com.tordatix.dialog.CommonBindDialog

internal class PermissionDialogShowConfig(private val desc: String?, private val action: () -> Unit) :
    ((CommonBindDialog<DialogPermissionBinding>) -> Unit) {
    override fun invoke(bindDialog: CommonBindDialog<DialogPermissionBinding>) {
        bindDialog.run {
            setButtonAnimation()
            setLayout(R.layout.dialog_permission)
            setAction(PermissionDialogShowAction(desc, action))
        }
    }
}
