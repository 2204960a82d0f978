/*
 * Carries one download, a URL, a target path and a starting byte offset, to and from WorkManager
 * Data.
 */
package download

import androidx.work.Data

/** A file to fetch from url into path, from the byte offset start on. */
data class DownRequest(val url: String, val path: String, val start: Long) {
    fun toData(): Data = Data.Builder().putString("url", url).putString("path", path).putLong("start", start).build()

    companion object {
        // The keys match toData. A missing string becomes empty, and a missing offset becomes 0.
        fun from(data: Data) = DownRequest(data.getString("url") ?: "", data.getString("path") ?: "", data.getLong("start", 0))
    }
}
