package com.belrorix.http.request

import android.content.Context
import androidx.work.WorkerParameters
import download.DownRequest
import java.io.IOException
import okhttp3.ResponseBody

class CoreDownloadWorker constructor(
    context: Context,
    params: WorkerParameters
) : DownLoadWorker(context, params) {

    // Requests the file from the already downloaded offset onwards
    @Throws(IOException::class)
    override fun openDownloadBody(downRequest: DownRequest): ResponseBody? {
        // Open-ended range; a server ignoring Range replies 200 with the whole file instead of the
        // remainder.
        return client().download("bytes=${downRequest.start}-", downRequest.url)
            .execute().body()
    }
}
