/*
 * Shared test helpers: one AppServer created lazily and kept for the whole JVM, a polling wait on
 * the main looper, and delivery of a WeChat answer the way the OpenSDK sends it. Every test class
 * calls use, or reads server directly, so all HTTP traffic reaches the same server state.
 * answerAsWeChat builds the SDK's message, resolves it to the app's registered entry screen and
 * runs that screen until it finishes.
 */
package com.tordatix.coin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tordatix.http.HttpManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** The replacement server, started once, with the app's HTTP stack pointed at it. */
object TestServer {
    val server: AppServer by lazy { AppServer(0).start() }

    /**
     * Resets HttpManager.baseUrl on every call, so any test that calls use talks to this server.
     */
    fun use(): AppServer = server.also { HttpManager.baseUrl = it.baseUrl() }
}

/** Runs the main looper until [done] holds (work on IO threads finishes meanwhile), or fails after 10 s. */
fun awaitMain(done: () -> Boolean) {
    // The 10 s deadline is wall-clock time. The 5 ms sleep between idles lets IO threads make
    // progress before done is checked again.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** WeChat's answer [resp] as WeChat sends it: the OpenSDK's own message, started as the app's [entry] screen. */
fun answerAsWeChat(resp: BaseResp, entry: String = ".wxapi.WXEntryActivity") {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Clearing the queue ensures that nextStartedActivity below is the intent started by
    // MMessageActV2.send.
    shadowOf(app).clearNextStartedActivities()
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = app.packageName + entry
        bundle = Bundle().also(resp::toBundle)
    })
    val intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    // Resolving through the package manager requires the entry class to be declared in the
    // manifest; resolveActivity returning null fails here.
    val entryScreen = app.packageManager.resolveActivity(intent, 0)!!.activityInfo // registered, open to WeChat
    check(entryScreen.exported)
    @Suppress("UNCHECKED_CAST")
    val screen = Robolectric.buildActivity(Class.forName(entryScreen.name) as Class<Activity>, intent).setup().get()
    // The entry screen must finish after handling the answer; one that stays open fails this
    // check.
    check(screen.isFinishing)
}
