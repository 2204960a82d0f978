/*
 * Tests the app's startup around consent. Each plugin is wrapped so its hooks are logged, showing
 * that every plugin gets before-privacy at creation and gets after-privacy once consent arrives,
 * or at once if consent already exists. A second test drives the consent dialog through refuse, a
 * link tap and agree. It then checks that a return from the background within the ad timeout
 * starts nothing, and that a return after it starts the splash as a hot start.
 */
package com.belrorix.base.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belrorix.base.vm.PrivacyViewModel
import com.belrorix.common.main.BaseWebAct
import com.tordatix.coin.App
import com.tordatix.coin.TestServer
import com.tordatix.coin.awaitMain
import com.tordatix.coin.ui.act.SplashAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import plugin.BasePlugin
import privacy.PrivacyChecker

@RunWith(RobolectricTestRunner::class)
class BaseAppTest {
    /**
     * The test Application is an App, and newApp attaches each fresh App to its base context.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * The logs are compared as whole lists, so this order of plugins is part of what is checked.
     */
    private val names = listOf("ConfigPlugin", "OaidPlugin", "AdPlugin", "ASRPlugin")

    /** A new App on this test's context whose plugins log their calls. */
    private fun newApp(log: MutableList<String>) = App().apply {
        // attach is not public, so reflection gives the new App its base context before onCreate
        // runs.
        ReflectionHelpers.callInstanceMethod<Any>(this, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        // Each plugin is wrapped by delegation: the real hook runs first, then the log line, so a
        // log entry shows the hook returned without throwing.
        plugins.replaceAll { p ->
            object : BasePlugin by p {
                override fun beforePrivacy(application: android.app.Application) = p.beforePrivacy(application).also { log += "before " + p.javaClass.simpleName }
                override fun afterPrivacy(application: android.app.Application) = p.afterPrivacy(application).also { log += "after " + p.javaClass.simpleName }
            }
        }
    }

    /** LiveData keeps its last value: a later App must not take an earlier test's answer as consent. */
    @Before @After
    fun noAnswerYet() {
        PrivacyViewModel.privacyChange.value = false
    }

    @Test
    fun pluginsHearBeforeThenAfterPrivacyOnce() {
        val log = mutableListOf<String>()
        // While no consent is recorded, only the before hooks run.
        newApp(log).onCreate()
        assertEquals(names.map { "before $it" }, log)
        // The next assert runs without idling, so the after hooks must have run as part of this
        // call.
        PrivacyViewModel.setAgreed(true)
        assertEquals(names.map { "before $it" } + names.map { "after $it" }, log)
        log.clear()
        newApp(log).onCreate() // consent given before: after-privacy at once
        assertEquals(names.map { "before $it" } + names.map { "after $it" }, log)
    }

    @Test
    fun consentDialogThenHotStartAfterAdTimeout() {
        // A 300 ms timeout lets the test cross it with a short sleep.
        TestServer.use().setConfig("adTimeout", "300") // loaded with the page link below
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        var answers = ""
        val check = {
            PrivacyChecker(0).check(activity.get(), { answers += "agree " }, { answers += "refuse " })
            ShadowAlertDialog.getLatestAlertDialog()
        }
        // Refusing first: the refuse callback fires and the stored answer is false.
        check().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("refuse ", answers)
        assertFalse(PrivacyViewModel.isPrivacyAgreed())
        val dialog = check()
        val text = dialog.findViewById<TextView>(android.R.id.message).text as Spanned
        // The span at index 1 is expected to be the privacy link, which the page address checked
        // below confirms.
        text.getSpans(0, text.length, ClickableSpan::class.java)[1].onClick(dialog.findViewById(android.R.id.message))
        // The click opens the page only after loadConfig calls back, so the test polls until a
        // started activity is recorded.
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(BaseWebAct::class.java.name, page.component!!.className)
        assertEquals("http://127.0.0.1/privacy.html", page.getStringExtra(BaseWebAct.URL_EXTRA))
        // The same dialog is still showing after the link tap, so its agree button can be pressed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("refuse agree ", answers)
        assertTrue(PrivacyViewModel.isPrivacyAgreed())
        // A trip to the background far shorter than 300 ms.
        activity.pause().stop().restart()
        assertNull(shadowOf(app).nextStartedActivity) // back within adTimeout: stays
        activity.stop()
        // 400 ms is past the 300 ms timeout, so the restart must launch the splash with hot.start
        // true.
        Thread.sleep(400)
        activity.restart()
        val hot = shadowOf(app).nextStartedActivity
        assertEquals(SplashAct::class.java.name, hot.component!!.className)
        assertTrue(hot.getBooleanExtra("hot.start", false))
    }
}
