package com.ixnevex.reslib.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text in [textColor] on a rounded rect of [bgColor], [height] px tall and centred on
 * the line, with [radius] as corner radius and side padding.
 */
class RadiusBackgroundSpan(
    context: Context,
    private val bgColor: Int,
    private val textColor: Int,
    private val radius: Int,
    private val height: Int
) : ReplacementSpan() {
    /**
     * Set by getSize; draw() depends on layout measuring the span first.
     */
    private var size = 0

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // For example, 40 px of text with a radius of 6 gives 52 px. It is kept because draw()
        // gets no width.
        size = (paint.measureText(text, start, end) + 2 * radius).toInt()
        return size
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val color = paint.color
        // Centres the rect in the line: top 0, bottom 40 and height 24 give 8.
        val rectTop = (top + bottom - height) / 2f
        paint.isAntiAlias = true
        paint.color = bgColor
        canvas.drawRoundRect(RectF(x, rectTop, x + size, rectTop + height), radius.toFloat(), radius.toFloat(), paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + radius, y.toFloat(), paint)
        // Puts the colour back, because the same paint draws the rest of the line.
        paint.color = color
    }
}
