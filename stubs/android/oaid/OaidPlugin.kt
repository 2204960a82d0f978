// Stand-in for the MSA device-id (OAID) plugin (not served here): nothing before privacy consent;
// after it, asks OaidHelper for the id and then calls onReady.
package oaid

import android.app.Application
import plugin.BasePlugin

class OaidPlugin(val appName: String, private val onReady: () -> Unit) : BasePlugin {
    override fun beforePrivacy(application: Application) {}

    override fun afterPrivacy(application: Application) = OaidHelper.requestOaid { onReady() }
}
