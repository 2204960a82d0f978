/*
 * Carries the request data and the three outcome callbacks that SplashAdLoader works with, one
 * callback for each way a splash can end.
 */
package admodel

import android.view.ViewGroup

/** A splash ad to show in the container. */
data class SplashAdRequest(val placementId: String, val container: ViewGroup)

/** How a splash ad ended. */
interface SplashAdListener {
    fun onAdClosed()

    fun onAdFailed()

    fun onAdSkipped()
}
