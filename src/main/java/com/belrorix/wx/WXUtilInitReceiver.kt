/*
 * On each broadcast received, registers appId with the WXUtil api; nothing happens when getApi()
 * returns null.
 */
package com.belrorix.wx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WXUtilInitReceiver(private val appId: String) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        WXUtil.getApi()?.registerApp(appId)
    }
}
