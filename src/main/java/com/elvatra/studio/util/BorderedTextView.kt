package com.elvatra.studio.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils

/**
 * A TextView whose letters get an outline: black round light text, white round dark text. The
 * outline is drawn first as a stroke of the text, then the text itself on top of it.
 */
class BorderedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val borderWidth = 3 * resources.displayMetrics.density
    private var drawingBorder = false

    override fun onDraw(canvas: Canvas) {
        val colors = textColors
        // setTextColor invalidates the view; drawingBorder keeps that from scheduling another draw.
        drawingBorder = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        paint.strokeJoin = Paint.Join.ROUND
        setTextColor(if (ColorUtils.calculateLuminance(currentTextColor) > 0.5) Color.BLACK else Color.WHITE)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(colors)
        drawingBorder = false
        super.onDraw(canvas)
    }

    override fun invalidate() {
        if (!drawingBorder) super.invalidate()
    }
}
