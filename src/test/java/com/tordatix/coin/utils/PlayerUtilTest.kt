/*
 * Plays asset sounds through PlayerUtil and reads its private ExoPlayer by reflection from the
 * mMyPlayer field. It checks three things: replaying the current sound leaves it playing, a
 * different sound replaces it, and a sound that has ended can start again.
 */
package com.tordatix.coin.utils

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.tordatix.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerUtilTest {
    @Before
    fun setUp() = Utils.init(ApplicationProvider.getApplicationContext<Application>())

    /**
     * A getter, so every read fetches the field again instead of holding on to one player.
     */
    private val player get() = PlayerUtil::class.java.getDeclaredField("mMyPlayer").apply { isAccessible = true }.get(PlayerUtil) as ExoPlayer

    /** Lets the player's clock run until [done]. */
    private fun playUntil(done: () -> Boolean) {
        // At most 500 rounds of a 2 ms real sleep and 5 ms of main-looper time, so about a second
        // of real time and 2.5 s of looper time, before it fails and reports the player's state.
        repeat(500) {
            if (done()) return
            Thread.sleep(2)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        }
        throw AssertionError("player state ${player.playbackState}")
    }

    @Test
    fun playsANewSoundAndKeepsTheOnePlaying() {
        PlayerUtil.play("asset:///cat/hello.wav")
        playUntil { player.isPlaying }
        // the same sound while it plays: not set again, so it keeps playing
        PlayerUtil.play("asset:///cat/hello.wav")
        assertTrue(player.isPlaying)
        PlayerUtil.play("asset:///dog/hello.wav")
        assertEquals("asset:///dog/hello.wav", player.currentMediaItem?.localConfiguration?.uri.toString())
        playUntil { player.isPlaying }
        // once it has ended, the same sound plays again from the start
        playUntil { player.playbackState == Player.STATE_ENDED }
        PlayerUtil.play("asset:///dog/hello.wav")
        playUntil { player.isPlaying }
    }
}
