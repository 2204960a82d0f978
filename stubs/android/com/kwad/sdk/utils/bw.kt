// Stand-in for the Kuaishou ad SDK's thread helper com.kwad.sdk.utils.bw (not served here): runs on
// the main thread, at once when already there, else posted.
package com.kwad.sdk.utils

import android.os.Handler
import android.os.Looper

object bw {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else main.post(runnable)
    }
}
