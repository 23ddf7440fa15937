/*
 * Draws a scrolling bar graph of recorded sample amplitudes: addData appends a value unless paused
 * and keeps at most 1000, and onDraw shows as many of the newest as fit across the width,
 * right-aligned.
 */
package com.lanvavia.app.library.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.max

/**
 * 录音波形：每个采样画一条竖线，最新的在最右侧；暂停时不再接收数据
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val data = ArrayList<Short>()
    private var paused = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }

    /** color 为颜色资源 id */
    fun setWaveColor(color: Int) {
        paint.color = context.getColor(color)
        invalidate()
    }

    fun addData(value: Short) {
        if (paused) return
        data.add(value)
        if (data.size > MAX_COUNT) data.removeAt(0)
        invalidate()
    }

    fun pause() {
        paused = true
    }

    fun recordContinue() {
        paused = false
    }

    fun clear() {
        data.clear()
        paused = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val space = paint.strokeWidth * 2
        val mid = height / 2f
        // There is one bar per two stroke widths: with a 2 px stroke at density 1 the bars sit 4
        // px apart, so a 400 px view shows the last 100 samples.
        val shown = data.takeLast((width / space).toInt())
        shown.forEachIndexed { i, v ->
            val x = width - (shown.size - i) * space
            // The half-height scales |value| against 32768, so a full-scale sample spans the whole
            // height; silence still draws a dot half a stroke tall.
            val h = max(paint.strokeWidth / 2, abs(v.toInt()) / 32768f * mid)
            canvas.drawLine(x, mid - h, x, mid + h, paint)
        }
    }

    private companion object {
        const val MAX_COUNT = 1000
    }
}
