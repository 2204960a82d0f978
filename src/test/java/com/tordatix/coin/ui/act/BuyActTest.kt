/*
 * Tests the purchase screen BuyAct: the price rows built from the server, the WeChat pay round
 * trip that ends in VIP, and the paths for not logged in, failed pay, the protocol link and back.
 * setUp logs in by device and waits until BasicUtil.isLogin agrees, because buying reads the login
 * state. launch waits until the recycler has three rows, so no assertion races the price request.
 */
package com.tordatix.coin.ui.act

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.belrorix.base.vm.UserVM
import com.belrorix.common.main.BaseWebAct
import com.belrorix.wx.WXUtil
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.TestServer
import com.tordatix.coin.answerAsWeChat
import com.tordatix.coin.awaitMain
import com.tordatix.coin.databinding.ItemPriceBinding
import com.tordatix.coin.vm.ShareVM
import com.tordatix.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BuyActTest {
    private val server = TestServer.use()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        Utils.init(app)
        var done = false
        UserVM.loginWithDevice(success = { done = true }, failed = { throw it })
        awaitMain { done && BasicUtil.isLogin() }
    }

    /**
     * The server returns four prices, but only three rows are expected here (see the comment above
     * items).
     */
    private fun launch() = Robolectric.buildActivity(BuyAct::class.java).setup().get()
        .also { act -> awaitMain { act.binding.recyclerView.childCount == 3 } }

    @Test
    fun pricesThenAPaidAnswerRefreshesTheUserAndCloses() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                // where WeChat's pay entry is, as WeChat's own manifest tells the SDK
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") }
            }
        })
        WXUtil.init(app, "wx0123456789")
        val act = launch()
        // the server's four prices: the first three, in yuan, original struck through, badge only with angleInfo
        val items = (0 until 3).map { DataBindingUtil.getBinding<ItemPriceBinding>(act.binding.recyclerView.getChildAt(it))!! }
        // Prices are shown as Double text in yuan, so a price of 198 appears as "198.0".
        assertEquals(listOf("198.0", "98.0", "28.0"), items.map { it.mSale.text.toString() })
        assertEquals("398.0", items[0].mNoSale.text.toString())
        assertTrue(items[0].mNoSale.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), items.map { it.mSaleInfo.visibility })
        assertEquals("超值", items[0].mSaleInfo.text.toString())
        // The flag is already true while the screen is open. A successful payment clears it, and
        // MainActTest reads this flag when returning from the screen.
        assertTrue(ShareVM.isOutWithBuy)
        assertFalse(BasicUtil.isVIP())

        act.binding.buyText.performClick()
        var prepayId: String? = null
        // nextStartedActivity removes what it returns, so each poll consumes one started intent
        // until the WeChat pay request with its prepay id appears.
        awaitMain { prepayId = shadowOf(app).nextStartedActivity?.getStringExtra("_wxapi_payreq_prepayid"); prepayId != null }
        // markPaid returns true here, meaning the server knows this prepay id.
        assertTrue(server.markPaid(prepayId!!))
        // A success answer sent to WXPayEntryActivity shows the success toast and clears
        // isOutWithBuy. The screen closes once the refreshed user is VIP.
        answerAsWeChat(PayResp().apply { errCode = 0 }, ".wxapi.WXPayEntryActivity")
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertFalse(ShareVM.isOutWithBuy)
        awaitMain { act.isFinishing }
        assertTrue(BasicUtil.isVIP())
    }

    @Test
    fun loginFirstUnpaidWithoutWeChatProtocolAndBack() {
        WXUtil.init(app, "wx0123456789")
        val act = launch()
        // With the login live data forced to false, a tap shows the login-failed toast and makes
        // no pay request.
        UserVM.getLoginLiveData().value = false
        act.binding.buyText.performClick()
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        UserVM.getLoginLiveData().value = true
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        act.binding.buyText.performClick()
        // WeChat is not installed in this test, so the pay attempt ends in the failure toast and
        // the screen stays open.
        awaitMain { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertFalse(act.isFinishing)

        // The protocol text opens BaseWebAct with the member protocol page as its URL extra.
        act.binding.protocolText.performClick()
        assertEquals("http://app.developer.example/public/web/cattranslate/member_protocol_ldyg.html",
            shadowOf(app).nextStartedActivity.getStringExtra(BaseWebAct.URL_EXTRA))
        act.binding.actionBar.backView.performClick()
        assertTrue(act.isFinishing)
    }
}
