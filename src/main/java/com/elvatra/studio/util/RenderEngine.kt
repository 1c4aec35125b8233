package com.elvatra.studio.util

import android.graphics.Bitmap
import com.arthenica.mobileffmpeg.FFmpeg
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Collects rendered frames as numbered PNGs in dir and encodes them, in order, into an MPEG-4 video
 * through FFmpeg at the animation's frame rate.
 */
class RenderEngine(private val dir: File, private val frameRate: Float) {

    interface InterfaceRenderEngine {
        fun onProgressChange(renderProgress: Float)
        fun onRendered(file: File)
        fun onRenderFailed(message: String?)
    }

    private var count = 0

    init {
        dir.deleteRecursively()
        dir.mkdirs()
    }

    fun addFrame(bitmap: Bitmap) {
        FileOutputStream(File(dir, String.format(Locale.US, "frame_%05d.png", count++))).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        bitmap.recycle()
    }

    /** Returns FFmpeg's return code (Config.RETURN_CODE_SUCCESS when out was written). */
    fun encode(out: File): Int = FFmpeg.execute(
        arrayOf(
            "-y", "-framerate", frameRate.toString(), "-i", File(dir, "frame_%05d.png").absolutePath,
            "-c:v", "mpeg4", "-q:v", "2", "-pix_fmt", "yuv420p", out.absolutePath
        )
    )

    fun release() {
        dir.deleteRecursively()
    }
}
