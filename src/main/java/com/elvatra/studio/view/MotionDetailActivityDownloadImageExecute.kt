package com.elvatra.studio.view

/*
 * The steps MotionDetailActivity.DownloadImage runs in order when executed.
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
