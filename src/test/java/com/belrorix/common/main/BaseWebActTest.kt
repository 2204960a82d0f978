/*
 * Tests the in-app web page screen. One test opens it through startWebAct with a title, then
 * checks that the URL is loaded and progress is tracked. Another checks that an empty URL shows
 * the failure view without loading anything. A third checks that only main-frame errors switch to
 * the failure view and that retry reads the URL again. The last checks that the back key steps
 * back through history before it finishes the screen.
 */
package com.belrorix.common.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import com.belrorix.common.R
import com.tordatix.utils.Utils
import com.tordatix.utils.startWebAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseWebActTest {
    /**
     * Nothing is fetched under Robolectric; the shadow web view only records which URL was loaded.
     */
    private val url = "http://127.0.0.1/page.html"

    @Before
    fun setUp() {
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
    }

    private fun launch(intent: Intent): BaseWebAct {
        val act = Robolectric.buildActivity(BaseWebAct::class.java, intent).setup().get()
        // Idling runs posted work, so the screen's first load has happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        return act
    }

    private fun launch(url: String) =
        launch(Intent(Utils.app, BaseWebAct::class.java).putExtra(BaseWebAct.URL_EXTRA, url))

    /**
     * A request whose only varying property is whether it targets the main frame, since the
     * screen's error handling depends on that.
     */
    private fun mainFrame(main: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(this@BaseWebActTest.url)
        override fun isForMainFrame() = main
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A fixed host-lookup error to pass to onReceivedError.
     */
    private val error = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "host lookup"
    }

    @Test
    fun startedWebPageShowsItsTitleLoadsTheUrlAndFollowsProgress() {
        startWebAct(url)
        // startWebAct only records a started intent. The test takes that intent and adds a title
        // extra before launching the screen.
        val intent = shadowOf(Utils.app).nextStartedActivity.putExtra(BaseWebAct.TITLE_EXTRA, "会员协议")
        val act = launch(intent)
        val b = act.binding
        assertEquals("会员协议", b.tvTitle.text.toString())
        assertEquals(View.VISIBLE, b.clNav.visibility)
        assertEquals(url, shadowOf(b.webView).lastLoadedUrl)
        assertEquals(View.GONE, b.webViewFailedFl.visibility)
        val chrome = shadowOf(b.webView).webChromeClient
        // Progress below 100 shows the bar with that value; 100 hides it.
        chrome.onProgressChanged(b.webView, 40)
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        assertEquals(40, b.progressBar.progress)
        chrome.onProgressChanged(b.webView, 100)
        assertEquals(View.GONE, b.progressBar.visibility)
    }

    @Test
    fun emptyUrlShowsTheFailureViewWithoutLoading() {
        // With an empty URL the nav bar is hidden too, and loadUrl is never called.
        val b = launch("").binding
        assertEquals(View.GONE, b.clNav.visibility)
        assertEquals(View.VISIBLE, b.webViewFailedFl.visibility)
        assertEquals(View.GONE, b.webView.visibility)
        assertNull(shadowOf(b.webView).lastLoadedUrl)
    }

    @Test
    fun onlyMainFrameErrorsShowTheFailureViewAndRetryLoadsAgain() {
        val act = launch(url)
        val b = act.binding
        val client = shadowOf(b.webView).webViewClient
        // An error for a subresource leaves the page visible.
        client.onReceivedError(b.webView, mainFrame(false), error)
        assertEquals(View.GONE, b.webViewFailedFl.visibility)
        client.onReceivedError(b.webView, mainFrame(true), error)
        assertEquals(View.VISIBLE, b.webViewFailedFl.visibility)
        assertEquals(View.GONE, b.webView.visibility)
        // retry hides the failure view and reads the URL again; the page start shows the web view
        act.intent.putExtra(BaseWebAct.URL_EXTRA, "$url?again")
        // The shadow web view will run the page-start and page-finish callbacks on its next load;
        // that is what makes the web view visible again after idling.
        shadowOf(b.webView).performSuccessfulPageLoadClientCallbacks()
        b.errorLayout.findViewById<View>(R.id.web_view_failed_try_again).performClick()
        assertEquals(View.GONE, b.webViewFailedFl.visibility)
        assertEquals("$url?again", shadowOf(b.webView).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, b.webView.visibility)
    }

    @Test
    fun backGoesBackInHistoryElseFinishes() {
        val act = launch(url)
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // With history the back key is consumed and goBack is called once; without history the
        // activity finishes.
        shadowOf(act.binding.webView).setCanGoBack(true)
        assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals(1, shadowOf(act.binding.webView).goBackInvocations)
        assertFalse(act.isFinishing)
        shadowOf(act.binding.webView).setCanGoBack(false)
        act.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(act.isFinishing)
    }
}
