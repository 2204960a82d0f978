/*
 * Keeps a persisted count of free uses under one key: addFreeSize raises it, isCanUse reports
 * whether any remain, and useSize spends one.
 */
package com.tordatix.coin.utils

import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spPutInt

class FreeSizeUtil {
    companion object {
        private const val KEY_FREE_SIZE = "sp_constant.KEY_FREE_SIZE"

        private fun getCurrentFreeSize(): Int {
            return spGetInt(KEY_FREE_SIZE, 0)
        }

        fun addFreeSize(size: Int) {
            spPutInt(KEY_FREE_SIZE, (getCurrentFreeSize() + size))
        }

        fun isCanUse(): Boolean {
            return getCurrentFreeSize() > 0
        }

        fun useSize() {
            // A count of zero stays at zero; with 2 left, one call leaves 1.
            if (getCurrentFreeSize() == 0) return
            spPutInt(KEY_FREE_SIZE, (getCurrentFreeSize() - 1))
        }
    }
}
