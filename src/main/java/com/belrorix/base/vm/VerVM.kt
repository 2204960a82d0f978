/*
 * Checks the server's newest version against this build and, when it is newer, offers a dialog
 * whose confirm button queues the download as a WorkManager job that outlives the screen.
 */
package com.belrorix.base.vm

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import api.ApiPaths
import com.belrorix.common.bean.resp.RespBean
import com.belrorix.http.request.CoreDownloadWorker
import com.belrorix.http.request.asResponse
import download.DownRequest
import network.ApiFactory
import util.ScreenUtils
import util.ToastUtils
import java.io.File

/** The newest version on the server. */
data class VersionData(val versionCode: Long, val versionName: String?, val content: String?, val url: String)

object VerVM {
    /** This build's version name. */
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * Asks the server for the newest version and, when it is newer than this build, offers the
     * update. A background check says nothing when there is none. Returns whether one is newer.
     */
    suspend fun checkAppVersionImpl(checkBackground: Boolean, activity: FragmentActivity, contentWidthRatio: Float): Boolean {
        val version = ApiFactory.createGetRequest(ApiPaths.version).asResponse<RespBean<VersionData?>>().getOrNull()?.data
        // longVersionCode needs API 28 or later.
        val current = activity.packageManager.getPackageInfo(activity.packageName, 0).longVersionCode
        // Example: a server versionCode of 12 against this build's 12 is not an update, but 13 is;
        // a failed request or empty data also counts as no update.
        if (version == null || version.versionCode <= current) {
            if (!checkBackground) ToastUtils.show("已是最新版本")
            return false
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle("发现新版本 ${version.versionName}")
            .setMessage(version.content)
            .setPositiveButton("立即更新") { _, _ -> download(activity, version.url) }
            .setNegativeButton("以后再说", null)
            .show()
        // -2 is WRAP_CONTENT for the height; the width is the screen width times
        // contentWidthRatio, e.g. 1080 px times 0.8 gives 864 px.
        dialog.window?.setLayout((ScreenUtils.getScreenWidth() * contentWidthRatio).toInt(), -2)
        return true
    }

    /** Downloads the update in the background, resuming a partial file. */
    fun download(context: Context, url: String) {
        val file = File(context.getExternalFilesDir(null), "update.apk")
        // The file's current length is passed as the starting offset; it is 0 when no file exists
        // yet, since File.length returns 0 then.
        val request = DownRequest(url, file.path, file.length())
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequest.Builder(CoreDownloadWorker::class.java).setInputData(request.toData()).build()
        )
    }
}
