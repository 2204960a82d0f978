package com.belrorix.http.request

import android.content.Context
import androidx.work.WorkerParameters
import download.DownRequest
import java.io.File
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
        // remainder, so the file starts over.
        val response = client().download("bytes=${downRequest.start}-", downRequest.url).execute()
        if (response.code() == 200 && downRequest.start > 0) File(downRequest.path).writeBytes(ByteArray(0))
        return response.body()
    }
}
