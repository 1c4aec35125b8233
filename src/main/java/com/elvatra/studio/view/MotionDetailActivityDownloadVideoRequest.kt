/*
 * Handles a DownloadManager download. On failure it only hides the progress indicator. On success
 * it copies the file to the public Downloads folder and runs ExportVideo with that copy's path and
 * imageFile's path.
 */
package com.elvatra.studio.view

import android.os.Environment

import com.coolerfall.download.DownloadCallback
import com.coolerfall.download.DownloadManager
import com.studio.background.util.Utils

import java.io.File

/*
 * Download callback of MotionDetailActivity.downloadVideo: exports the video once it is saved.
 */
class MotionDetailActivityDownloadVideoRequest(
    private val manager: DownloadManager,
    private val activity: MotionDetailActivity,
    private val imageFile: File?,
) : DownloadCallback {
        /**
         * onSuccess does not hide the progress indicator.
         */
        override fun onFailure(downloadId: Int, statusCode: Int, errMsg: String?) {
            Utils.hideProgress()
        }

        override fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {}

        override fun onRetry(downloadId: Int) {}

        override fun onStart(downloadId: Int, totalBytes: Long) {}

        override fun onSuccess(downloadId: Int, filepath: String) {
            // videoPath below points at this public copy by reusing the downloaded file's name.
            manager.copyToPublicDownloadDir(filepath)
            // For example, a download ending in clip.mp4 yields the Downloads directory path
            // followed by /clip.mp4.
            val videoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + File(
                filepath
            ).name
            // imageFile must be non-null by this point, or the !! throws.
            activity.ExportVideo(videoPath, imageFile!!.absolutePath).execute()
        }
    }
