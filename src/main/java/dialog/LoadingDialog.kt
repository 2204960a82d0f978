/*
 * Shows one spinner dialog at a time that the user can't dismiss, with show and dismiss called by
 * the screen around a request.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/** A spinner over the screen while a request runs; the user can't dismiss it. */
class LoadingDialog {
    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        // Closes any spinner already showing, so a second show never leaves an earlier one on
        // screen.
        dismiss()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            // The transparent window leaves only the spinner visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        // Dropping the reference makes a repeated dismiss do nothing.
        dialog = null
    }
}
