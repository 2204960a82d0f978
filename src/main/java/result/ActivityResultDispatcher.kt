/*
 * A single shared slot: whoever set listener last receives every result forwarded here. A result
 * that arrives while listener is null is dropped.
 */
package result

import android.content.Intent

/** Hands a screen's activity results to the sign-in flow waiting for one (QQ answers this way). */
object ActivityResultDispatcher {
    var listener: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? = null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        listener?.invoke(requestCode, resultCode, data)
    }
}
