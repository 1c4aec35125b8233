package com.elvatra.studio.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.arthenica.mobileffmpeg.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Renders the Lottie animation, with whatever else the container shows over it, to a video: each
 * frame from the animation's min frame to endFrame is set on the view, the container is drawn into a
 * bitmap of the output size, and RenderEngine encodes the frames. Drawing runs on Main and file work
 * on IO; the callbacks come on Main.
 */
class Renderer(
    private val lottieView: LottieAnimationView,
    private val endFrame: Int,
    private val container: ConstraintLayout
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private var interfaceRenderEngine: RenderEngine.InterfaceRenderEngine? = null

    fun setInterfaceRenderEngine(interfaceRenderEngine: RenderEngine.InterfaceRenderEngine) {
        this.interfaceRenderEngine = interfaceRenderEngine
    }

    fun init(out: File, height: Int, width: Int) = launch {
        val composition = lottieView.composition
        // Even sizes, as the video's 4:2:0 colour needs them.
        val w = width / 2 * 2
        val h = height / 2 * 2
        if (composition == null || w <= 0 || h <= 0 || container.width <= 0 || container.height <= 0) {
            interfaceRenderEngine?.onRenderFailed("Nothing to render")
            return@launch
        }
        val wasPlaying = lottieView.isAnimating
        lottieView.pauseAnimation()
        val engine = RenderEngine(File(lottieView.context.cacheDir, "render"), composition.frameRate)
        val start = lottieView.minFrame.toInt()
        val total = endFrame - start + 1
        try {
            for (frame in start..endFrame) {
                lottieView.frame = frame
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.WHITE)
                canvas.scale(w.toFloat() / container.width, h.toFloat() / container.height)
                container.draw(canvas)
                withContext(Dispatchers.IO) { engine.addFrame(bitmap) }
                interfaceRenderEngine?.onProgressChange(((frame - start + 1) * 100 / total).toFloat())
            }
            val code = withContext(Dispatchers.IO) { engine.encode(out) }
            if (code == Config.RETURN_CODE_SUCCESS) {
                interfaceRenderEngine?.onRendered(out)
            } else {
                interfaceRenderEngine?.onRenderFailed("FFmpeg returned $code")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            interfaceRenderEngine?.onRenderFailed(e.message)
        } finally {
            withContext(Dispatchers.IO) { engine.release() }
            if (wasPlaying) lottieView.resumeAnimation()
        }
    }
}
