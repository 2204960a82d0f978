/*
 * Plugs the ad SDK into start-up in two steps: before consent only its activity classes go to
 * onActivities; after consent the SDK is initialised with the id and key, then onRevenue is
 * registered.
 */
package ad

import android.app.Application
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import plugin.BasePlugin

/**
 * The ad SDK: its screens go to onActivities at once; it starts after privacy consent and hands
 * each shown ad's revenue to onRevenue.
 */
class AdPlugin(
    private val appId: String,
    private val appKey: String,
    private val onActivities: (List<Class<*>>) -> Unit,
    private val onRevenue: (ATAdInfo) -> Unit,
) : BasePlugin {
    override fun beforePrivacy(application: Application) = onActivities(ATSDK.adActivities())

    override fun afterPrivacy(application: Application) {
        ATSDK.init(application, appId, appKey)
        ATSDK.setAdRevenueListener(onRevenue)
    }
}
