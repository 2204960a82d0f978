/*
 * Runs UserVM and the pay and config requests against a local TestServer. The main test covers
 * device login, the token in request headers, VIP status after a paid order, logout with re-login
 * as the same user under a new token, and account deletion. Other tests cover a rejected token
 * being replaced, price and order parsing, server and network failures, and a server holding
 * another signing secret. The last checks that session fields persist to preferences and drive
 * bound views.
 */
package com.belrorix.base.vm

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.belrorix.base.bean.price.AliPayData
import com.belrorix.base.bean.price.WxPayData
import com.belrorix.base.ktx.payByAliPay
import com.belrorix.base.ktx.payByWxPay
import com.belrorix.base.ktx.requestMemberTypeList
import com.belrorix.base.ktx.requestUserConfig
import com.tordatix.coin.TestServer
import com.tordatix.coin.awaitMain
import com.tordatix.http.HttpManager
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spGetString
import network.HeaderManager
import server.AppServer
import java.io.File
import java.nio.file.Files
import org.robolectric.Shadows.shadowOf
import com.tordatix.utils.Utils
import constants.AppConstants
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserVMTest {
    private val server = TestServer.use()
    /**
     * A getter, so each read sees the token currently stored in preferences.
     */
    private val token get() = spGetString("com.belrorix.sp.user.token")

    @Before
    fun setUp() = Utils.init(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Runs a suspend block on MainScope and waits on the main looper until it has finished.
     * runCatching keeps a thrown error, so getOrThrow rethrows it on the test thread.
     */
    private fun <T> call(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        awaitMain { result != null }
        return result!!.getOrThrow()
    }

    private fun deviceLogin() {
        var done = false
        // The failure callback prints the error, then rethrows it.
        UserVM.loginWithDevice(success = { done = true }, failed = { it.printStackTrace(); throw it })
        // Waits for both the success callback and the login LiveData, since either may be updated
        // first.
        awaitMain { done && UserVM.getLoginLiveData().value == true }
    }

    @Test
    fun deviceLoginSessionLogoutAndDelete() {
        val tip = TextView(Utils.app)
        // Logging out first makes UserVM log in again as the device, so the test starts from a
        // fresh token whatever earlier tests left.
        UserVM.logout()
        awaitMain { UserVM.getLoginLiveData().value == true }
        val first = token
        assertNotEquals("", first)
        UserVM.bindTipText(tip)
        // A logged-in user without VIP gets a tip that starts with the membership-validity label.
        assertTrue(tip.text.startsWith("会员有效期:"))
        call { UserVM.fetchUserInfo() }
        // The stored token is sent as a Bearer Authorization header.
        assertEquals("Bearer $first", server.lastHeaders().getFirst("Authorization"))
        val id = UserVM.getUserIdLiveData().value
        // The default nickname is a fixed prefix followed by the user id, both in LiveData and in
        // preferences.
        assertEquals("用户$id", UserVM.getNicknameLiveData().value)
        assertEquals("用户$id", spGetString("com.belrorix.sp.user.nickname"))

        // a lifetime VIP order, paid
        val order = call { var data: WxPayData? = null; AppConstants.payByWxPay(1, { data = it }, { throw it }); data!! }
        // markPaid is expected to find the order by its prepayid; the next fetch then sees the
        // VIP.
        assertTrue(server.markPaid(order.prepayid))
        call { UserVM.fetchUserInfo() }
        UserVM.bindTipText(tip)
        // After payment the tip shows the top VIP title instead of an expiry.
        assertEquals("尊享高级会员", tip.text.toString())
        // Once the user has paid, the user config reports refundConfirm as 1.
        assertEquals(1, call { AppConstants.requestUserConfig() }.getOrThrow().data.refundConfirm)

        // logout: guest, then the same device logs in again with a new token
        UserVM.logout()
        // Logout sets the guest nickname at once, before re-login has finished.
        assertEquals("游客", UserVM.getNicknameLiveData().value)
        UserVM.bindTipText(tip)
        assertEquals("登录后即可体验更多功能", tip.text.toString())
        awaitMain { UserVM.getLoginLiveData().value == true }
        // Re-login from the same device keeps the user id but is issued a new token.
        assertEquals(id, UserVM.getUserIdLiveData().value)
        assertNotEquals(first, token)

        // delete removes the user server-side, then a new device user is made
        val users = server.userCount()
        // After deleteUser returns true, UserVM logs in a new device user with a different id.
        assertTrue(call { UserVM.deleteUser() })
        awaitMain { UserVM.getLoginLiveData().value == true && UserVM.getUserIdLiveData().value != id }
        // The count is back where it was: one user removed and one created.
        assertEquals(users, server.userCount())
    }

    @Test
    fun unknownTokenOnRefreshLogsOut() {
        deviceLogin()
        val id = UserVM.getUserIdLiveData().value
        // Replaces the stored token with one the server does not know.
        UserVM.setToken("bogus")
        call { UserVM.requestUpdateToken() }
        // A refresh with an unknown token ends in a new device login, which the wait detects by a
        // stored token other than bogus.
        awaitMain { token != "bogus" && UserVM.getLoginLiveData().value == true }
        // The new login is from the same device, so the user id is unchanged.
        assertEquals(id, UserVM.getUserIdLiveData().value)
    }

    @Test
    fun priceListAndOrdersParse() {
        deviceLogin()
        val types = call { AppConstants.requestMemberTypeList() }.getOrThrow().data
        assertEquals(listOf(19800, 9800, 2800, 600), types.map { it.realPrice })
        val ali = call { var data: AliPayData? = null; AppConstants.payByAliPay(2, { data = it }, { throw it }); data!! }
        // Type 2's realPrice of 9800 appears as total_amount=98.00, one hundredth of the integer.
        assertTrue(ali.orderInfo.contains("total_amount=98.00"))
        // a server error code and a network failure reach the failure callback
        val unknown = call { var error: Throwable? = null; UserVM.requestPayWithWX(99, { }, { error = it }); error!! }
        // An unknown member type 99 fails with a message that contains 404.
        assertTrue(unknown.message!!.contains("404"))
        // a server that holds another secret refuses the device's signature
        val dataDir = System.getProperty("server.data")
        // The second server gets a copy of the data directory whose secret.json holds a different
        // secret.
        val data = Files.createTempDirectory("server")
        File(dataDir).listFiles()!!.forEach { it.copyTo(data.resolve(it.name).toFile()) }
        data.resolve("secret.json").toFile().writeText("""{"appSecret": "another"}""")
        System.setProperty("server.data", data.toString())
        // Port 0 lets the server take any free port. The property is restored right after start,
        // so later servers read the original data.
        val other = AppServer(0).start()
        System.setProperty("server.data", dataDir)
        // Pointing HttpManager at this server makes the device signature fail, and the login's
        // failure callback gets the signature-error message.
        HttpManager.baseUrl = other.baseUrl()
        var refused: Throwable? = null
        UserVM.loginWithDevice(failed = { refused = it })
        awaitMain { refused != null }
        assertEquals("签名错误", refused!!.message)
        other.stop()
        // A base URL where nothing answers, so requests fail at the network level.
        HttpManager.baseUrl = "http://127.0.0.1:9/api/app/p/"
        assertTrue(call { AppConstants.requestMemberTypeList() }.isFailure)
        var failed = false
        // Inner login also reaches its failure callback on that network error.
        UserVM.requestLoginWithInner("alice", failed = { failed = true })
        awaitMain { failed }
    }

    @Test
    fun sessionFieldsAreSavedAndBoundViewsFollow() {
        // Setting each LiveData value also writes that value to preferences.
        UserVM.getAvatarLiveData().value = "h.png"; UserVM.getNicknameLiveData().value = "n"
        UserVM.getVipExpireLiveData().value = "2030-01-01"; UserVM.getTokenLiveData().value = "t1"
        UserVM.getVipTypeLiveData().value = 2
        UserVM.getAvatarLiveData().value = null // null keeps the stored value
        assertEquals(listOf("h.png", "n", "2030-01-01", "t1"),
            listOf("head", "nickname", "vipExpireTime", "token").map { spGetString("com.belrorix.sp.user.$it") })
        assertEquals(2, spGetInt("com.belrorix.sp.user.vipType"))
        // The token also becomes the Authorization header in HeaderManager.
        assertEquals("Bearer t1", HeaderManager.headers["Authorization"])
        // A RESUMED owner keeps the bound observers active, so each change below updates the views
        // immediately.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val icon = ImageView(Utils.app)
        val tip = TextView(Utils.app)
        UserVM.bindVipIcon(owner, icon)
        UserVM.bindVipTexts(owner, tip)
        // VIP type 3 shows the icon from ic_viptype3; type 0 hides it.
        UserVM.getVipTypeLiveData().value = 3
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(com.belrorix.base.R.mipmap.ic_viptype3, shadowOf(icon.drawable).createdFromResId)
        UserVM.getVipTypeLiveData().value = 0
        assertEquals(View.GONE, icon.visibility)
        // Marking the session logged out switches the bound tip to the login prompt.
        UserVM.getLoginLiveData().value = false
        assertEquals("登录后即可体验更多功能", tip.text.toString())
    }
}
