/*
 * Builds a dialog that cannot be cancelled, with two clickable spans in its message, one for each
 * document name. A click loads the config, then opens the web page stored under that name's key.
 * Each button records the answer in PrivacyViewModel before calling the matching callback, so the
 * stored consent is already set when agree or refuse runs.
 */
package privacy

import android.app.Activity
import android.app.AlertDialog
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.belrorix.base.vm.ConfigVM
import com.belrorix.base.vm.PrivacyViewModel
import com.tordatix.utils.startWebAct

/**
 * The consent dialog for the user agreement and privacy policy, whose names open their pages.
 * mode picks the dialog's style; 0, the plain dialog, is the only one.
 */
class PrivacyChecker(private val mode: Int) {
    fun check(activity: Activity, agree: () -> Unit, refuse: () -> Unit) {
        val text = SpannableString("欢迎使用!请阅读《用户协议》和《隐私政策》,同意后开始使用。")
        link(text, "用户协议", "agreement_url")
        link(text, "隐私政策", "privacy_url")
        val dialog = AlertDialog.Builder(activity).setTitle("用户协议和隐私政策").setMessage(text).setCancelable(false)
            .setPositiveButton("同意") { _, _ -> PrivacyViewModel.setAgreed(true); agree() }
            .setNegativeButton("不同意") { _, _ -> PrivacyViewModel.setAgreed(false); refuse() }
            .show()
        // The spans only receive taps once the message view uses LinkMovementMethod. This runs
        // after show() because the dialog's views exist only from then on.
        dialog.findViewById<TextView>(android.R.id.message).movementMethod = LinkMovementMethod.getInstance()
    }

    /** The title's words open the page whose address the config holds under key (loaded first). */
    private fun link(text: SpannableString, title: String, key: String) {
        val start = text.indexOf(title)
        text.setSpan(object : ClickableSpan() {
            // The address is read on click, inside loadConfig's callback, so it comes from the
            // config as loaded at that moment rather than when the dialog was built.
            override fun onClick(widget: View) = ConfigVM.loadConfig { _, _ -> startWebAct(ConfigVM.getConfigWithKey(key), title) }
        }, start, start + title.length, 0)
    }
}
