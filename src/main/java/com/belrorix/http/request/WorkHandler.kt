/*
 * Downloads a worker's file by resuming from the file's current length and appending the fetched
 * body, reporting success or a retry to WorkManager.
 */
package com.belrorix.http.request

import androidx.work.ListenableWorker
import download.DownRequest
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

interface WorkHandler {
    fun openDownloadBody(downRequest: DownRequest): ResponseBody?

    /**
     * Fetches the worker's DownRequest and appends what arrives to the file; the file's length is
     * the offset to resume from. A failed fetch is retried later.
     */
    fun doDownload(worker: ListenableWorker): ListenableWorker.Result {
        val request = DownRequest.from(worker.inputData)
        val file = File(request.path)
        // A missing file has length 0, so the fetch starts at byte 0.
        val resumed = request.copy(start = file.length())
        return runCatching {
            val body = openDownloadBody(resumed) ?: return ListenableWorker.Result.retry()
            // Append mode keeps earlier bytes; if a copy fails partway, the next run resumes past
            // what was written.
            body.byteStream().use { input -> FileOutputStream(file, true).use { input.copyTo(it) } }
            ListenableWorker.Result.success()
        }.getOrElse { ListenableWorker.Result.retry() }
    }
}
