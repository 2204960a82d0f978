/*
 * Gets a call when an interstitial can follow the hot-start splash.
 */
package com.tordatix.topon.impl

/**
 * A screen that shows an interstitial once the hot-start splash has finished.
 */
interface AdAutoListener {
    fun onAdInsertFromHot()
}
