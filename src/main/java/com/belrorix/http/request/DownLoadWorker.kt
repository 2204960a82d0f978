/*
 * Runs a download as a WorkManager job: doWork passes this worker to doDownload, and its Result
 * becomes the job's outcome.
 */
package com.belrorix.http.request

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

abstract class DownLoadWorker constructor(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), WorkHandler {

    override fun doWork(): ListenableWorker.Result {
        return doDownload(this)
    }
}
