package com.elvatra.studio.view

/*
 * The steps MotionDetailActivity.ExportVideo runs in order when executed.
 */
class MotionDetailActivityExportVideoExecute(
    private val video: MotionDetailActivity.ExportVideo,
) {
    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        // Pre-step, then the blocking export, then the post-step, all in one coroutine.
        video.onPreExecute()
        video.doInBackground()
        video.onPostExecute()
    }
}
