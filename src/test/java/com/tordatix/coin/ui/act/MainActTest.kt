package com.tordatix.coin.ui.act

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.tordatix.coin.TestServer
import com.tordatix.coin.ui.fg.HomeFg
import com.tordatix.coin.ui.fg.MeFg
import com.tordatix.coin.ui.fg.TempFg
import com.tordatix.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActTest {
    @Before
    fun setUp() {
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
        TestServer.use()
    }

    @Test
    fun tabsSwitchPages() {
        val act = Robolectric.buildActivity(MainAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = act.viewModel.fragments
        assertTrue(fragments[0] is HomeFg && fragments[0].isVisible)
        val row = (act.binding.navigationBar.getChildAt(2) as android.view.ViewGroup)
        row.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments[1] is TempFg && fragments[1].isVisible && !fragments[0].isVisible)
        row.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments[2] is MeFg && fragments[2].isVisible)
    }
}
