/*
 * Checks FreeSizeUtil's count of free uses against the preferences file it is kept in, and checks
 * that the string helpers fall back to their default once a key is removed.
 */
package com.tordatix.coin.utils

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutString
import com.tordatix.ktx.spRemove
import com.tordatix.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FreeSizeUtilTest {
    @Before
    fun setUp() {
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
    }

    @Test
    fun freeUsesAreAddedSpentAndNeverGoBelowZero() {
        assertFalse(FreeSizeUtil.isCanUse())
        // Spending at zero, here and again after both uses are gone, is what the final count
        // checks: had either spend gone below zero, adding 1 would not read back as 1.
        FreeSizeUtil.useSize()
        FreeSizeUtil.addFreeSize(2)
        assertTrue(FreeSizeUtil.isCanUse())
        FreeSizeUtil.useSize()
        FreeSizeUtil.useSize()
        FreeSizeUtil.useSize()
        assertFalse(FreeSizeUtil.isCanUse())
        FreeSizeUtil.addFreeSize(1)
        // the count lives in the preferences file, so a fresh read sees it
        val sp = Utils.app.getSharedPreferences("sp_constant", Context.MODE_PRIVATE)
        // The -1 default shows that the key really exists in the sp_constant file.
        assertEquals(1, sp.getInt("sp_constant.KEY_FREE_SIZE", -1))
        assertEquals(1, spGetInt("sp_constant.KEY_FREE_SIZE"))
    }

    @Test
    fun stringsFallBackToTheirDefaultOnceRemoved() {
        spPutString("k", "v")
        assertEquals("v", spGetString("k"))
        spRemove("k")
        assertEquals("none", spGetString("k", "none"))
    }
}
