/*
 * Drives the login screens under Robolectric against the shared server: the social-login screen
 * LoginAct, the account form LoginInnerAct, the account settings AccountAct, and the WeChat and QQ
 * answers that complete a login. setUp initialises Utils and WXUtil with the application and
 * blocks until ConfigVM has loaded the server config, so every screen starts with the config it
 * reads. Screens are opened through launch, which idles the main looper so work posted during
 * start-up has already run. Results that depend on the network are polled with awaitMain. Login
 * outcomes are read from UserVM's live data together with the stored login type.
 */
package com.belrorix.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.belrorix.base.vm.ConfigVM
import com.belrorix.base.vm.UserVM
import com.belrorix.base.bean.price.WxPayData
import com.belrorix.base.ktx.payByWxPay
import com.belrorix.common.main.BaseWebAct
import com.belrorix.login.act.AccountAct
import com.belrorix.login.act.LoginAct
import com.belrorix.login.act.LoginInnerAct
import com.belrorix.view.SettingCell
import com.belrorix.wx.WXUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import com.tordatix.coin.TestServer
import com.tordatix.coin.answerAsWeChat
import com.tordatix.coin.awaitMain
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spGetString
import com.tordatix.ui_view.databinding.ViewSettingItemBindingImpl
import com.tordatix.utils.Utils
import constants.AppConstants
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import result.ActivityResultDispatcher

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    /**
     * JUnit creates a new instance for each test, so this initialiser points HttpManager at the
     * shared server again before every test.
     */
    private val server = TestServer.use()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        Utils.init(app)
        WXUtil.init(app, "wx0123456789")
        // The flag only turns true when the callback reports ok, so a failed config load makes
        // awaitMain time out after 10 s instead of letting the test run without config.
        var loaded = false
        ConfigVM.loadConfig { ok, _ -> loaded = ok }
        awaitMain { loaded }
    }

    /**
     * Builds an Intent to cls and applies the extras lambda to it. setup() then takes the activity
     * through create, start and resume, and the looper is idled so posted start-up work is done.
     * For example, launch(LoginAct::class.java) { putExtra(LoginAct.EXTRA_NIGHT, false) } opens
     * the light theme.
     */
    private fun <T : Activity> launch(cls: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(cls, Intent(app, cls).apply(extras)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Requires the text to be Spanned and clicks the i-th ClickableSpan in the order getSpans
     * returns them. An index past the last span throws, so callers pass only 0 or 1 for the two
     * links.
     */
    private fun TextView.clickLink(i: Int) =
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java)[i].onClick(this)

    /**
     * Counts as logged in only when the live data is exactly true (null fails) and the stored
     * login type equals type. The values the tests expect are 0 after the log-out cell, 1 for the
     * account form, 2 for QQ and 3 for WeChat.
     */
    private fun loggedIn(type: Int) = UserVM.getLoginLiveData().value == true &&
        spGetInt("com.belrorix.sp.user.loginType", 0) == type

    @Test
    fun loginRefusedUntilAgreedThirdPartyFailsCleanlyLinksAndLongPress() {
        val act = launch(LoginAct::class.java)
        val b = act.binding
        // This tap comes before the agreement box is ticked, so it produces only the agreement
        // toast and no loading dialog is ever created.
        b.cardLayoutB.performClick()
        assertEquals("请同意隐私政策和用户协议", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        // Ticking selectImage lets both login cards proceed past the agreement check.
        b.selectImage.performClick()
        // WeChat and QQ: the loading dialog shows, the login fails (no app here) and the screen stays
        for (card in listOf(b.cardLayoutB, b.cardLayoutA)) {
            // Resetting first makes getLatestDialog return this card's loading dialog. It must
            // exist (otherwise the next line throws) but is already dismissed once the failed
            // login returns.
            ShadowDialog.reset()
            card.performClick()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertFalse(act.isFinishing)
        }
        // Each link opens BaseWebAct with a URL and a title extra. nextStartedActivity removes the
        // intent it returns, so each round reads only the start its own click caused. The pairs
        // are compared as a set, so link order is not checked.
        val pages = (0..1).map {
            b.agreeInfoText.clickLink(it)
            shadowOf(app).nextStartedActivity.run { getStringExtra(BaseWebAct.URL_EXTRA) to getStringExtra(BaseWebAct.TITLE_EXTRA) }
        }
        assertEquals(setOf("http://127.0.0.1/agreement.html" to "用户协议", "http://127.0.0.1/privacy.html" to "隐私政策"), pages.toSet())
        // A long press on the background image opens the account form and closes this screen.
        b.bgImage.performLongClick()
        assertEquals(LoginInnerAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(act.isFinishing)
    }

    @Test
    fun themeExtras() {
        // With no extras the screen uses its night look: a solid black background, with the QQ
        // card shown.
        val night = launch(LoginAct::class.java).binding
        assertEquals(Color.BLACK, (night.rootFrame.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, night.cardLayoutA.visibility)
        // EXTRA_NIGHT=false swaps in a gradient background and hides nightImage;
        // EXTRA_GONE_QQ=true hides the QQ card (cardLayoutA).
        val light = launch(LoginAct::class.java) {
            putExtra(LoginAct.EXTRA_NIGHT, false)
            putExtra(LoginAct.EXTRA_GONE_QQ, true)
        }.binding
        assertTrue(light.rootFrame.background is GradientDrawable)
        assertEquals(View.GONE, light.nightImage.visibility)
        assertEquals(View.GONE, light.cardLayoutA.visibility)
        // The colour string is read as ARGB, so "#FF112233" becomes the solid background
        // 0xFF112233.
        val coloured = launch(LoginAct::class.java) { putExtra(LoginAct.EXTRA_COLOR_FIRST, "#FF112233") }.binding
        assertEquals(0xFF112233.toInt(), (coloured.rootFrame.background as ColorDrawable).color)
    }

    @Test
    fun accountLoginChecksThenLogsInAndCloses() {
        val act = launch(LoginInnerAct::class.java)
        val b = act.binding
        // formLayout submits the form. Its checks run in order: agreement first, then an empty
        // account, then the login request.
        b.formLayout.performClick()
        assertEquals("请同意隐私政策和用户协议", ShadowToast.getTextOfLatestToast())
        b.selectIcon.performClick()
        b.formLayout.performClick()
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())
        b.inputEdit.setText("alice")
        b.formLayout.performClick()
        // A successful login closes the form, so waiting on isFinishing waits for the server round
        // trip. The nickname then equals the account name that was typed.
        awaitMain { act.isFinishing }
        assertTrue(loggedIn(1))
        assertEquals("alice", UserVM.getNicknameLiveData().value)
    }

    @Test
    fun accountSettingsRefundCellLogoutAndDelete() {
        var done = false
        // AccountAct needs a logged-in user, so a device login runs first. With no paid order yet,
        // the refund cell (cornerLayoutB) stays hidden.
        UserVM.loginWithDevice(success = { done = true }, failed = { throw it })
        awaitMain { done }
        assertEquals(View.GONE, launch(AccountAct::class.java).binding.cornerLayoutB.visibility)
        // a paid order: the server asks for refund confirmation, so the refund cell shows
        var order: WxPayData? = null
        // payByWxPay suspends, so it runs in MainScope. Success stores the order and failure is
        // rethrown to fail the test.
        MainScope().launch { AppConstants.payByWxPay(1, { order = it }, { throw it }) }
        awaitMain { order != null }
        // Marking the order's prepayid as paid makes a newly opened AccountAct show the refund
        // cell. That state arrives asynchronously, hence the wait that follows.
        server.markPaid(order!!.prepayid)
        val act = launch(AccountAct::class.java)
        val b = act.binding
        awaitMain { b.cornerLayoutB.visibility == View.VISIBLE }
        assertEquals("会员退费", b.vipCell.binding.titleView.text.toString())
        // both cells show their arrow; only the log-out cell draws its divider
        val divider = { c: SettingCell -> (c.binding as ViewSettingItemBindingImpl).backgroundView }
        assertEquals(listOf(true, true, true, false), listOf(b.logoutCell.binding.endIconView, b.exitCell.binding.endIconView,
            divider(b.logoutCell), divider(b.exitCell)).map { it.visibility == View.VISIBLE })
        // WeChat is not installed in this test, so tapping the refund cell only toasts and the
        // cell stays visible.
        b.vipCell.performClick()
        assertEquals("未安装微信或微信无法打开", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, b.cornerLayoutB.visibility)

        // These three values are snapshotted before log-out, so the next steps can show which of
        // them change.
        val id = UserVM.getUserIdLiveData().value
        val users = server.userCount()
        val token = spGetString("com.belrorix.sp.user.token")
        b.logoutCell.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Log-out with confirmation keeps the same user id but stores a new non-empty token and
        // login type 0.
        awaitMain { spGetString("com.belrorix.sp.user.token").let { it != "" && it != token } && loggedIn(0) }
        assertEquals(id, UserVM.getUserIdLiveData().value)
        // Deleting the account logs in again as a different user id. The server's user count
        // returns to its earlier value, and the settings screen stays open.
        b.exitCell.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { UserVM.getLoginLiveData().value == true && UserVM.getUserIdLiveData().value != id }
        assertEquals(users, server.userCount())
        assertFalse(act.isFinishing)
    }

    @Test
    fun weChatRegistersOnRefreshAndAnswersLogIn() {
        // This is the broadcast action the OpenSDK uses to register the app. registered counts
        // those broadcasts that carry the app id given to WXUtil.init in setUp.
        val register = "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER"
        val registered = { shadowOf(app).broadcastIntents.count {
            it.action == register && it.getStringExtra("_mmessage_content") == "weixin://registerapp?appid=wx0123456789" } }
        val before = registered()
        // The refresh broadcast makes the app register once more; the looper is idled so the
        // receiver has run before counting.
        app.sendBroadcast(Intent(ConstantsAPI.ACTION_REFRESH_WXAPP))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, registered())

        // with WeChat present, its answer reaches the app's entry screen: refused, the screen stays and
        // nobody is made; granted, it logs in through the server
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        val wx = launch(LoginAct::class.java)
        assertEquals(com.tordatix.coin.R.mipmap.ic_launcher, app.applicationInfo.icon) // the icon the screen shows
        wx.binding.selectImage.performClick()
        val users = server.userCount()
        // Each tap must leave the loading dialog showing, since the login now waits for WeChat's
        // answer.
        val tap = { wx.binding.cardLayoutB.performClick(); assertTrue(ShadowDialog.getLatestDialog().isShowing) }
        tap()
        // A denied answer leaves the screen open, and no user is created on the server.
        answerAsWeChat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(wx.isFinishing)
        assertEquals(users, server.userCount())
        tap()
        // A granted answer carrying a code and openId logs in through the server and closes the
        // screen with login type 3.
        answerAsWeChat(SendAuth.Resp().apply { code = "auth-code"; openId = "wx-open-id" })
        awaitMain { wx.isFinishing }
        assertTrue(loggedIn(3))

        // QQ's login result, handed to the screen, logs in the same way
        val qq = launch(LoginAct::class.java)
        qq.binding.selectImage.performClick()
        qq.binding.cardLayoutA.performClick()
        // A key_response JSON delivered as the result of Tencent.REQUEST_LOGIN with RESULT_OK
        // completes a QQ login. The nickname comes from the JSON and the login type is 2.
        val result = Intent().putExtra("key_response", """{"openid":"qq-open-id","nickname":"小明"}""")
        ActivityResultDispatcher.onActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, result)
        awaitMain { qq.isFinishing }
        assertTrue(loggedIn(2))
        assertEquals("小明", UserVM.getNicknameLiveData().value)
    }
}
