/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package util

import android.widget.Toast
import com.tordatix.utils.Utils

object ToastUtils {
    fun show(msg: String) {
        Toast.makeText(Utils.app, msg, Toast.LENGTH_SHORT).show()
    }
}
