/*
 * Appends a string to a TextView as one link covering all of its characters. It also switches the
 * view to LinkMovementMethod so that taps reach the span's onClick.
 */
package span

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** Links inside a text, such as the agreement and privacy links of the login screens. */
object ClickableSpanHelper {
    /** Appends the text as a link that runs [onClick]. */
    fun TextView.appendClickable(text: String, onClick: () -> Unit) = setClickableSpan(this, text, onClick)

    fun setClickableSpan(textView: TextView, text: String, onClick: () -> Unit) {
        val link = SpannableString(text)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the link from joining the
        // link.
        link.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(link)
        // Without this movement method the span would be drawn but would never receive clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
