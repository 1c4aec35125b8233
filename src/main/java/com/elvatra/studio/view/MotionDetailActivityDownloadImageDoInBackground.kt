/*
 * Renders download.view into a bitmap, writes it as a PNG to a new file from Utils.getNewFile, and
 * then records that file in download.outputPath.
 */
package com.elvatra.studio.view

import android.graphics.Bitmap

import com.studio.background.util.Utils

import java.io.FileOutputStream

/*
 * Background step of MotionDetailActivity.DownloadImage: draws the view into a PNG file.
 */
class MotionDetailActivityDownloadImageDoInBackground(
    private val download: MotionDetailActivity.DownloadImage,
) {
    fun invoke() {
        val bitmapFromView = Utils.loadBitmapFromView(download.view)!!
        val newFile = Utils.getNewFile(BaseActivity.activity, true)
        val fos = FileOutputStream(newFile.absolutePath)
        bitmapFromView.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.close()
        // This is set only after the stream closes, so a failure earlier leaves outputPath
        // unchanged.
        download.outputPath = newFile
    }
}
