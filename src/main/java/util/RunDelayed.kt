/*
 * Posts through a fresh main-looper Handler and keeps no reference for cancelling the post.
 */
package util

import android.os.Handler
import android.os.Looper

/** Runs the block on the main thread after the delay. */
fun runDelayed(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}
