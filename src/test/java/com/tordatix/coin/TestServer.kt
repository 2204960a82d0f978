package com.tordatix.coin

import android.os.Looper
import com.tordatix.http.HttpManager
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** The replacement server, started once, with the app's HTTP stack pointed at it. */
object TestServer {
    val server: AppServer by lazy { AppServer(0).start() }

    fun use(): AppServer = server.also { HttpManager.baseUrl = it.baseUrl() }
}

/** Runs the main looper until [done] holds (work on IO threads finishes meanwhile), or fails after 10 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
