/*
 * Draws text as one vertical column, one character per row, sizing the view to the widest
 * character by the font's line height times the character count.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 竖排文字：每个字符占一行，从上往下绘制
 */
class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val lineHeight get() = paint.fontMetrics.run { descent - ascent }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val chars = text.toString()
        // Empty text makes maxOfOrNull return null, so the width is padding only.
        val charWidth = chars.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        val width = charWidth.toInt() + paddingLeft + paddingRight
        // Example: 4 characters with ascent -20 and descent 5 give 25 per row, so height 100 plus
        // the vertical padding.
        val height = (lineHeight * chars.length).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        paint.drawableState = drawableState
        val x0 = paddingLeft.toFloat()
        val width = (measuredWidth - paddingLeft - paddingRight).toFloat()
        // Subtracting the negative ascent places the first baseline one ascent below the top
        // padding, and each character is then centered in the content width.
        var y = paddingTop - paint.fontMetrics.ascent
        text.toString().forEach {
            val s = it.toString()
            canvas.drawText(s, x0 + (width - paint.measureText(s)) / 2, y, paint)
            y += lineHeight
        }
    }
}
