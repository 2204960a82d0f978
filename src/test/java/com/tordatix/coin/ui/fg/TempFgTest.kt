/*
 * Opens MainAct's second tab, TempFg, and checks the colours of its background and card as the
 * pager moves to page 1. It then checks the dog page's grid of six sounds. With no VIP and exactly
 * one free use, a sound that is not free plays and spends that use, the next click opens BuyAct,
 * and the free first sound still plays. Finally it checks that once the screen is destroyed, VIP
 * changes no longer reach the page's list.
 */
package com.tordatix.coin.ui.fg

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belrorix.base.vm.UserVM
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.utils.FreeSizeUtil
import com.tordatix.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TempFgTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        Utils.init(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun soundBoardPlaysWithAFreeUseElseOpensBuy() {
        val screen = Robolectric.buildActivity(MainAct::class.java).setup()
        val act = screen.get()
        idle()
        (act.binding.navigationBar.getChildAt(2) as ViewGroup).getChildAt(1).performClick()
        idle()
        val temp = act.viewModel.fragments[1] as TempFg
        val colour = { v: android.view.View -> (v.background as ColorDrawable).color }
        assertEquals(0xFFFE7E97.toInt(), colour(temp.binding.backgroundView))
        temp.binding.viewPager.currentItem = 1
        idle()
        assertEquals(0xFFFE7E97.toInt(), colour(temp.binding.cardView))
        assertEquals(0xFFDCDDDD.toInt(), colour(temp.binding.backgroundView))

        // Looked up by tag in TempFg's child fragment manager, where the page at index 1 is kept.
        val dog = temp.childFragmentManager.findFragmentByTag("f1") as TempDetailFg
        assertEquals("逗狗", dog.binding.contentText.text.toString())
        val grid = dog.binding.recyclerView
        assertEquals(6, grid.adapter!!.itemCount)
        // Each grid cell's second child holds its name. Only children that have been laid out are
        // read, not all six items.
        val names = (0 until grid.childCount).map { ((grid.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text.toString() }
        assertEquals("打招呼", names[0])
        // a sound that is not free, with one free use and no VIP: it plays and the use is spent; then
        // BuyAct opens
        UserVM.getVipLiveData().value = false
        while (FreeSizeUtil.isCanUse()) FreeSizeUtil.useSize()
        FreeSizeUtil.addFreeSize(1)
        grid.getChildAt(1).performClick()
        assertFalse(FreeSizeUtil.isCanUse())
        // null means that playing the paid sound started no activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        grid.getChildAt(1).performClick()
        assertEquals(BuyAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // the free sound still plays
        grid.getChildAt(0).performClick()
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // once the screen is gone, a VIP change no longer reaches its list
        val settle = { repeat(20) { Thread.sleep(10); idle() } } // the list's diff runs off the main thread
        // Twenty rounds of a 10 ms sleep plus an idle, about 200 ms in all, give the background
        // diff time to post its result before the list is captured.
        settle()
        val listed = dog.viewModel.adapter.currentList
        screen.destroy()
        UserVM.getVipLiveData().value = true
        settle()
        UserVM.getVipLiveData().value = false
        // assertSame compares identity, so even an equal list delivered by a late VIP update would
        // fail here.
        assertSame(listed, dog.viewModel.adapter.currentList)
    }
}
