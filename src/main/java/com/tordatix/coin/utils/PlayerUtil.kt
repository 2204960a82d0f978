package com.tordatix.coin.utils

import android.net.Uri
import com.google.android.exoplayer2.o0OO00O_2
import com.google.android.exoplayer2.o0OoO00O
import com.tordatix.utils.Utils

object PlayerUtil {
    /**
     * One player is built once from the application context and shared by every caller.
     */
    private val mMyPlayer: o0OO00O_2 = o0OO00O_2.OooO0OO(Utils.app).OooOo0o()
    private var mLastName: String? = ""

    fun play(name: String) {
        if (name != mLastName) {
            val mediaItem = o0OoO00O.OooO0Oo(Uri.parse(name))
            mMyPlayer.o0000Oo(mediaItem)
            mMyPlayer.Oooo00O()
        }
        // Skips play() while audio is already running.
        if (mMyPlayer.isPlaying) return
        mMyPlayer.play()
    }
}
