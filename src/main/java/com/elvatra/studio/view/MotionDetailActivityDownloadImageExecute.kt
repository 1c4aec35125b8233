package com.elvatra.studio.view

/*
 * Extracted launch-block body of MotionDetailActivity.DownloadImage.
 */
class MotionDetailActivityDownloadImageExecute(
    private val download: MotionDetailActivity.DownloadImage,
) {
    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        // Runs in order: onPostExecute starts only after doInBackground returns.
        download.doInBackground()
        download.onPostExecute()
    }
}
