/*
 * Collects a fixed number of taps on a picture: each tap-up up to wordCount is stored in view
 * coordinates, passed to the guard and drawn as a numbered circle. On the last tap the view
 * disables itself and hands the listener the points scaled to the drawable's intrinsic size. ok
 * and fail recolour the existing marks, and setUp or reset clears them and restarts the guard's
 * timing.
 */
package com.lanvavia.app.library.captcha.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.lanvavia.app.library.captcha.model.CaptchaPoint

/**
 * 文字点选图：依次点击 wordCount 个字，每次点击处画上序号，点满后回报各点在原图上的坐标
 */
class WordImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** 点击行为检测，由弹窗在点满后判断 */
    val guard = CaptchaBehaviorGuard()

    private var wordCount = 0
    private val points = ArrayList<PointF>()
    private var listener: ((ArrayList<CaptchaPoint>) -> Unit)? = null
    private var markColor = Color.rgb(0x01, 0xb9, 0xff)
    /**
     * A circle radius of 12 dp in pixels, also used as the number's text size.
     */
    private val radius = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = radius
        textAlign = Paint.Align.CENTER
    }

    init {
        scaleType = ScaleType.FIT_XY
        adjustViewBounds = true
    }

    fun setUp(bitmap: Bitmap?, wordCount: Int) {
        setImageBitmap(bitmap)
        this.wordCount = wordCount
        reset()
    }

    fun setWordListener(listener: (ArrayList<CaptchaPoint>) -> Unit) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while disabled or without a word count leaves the touch unconsumed.
        if (!isEnabled || wordCount == 0) return false
        if (event.actionMasked == MotionEvent.ACTION_UP && points.size < wordCount) {
            points.add(PointF(event.x, event.y))
            guard.recordClick(event.x, event.y)
            invalidate()
            if (points.size == wordCount) {
                isEnabled = false
                val bmp = drawable
                // Maps view pixels to picture pixels: a 300 px wide drawable shown 600 px wide
                // gives sx 0.5, so a tap at x 400 is reported as 200. Under FIT_XY, x and y scale
                // independently.
                val sx = if (bmp != null && width > 0) bmp.intrinsicWidth.toDouble() / width else 1.0
                val sy = if (bmp != null && height > 0) bmp.intrinsicHeight.toDouble() / height else 1.0
                listener?.invoke(points.mapTo(ArrayList()) { CaptchaPoint(it.x * sx, it.y * sy) })
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        points.forEachIndexed { i, p ->
            paint.color = markColor
            canvas.drawCircle(p.x, p.y, radius, paint)
            paint.color = Color.WHITE
            // Shifts the baseline by half of ascent plus descent so the digit is centred
            // vertically on the point.
            canvas.drawText("${i + 1}", p.x, p.y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    fun ok() = mark(Color.rgb(0x32, 0xcd, 0x32))

    fun fail() = mark(Color.RED)

    private fun mark(color: Int) {
        markColor = color
        invalidate()
    }

    fun reset() {
        points.clear()
        markColor = Color.rgb(0x01, 0xb9, 0xff)
        isEnabled = true
        guard.resetTiming()
        guard.startTiming()
        invalidate()
    }
}
