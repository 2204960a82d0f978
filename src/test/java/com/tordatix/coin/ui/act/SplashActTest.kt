/*
 * Starts the app from SplashAct as a user would and follows it through consent, the user refresh,
 * config and the splash ad to MainAct. It also covers refusal, the splash modes, failing ad loads
 * and hot starts. launch opens the splash screen, optionally presses a consent button, waits for
 * the screen to finish and returns the next started intent. If nothing was started it returns an
 * empty Intent, whose component is null. After each test, reset puts back the server config,
 * ATSDK.failLoads and the privacy change flag, because all of them outlive a single test.
 */
package com.tordatix.coin.ui.act

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.anythink.core.api.ATSDK
import com.belrorix.base.vm.ConfigVM
import com.belrorix.base.vm.PrivacyViewModel
import com.belrorix.base.vm.UserVM
import com.tordatix.coin.App
import com.tordatix.coin.R
import com.tordatix.coin.TestServer
import com.tordatix.coin.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app as a user starts it: the launcher of the manifest, against the replacement server whose
 * address is the setting api.base.url. The first test is the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SplashActTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set once before the class runs, so the property is in place before Robolectric
            // creates the App for the first test.
            System.setProperty("api.base.url", TestServer.server.baseUrl())
        }
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = TestServer.server
    /**
     * Counts the server's ad reports that contain the quoted word splash.
     */
    private fun splashAds() = server.adReports().count { it.contains("\"splash\"") }

    @After
    fun reset() {
        ATSDK.failLoads = false
        server.setConfig("splash_mode", "1")
        server.setConfig("splash", "1")
        server.setConfig("ad_insert_in_main", "1")
        PrivacyViewModel.privacyChange.value = false
    }

    /** Opens the launcher screen and waits for the next screen it starts. */
    private fun launch(intent: Intent, consent: Int? = null): Intent {
        val splash = Robolectric.buildActivity(SplashAct::class.java, intent).setup().get()
        // The consent dialog is expected to be showing right after setup; consent chooses the
        // button to press.
        if (consent != null) ShadowAlertDialog.getLatestAlertDialog().getButton(consent).performClick()
        awaitMain { splash.isFinishing }
        return shadowOf(app).nextStartedActivity ?: Intent()
    }

    @Test
    fun startsThroughConsentUserConfigAndSplashAdToMain() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val ads = splashAds()
        val next = launch(launcher, AlertDialog.BUTTON_POSITIVE)
        assertEquals(MainAct::class.java.name, next.component!!.className)
        assertTrue(PrivacyViewModel.isPrivacyAgreed())
        assertEquals("support@example.com", ConfigVM.getConfigWithKey("email"))
        // The splash ad's report reaches the server asynchronously, so this waits for one more
        // report.
        awaitMain { splashAds() == ads + 1 }

        val main = Robolectric.buildActivity(MainAct::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = main.window.decorView
        val texts = ArrayList<String>()
        // Walks the whole view tree and collects the text of every shown, non-empty TextView.
        fun collect(v: View) {
            if (v.isShown && v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        println("MainAct shows: $texts")
        assertTrue(texts.containsAll(listOf("与猫咪对话", "与狗狗对话", "首页", "声音", "我的")))
        // Draws the decor view into a bitmap at the configured 360x640 dp xhdpi size, then writes
        // it as a PNG to the shot.file property or to shot.png.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File(System.getProperty("shot.file", "shot.png")).outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + File(System.getProperty("shot.file", "shot.png")).absolutePath)
    }

    @Test
    fun refusalSplashModesRetriesAndHotStart() {
        val intent = Intent(app, SplashAct::class.java)
        // Refusing consent finishes the splash screen without starting anything.
        assertNull(launch(intent, AlertDialog.BUTTON_NEGATIVE).component) // consent refused: the splash finishes
        PrivacyViewModel.setAgreed(true)
        // a logged-in user is refreshed from the server
        var loggedIn = false
        UserVM.loginWithDevice(success = { loggedIn = true }, failed = { throw it })
        awaitMain { loggedIn }
        val nickname = UserVM.getNicknameLiveData().value
        // The nickname is made stale before the splash runs. Waiting for the server value to come
        // back shows that the user was refreshed, while the progress bar has moved and the screen
        // has finished.
        UserVM.getNicknameLiveData().value = "stale"
        val splash = Robolectric.buildActivity(SplashAct::class.java, intent).setup().get()
        val progress = splash.findViewById<ProgressBar>(R.id.pb_splash)
        awaitMain { progress.progress > 0 && UserVM.getNicknameLiveData().value == nickname && splash.isFinishing }
        // Clears the started queue so each launch below reads only its own start.
        shadowOf(app).clearNextStartedActivities()

        server.setConfig("splash_mode", "0")
        val before = splashAds()
        assertEquals(MainAct::class.java.name, launch(intent).component!!.className)
        server.setConfig("splash_mode", "2") // the feed ad, then the splash ad
        assertEquals(MainAct::class.java.name, launch(intent).component!!.className)
        // Across the mode 0 and mode 2 starts, the server receives two more splash reports.
        awaitMain { splashAds() == before + 2 }
        ATSDK.failLoads = true // three failed tries, then main
        assertEquals(MainAct::class.java.name, launch(intent).component!!.className)
        ATSDK.failLoads = false
        // A hot start with working loads still starts nothing, because the splash screen just
        // finishes.
        assertNull(launch(Intent(intent).putExtra("hot.start", true)).component)
    }

    @Test
    fun hotStartsWithoutSplashAdEndWhereTheyBeganAndEachShowsOneInterstitial() {
        PrivacyViewModel.setAgreed(true)
        server.setConfig("splash", "0") // the splash ad off: skipped
        server.setConfig("ad_insert_in_main", "0")
        val hot = Intent(app, SplashAct::class.java).putExtra("hot.start", true)
        // Idles before counting, so dialogs posted by the last step are included.
        val dialogs = { shadowOf(Looper.getMainLooper()).idle(); ShadowDialog.getShownDialogs().size }
        val main = Robolectric.buildActivity(MainAct::class.java).setup()
        val before = dialogs()
        main.pause().stop()
        assertNull(launch(hot).component) // back to the screen underneath: nothing started
        main.start().resume()
        assertEquals(before + 1, dialogs()) // the hot interstitial
        main.pause().stop().destroy()
        // opened again from the launcher: no hot start, no hot interstitial
        val later = Robolectric.buildActivity(MainAct::class.java).setup()
        assertEquals(before + 1, dialogs())
        later.pause().stop()
        // A hot start for the new MainAct again adds exactly one interstitial when it resumes.
        assertNull(launch(hot).component)
        later.start().resume()
        assertEquals(before + 2, dialogs())
    }
}
