/*
 * Plays sounds through one shared ExoPlayer built when the object is first used; a new name loads
 * and prepares its media, while the same name resumes or restarts the current item.
 */
package com.tordatix.coin.utils

import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.tordatix.utils.Utils

object PlayerUtil {
    private val mMyPlayer: ExoPlayer = ExoPlayer.Builder(Utils.app).build()
    private var mLastName: String? = ""

    fun play(name: String) {
        if (name != mLastName) {
            val mediaItem = MediaItem.fromUri(Uri.parse(name))
            mMyPlayer.setMediaItem(mediaItem)
            mMyPlayer.prepare()
            mLastName = name
        } else if (mMyPlayer.playbackState == Player.STATE_ENDED) {
            // The same sound again after it ended starts from the beginning.
            mMyPlayer.seekToDefaultPosition()
        }
        // Skipping play() when already playing leaves repeated calls with no effect on running
        // playback.
        if (mMyPlayer.isPlaying) return
        mMyPlayer.play()
    }
}
