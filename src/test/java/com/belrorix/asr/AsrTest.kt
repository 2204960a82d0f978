/*
 * Robolectric tests for speech capture. Two launcher setups and two contract setups each start
 * their capture screen. A shared helper checks the started intent, builds that screen, types the
 * text, presses done and hands the result back to the host. Other tests check that result parsing
 * yields text only for code zero with a result extra, and that each recognizer reports once and is
 * then released. The last checks that the plugin applies its API key only in its after-privacy
 * hook.
 */
package com.belrorix.asr

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.belrorix.asr.act.ASRCaptureAct
import com.belrorix.asr.act.ASRUICaptureAct
import com.belrorix.asr.listener.ASRInput
import com.belrorix.asr.listener.ASRLauncher
import com.belrorix.asr.listener.ASRResultContract
import com.belrorix.asr.util.ASRUtil
import com.huawei.hms.mlsdk.asr.MLAsrRecognizer
import com.huawei.hms.mlsdk.common.MLApplication
import com.tordatix.huawei.audio.act.MyMLAsrCaptureActivity
import com.tordatix.huawei.audio.act.OnlyUIAsrCaptureActivity
import com.tordatix.huawei.audio.contract.AsrResultContract
import com.tordatix.huawei.audio.ktx.HwAsrUtil
import com.tordatix.huawei.audio.request.AsrInput
import com.tordatix.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AsrTest {
    /**
     * A getter, so every use asks ApplicationProvider for the current test's Application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs before each test so that Utils holds this test's Application.
     */
    @Before
    fun setUp() = Utils.init(app)

    /** Runs the capture screen [host] started: checks its extras and what it hides, says [text], presses done. */
    private fun capture(host: Activity, screen: Class<out Activity>, feature: Int, hidesPanel: Boolean, text: String) {
        // This takes the host's pending startActivityForResult, so each capture call handles the
        // launch made just before it.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(screen.name, started.intent.component!!.className)
        // LANGUAGE and scenes are fixed. FEATURE is 11 for the default input and 12 when
        // featureWordFlux is false, as the calls below pass.
        assertEquals(listOf("zh-CN", feature, "shopping"), listOf("LANGUAGE", "FEATURE", "scenes").map { started.intent.extras!!.get(it) })
        val act = Robolectric.buildActivity(screen, started.intent).setup().get()
        assertEquals(View.GONE, act.findViewById<View>(R.id.copyright).visibility)
        // The UI-only screens expect the content panel INVISIBLE, which still takes its space in
        // the layout, unlike GONE.
        assertEquals(if (hidesPanel) View.INVISIBLE else View.VISIBLE, act.findViewById<View>(R.id.contentPanel).visibility)
        // Whatever is typed into asr_speech is what the done button returns as the result text.
        act.findViewById<EditText>(R.id.asr_speech).setText(text)
        act.findViewById<View>(R.id.asr_done).performClick()
        // receiveResult gives the screen's result code and intent to the host, which routes them
        // to whichever launcher or contract started that screen.
        shadowOf(host).receiveResult(started.intent, shadowOf(act).resultCode, shadowOf(act).resultIntent)
    }

    @Test
    fun captureScreensReturnTheSpokenTextOrEmpty() {
        // The activity is only created here, because registerForActivityResult must be called
        // before it reaches STARTED. start and resume follow once all four are registered.
        val ctl = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val host = ctl.get()
        val got = mutableListOf<String>()
        val full = ASRLauncher(caller = host)
        // true as the first argument selects the UI-only screen; the default selects the full
        // capture screen.
        val uiOnly = ASRLauncher(true, host)
        val hw = host.registerForActivityResult(AsrResultContract(false)) { got += it }
        val hwUiOnly = host.registerForActivityResult(AsrResultContract(true)) { got += it }
        ctl.start().resume()

        // All four callbacks append to got, so the final list checks both each text and that
        // results arrive in launch order.
        full.launch(ASRInput()) { got += it }
        capture(host, ASRCaptureAct::class.java, 11, false, "喵喵喵")
        uiOnly.launch(ASRInput(featureWordFlux = false)) { got += it }
        // Empty typed text comes back as an empty string, not as a missing result.
        capture(host, ASRUICaptureAct::class.java, 12, true, "")
        hw.launch(AsrInput(featureWordFlux = false))
        capture(host, MyMLAsrCaptureActivity::class.java, 12, false, "汪汪")
        hwUiOnly.launch(AsrInput())
        capture(host, OnlyUIAsrCaptureActivity::class.java, 11, true, "")
        assertEquals(listOf("喵喵喵", "", "汪汪", ""), got)
    }

    @Test
    fun parseResultGivesTextOnlyForCodeZeroWithResult() {
        val ok = Intent().putExtra("result", "hi")
        val failed = Intent().putExtra("errorCode", 11204).putExtra("errorMessage", "no speech").putExtra("subErrorCode", 1)
        // Both contract classes must agree. Only code 0 with a result extra gives text; a null
        // intent, a nonzero code even with a result, or an error intent all give an empty string.
        for (parse in listOf(ASRResultContract(false)::parseResult, AsrResultContract(false)::parseResult)) {
            assertEquals(listOf("hi", "", "", "", "", ""), listOf(
                parse(0, ok), parse(0, Intent()), parse(-1, failed), parse(-1, ok), parse(1, ok), parse(0, null)))
        }
    }

    @Test
    fun recognizersReportOnceThenRelease() {
        val got = mutableListOf<String>()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // One phrase is heard for two recognizers. The first start takes it, so the second reports
        // error 11204 through its failure callback, as the expected list shows.
        MLAsrRecognizer.hear("你好")
        val asr = ASRUtil()
        val hw = HwAsrUtil()
        asr.startRecognizing({ got += it }, { got += "failed" })
        hw.startRecognizing({ got += it }, { got += "hw " + it.message })
        // Idling runs the recognition callbacks posted to the main looper.
        idle()
        // both recognizers are released after their one report: a second start says nothing
        asr.startRecognizing({ got += it }, { got += "failed again" })
        hw.startRecognizing({ got += it }, { got += "hw failed again" })
        idle()
        assertEquals(listOf("你好", "hw ASR error 11204: no speech heard"), got)
    }

    @Test
    fun pluginSetsTheApiKeyAfterPrivacy() {
        ASRPlugin("key-1").beforePrivacy(app)
        assertNotEquals("key-1", MLApplication.getInstance().apiKey) // the App's own plugin may have set its key
        // Only the after-privacy hook writes the key into MLApplication.
        ASRPlugin("key-1").afterPrivacy(app)
        assertEquals("key-1", MLApplication.getInstance().apiKey)
    }
}
