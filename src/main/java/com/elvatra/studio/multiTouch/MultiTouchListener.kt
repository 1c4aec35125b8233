package com.elvatra.studio.multiTouch

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Pans, pinch-zooms and turns the touched view: one finger drags it, two fingers scale and rotate it
 * about its centre. While a finger is down the scroll view, when there is one, leaves the touches to
 * the view. Points are taken in the parent's coordinates, so the view's own transform does not feed
 * back into the gesture.
 */
class MultiTouchListener(activity: Activity, private val scrollView: ScrollView?) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f
    private var restartDrag = false
    private var pinching = false
    private var startSpan = 0f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val p = FloatArray(if (event.pointerCount >= 2) 4 else 2)
        for (i in 0 until p.size / 2) {
            p[2 * i] = event.getX(i)
            p[2 * i + 1] = event.getY(i)
        }
        view.matrix.mapPoints(p)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scrollView?.requestDisallowInterceptTouchEvent(true)
                lastX = p[0]
                lastY = p[1]
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                pinching = true
                startSpan = hypot(p[2] - p[0], p[3] - p[1])
                startAngle = angle(p)
                startScale = view.scaleX
                startRotation = view.rotation
            }
            MotionEvent.ACTION_MOVE -> if (pinching && p.size == 4) {
                if (startSpan > 0) {
                    val s = (startScale * hypot(p[2] - p[0], p[3] - p[1]) / startSpan).coerceIn(MIN_SCALE, MAX_SCALE)
                    view.scaleX = s
                    view.scaleY = s
                }
                view.rotation = startRotation + angle(p) - startAngle
            } else if (!pinching) {
                if (!restartDrag) {
                    view.translationX += p[0] - lastX
                    view.translationY += p[1] - lastY
                }
                restartDrag = false
                lastX = p[0]
                lastY = p[1]
            }
            MotionEvent.ACTION_POINTER_UP -> {
                pinching = false
                restartDrag = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollView?.requestDisallowInterceptTouchEvent(false)
                pinching = false
            }
        }
        return true
    }

    private fun angle(p: FloatArray) =
        Math.toDegrees(atan2((p[3] - p[1]).toDouble(), (p[2] - p[0]).toDouble())).toFloat()

    companion object {
        private const val MIN_SCALE = 0.2f
        private const val MAX_SCALE = 10f
    }
}
