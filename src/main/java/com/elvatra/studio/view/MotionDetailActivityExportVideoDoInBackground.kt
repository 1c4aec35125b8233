package com.elvatra.studio.view

import com.arthenica.mobileffmpeg.FFmpeg

/*
 * Background step of MotionDetailActivity.ExportVideo: runs the FFmpeg command.
 */
class MotionDetailActivityExportVideoDoInBackground(
    private val video: MotionDetailActivity.ExportVideo,
    private val activity: MotionDetailActivity,
) {
    fun invoke() {
        // This call blocks until FFmpeg finishes. Its code, 0 on success, is kept on the task.
        video.returnCode = FFmpeg.execute(activity.cmdList.toTypedArray())
    }
}
