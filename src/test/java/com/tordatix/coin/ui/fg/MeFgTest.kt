/*
 * Covers the Me tab, reached through MainAct's bottom bar. It checks the header and icons for a
 * guest, after a device login and as a paid VIP, and the links to BuyAct, the web pages and the
 * clipboard. It also covers the audit config that hides the VIP icons, logging out, deleting the
 * account, and the version row's resumable update download. All tests share TestServer, which
 * serves the config, logins, orders and the update file. Each test loads the config in setUp, and
 * reset puts is_audit back to 0 and reloads, so later tests start without the audit state.
 */
package com.tordatix.coin.ui.fg

import android.app.Application
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.belrorix.base.bean.price.WxPayData
import com.belrorix.base.ktx.payByWxPay
import com.belrorix.base.vm.ConfigVM
import com.belrorix.base.vm.UserVM
import com.belrorix.base.vm.VerVM
import com.belrorix.common.main.BaseWebAct
import com.belrorix.login.act.LoginAct
import com.tordatix.coin.TestServer
import com.tordatix.coin.awaitMain
import com.tordatix.coin.databinding.FgMeBindingImpl
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.ktx.spGetString
import com.tordatix.utils.Utils
import constants.AppConstants
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class MeFgTest {
    /**
     * JUnit makes a new instance for every test, so use() runs once per test, ahead of setUp.
     */
    private val server = TestServer.use()
    private lateinit var app: Application
    private lateinit var main: ActivityController<MainAct>

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        Utils.init(app)
        loadConfig()
    }

    @After
    fun reset() {
        server.setConfig("is_audit", "0")
        loadConfig()
    }

    /**
     * Only a successful load ends the wait, since loaded is set from ok.
     */
    private fun loadConfig() {
        var loaded = false
        ConfigVM.loadConfig { ok, _ -> loaded = ok }
        awaitMain { loaded }
    }

    /** The Me tab as the user reaches it: MainAct's third tab. */
    private fun meTab(): FgMeBindingImpl {
        main = Robolectric.buildActivity(MainAct::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        (main.get().binding.navigationBar.getChildAt(2) as ViewGroup).getChildAt(2).performClick()
        // The click goes to the third child of the bar's third child, so a change to the bar's
        // layout changes what is clicked. Idling lets the tab switch finish before fragment 2 is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast to the Impl class gives access to the mboundView fields, the bound views of the
        // layout that have no id.
        return (main.get().viewModel.fragments[2] as MeFg).binding as FgMeBindingImpl
    }

    private fun token() = spGetString("com.belrorix.sp.user.token")

    private fun next() = shadowOf(app).nextStartedActivity

    /**
     * Confirms only the latest dialog; the cast fails if that dialog is not an appcompat
     * AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    @Test
    fun meTabShowsTheUserAndOpensItsPages() {
        // Clears the user info so the header starts in the guest state that the next asserts
        // expect.
        UserVM.updateUserInfo(null)
        val b = meTab()
        assertEquals("点击登录", b.mboundView3.text.toString())
        assertEquals("游客", b.nameText.text.toString())
        assertTrue(b.avatarImage.drawable != null)
        b.avatarImage.performClick()
        next().run {
            assertEquals(LoginAct::class.java.name, component!!.className)
            assertFalse(getBooleanExtra(LoginAct.EXTRA_NIGHT, true))
            assertEquals("#FFF4E6", getStringExtra(LoginAct.EXTRA_COLOR_FIRST))
        }
        // the native ad fills fl
        assertEquals("Ad", ((b.scrollView.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)

        // failed rethrows the error instead of leaving done false.
        var done = false
        UserVM.loginWithDevice(success = { done = true }, failed = { throw it })
        awaitMain { done }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("开通会员享受更高权益", b.mboundView3.text.toString())
        assertEquals("用户${UserVM.getUserIdLiveData().value}", b.nameText.text.toString())
        assertEquals(View.VISIBLE, b.settingsIcon.visibility)
        assertEquals(View.GONE, b.messageIcon.visibility)
        // the login state alone changes the text too
        UserVM.getLoginLiveData().value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("点击登录", b.mboundView3.text.toString())
        UserVM.getLoginLiveData().value = true

        // a paid year: VIP until the expiry date
        var order: WxPayData? = null
        // The order is created in a coroutine on MainScope. The server then marks its prepayid as
        // paid, and the user-info fetch that follows is awaited until VIP becomes true.
        MainScope().launch { AppConstants.payByWxPay(2, { order = it }, { throw it }) }
        awaitMain { order != null }
        server.markPaid(order!!.prepayid)
        MainScope().launch { UserVM.fetchUserInfo() }
        awaitMain { UserVM.getVipLiveData().value == true }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UserVM.getVipExpireLiveData().value, b.mboundView3.text.toString())
        assertEquals(View.GONE, b.settingsIcon.visibility)
        assertEquals(View.VISIBLE, b.messageIcon.visibility)

        b.mboundView6.performClick()
        assertEquals(BuyAct::class.java.name, next().component!!.className)
        // Each click's started intent is read at once, so the list keeps the order feedback,
        // agreement, privacy.
        val pages = listOf(b.layoutAsk, b.layoutAgreement, b.layoutPrivacy).map {
            it.performClick()
            next().getStringExtra(BaseWebAct.URL_EXTRA)
        }
        assertEquals(listOf("feedback", "agreement", "privacy").map { "http://127.0.0.1/$it.html" }, pages)
        b.layoutEmail.performClick()
        val clip = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!
        assertEquals("support@example.com", clip.getItemAt(0).text)
    }

    @Test
    fun auditHidesVipIconsLogoutAndDeleteConfirm() {
        UserVM.updateUserInfo(null)
        var done = false
        UserVM.loginWithDevice(success = { done = true }, failed = { throw it })
        awaitMain { done }
        val b = meTab()
        assertEquals(View.VISIBLE, b.settingsIcon.visibility)
        // After the reload, the activity is paused and resumed before the icons are checked.
        server.setConfig("is_audit", "1")
        loadConfig()
        main.pause().resume()
        assertEquals(View.GONE, b.settingsIcon.visibility)
        assertEquals(View.GONE, b.messageIcon.visibility)

        // log out: a device login again (same user); delete: the server drops the user, a new one is made
        val id = UserVM.getUserIdLiveData().value
        // Counted before log-out and deletion: deleting drops one user and the new device login
        // adds one, so the count ends where it began.
        val users = server.userCount()
        val old = token()
        b.layoutExitAccount.performClick()
        confirm()
        // Waits for a non-empty token that differs from the old one and for the login flag, so the
        // old session cannot end the wait.
        awaitMain { token().let { it != "" && it != old } && UserVM.getLoginLiveData().value == true }
        assertEquals(id, UserVM.getUserIdLiveData().value)
        b.layoutClearAccount.performClick()
        confirm()
        awaitMain { UserVM.getLoginLiveData().value == true && UserVM.getUserIdLiveData().value != id }
        assertEquals(users, server.userCount())
    }

    @Test
    fun updateFromTheVersionRowResumesThePartialFile() {
        val b = meTab()
        assertEquals("v1.0.0", b.phoneText.text.toString())
        val whole = File(System.getProperty("server.data"), "update.apk").readBytes()
        val file = File(app.getExternalFilesDir(null), "update.apk")
        // Only the first 100 bytes are written, leaving a partial file of 100 bytes for the update
        // to resume.
        file.writeBytes(whole.copyOf(100))
        b.layoutVersion.performClick()
        awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        val update = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("立即更新", update.text.toString())
        update.performClick()
        awaitMain { file.length() == whole.size.toLong() }
        // A 100-byte file gives the open range "bytes=100-": it starts at the first missing byte
        // and has no end, so the rest of the file follows.
        assertEquals("bytes=100-", server.lastHeaders().getFirst("Range"))
        assertArrayEquals(whole, file.readBytes())

        // a server that ignores Range sends the whole file: the file starts over
        val plain = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        plain.createContext("/") { it.sendResponseHeaders(200, whole.size.toLong()); it.responseBody.use { o -> o.write(whole) } }
        plain.start()
        file.writeBytes(whole.copyOf(100))
        VerVM.download(app, "http://127.0.0.1:${plain.address.port}/update.apk")
        // Uses >= rather than ==, so a file that grows past the full size still ends the wait and
        // then fails the array check below.
        awaitMain { file.length() >= whole.size }
        plain.stop(0)
        assertArrayEquals(whole, file.readBytes())
    }
}
