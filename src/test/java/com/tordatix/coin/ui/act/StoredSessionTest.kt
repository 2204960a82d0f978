/*
 * Logs alice in against the shared TestServer over plain HTTP and stores the returned token and
 * login flag in preferences, as an earlier run would leave them. It then launches SplashAct
 * through the app's own launch intent and clicks the splash dialog's positive button. Once the
 * splash is finishing, it checks four things: the server saw the token as a Bearer header, the
 * nickname came back as alice, the stored token is unchanged, and no user was added on the server.
 */
package com.tordatix.coin.ui.act

import android.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.belrorix.base.vm.UserVM
import com.google.gson.JsonParser
import com.tordatix.coin.App
import com.tordatix.coin.TestServer
import com.tordatix.coin.awaitMain
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutBoolean
import com.tordatix.ktx.spPutString
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * A new process that finds the session an earlier run stored. It runs in a JVM of its own: the
 * session is read once per process, when UserVM is first used.
 */
@RunWith(RobolectricTestRunner::class)
class StoredSessionTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // JUnit runs this once before any test in the class, so the property is set before the
            // app is created for the test. JUnit only finds a companion method marked @JvmStatic.
            System.setProperty("api.base.url", TestServer.server.baseUrl())
        }
    }

    @Test
    fun theSplashRefreshSendsTheStoredTokenAndKeepsTheUser() {
        val server = TestServer.server
        val login = Request.Builder().url(server.baseUrl() + "user/innerLogin")
            .post(FormBody.Builder().add("username", "alice").build()).build()
        val reply = OkHttpClient().newCall(login).execute().use { it.body!!.string() }
        val token = JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["token"].asString
        spPutString("com.belrorix.sp.user.token", token)
        spPutBoolean("com.belrorix.sp.user.islogin", true)
        // Counted before the launch, so the last assert shows that the splash refresh reused the
        // stored user instead of making a new one.
        val users = server.userCount()

        val app = ApplicationProvider.getApplicationContext<App>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashAct::class.java, launcher).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { splash.isFinishing }
        assertEquals("Bearer $token", server.lastHeaders().getFirst("Authorization"))
        assertEquals("alice", UserVM.getNicknameLiveData().value)
        assertEquals(token, spGetString("com.belrorix.sp.user.token"))
        assertEquals(users, server.userCount())
    }
}
