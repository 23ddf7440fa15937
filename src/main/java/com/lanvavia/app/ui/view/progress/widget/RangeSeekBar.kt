/*
 * Draws a track, a filled progress part and a round thumb, and turns touches along the long axis
 * into a value. Every value change goes through setValue, which clamps, snaps to steps, redraws
 * and reports to the listener with the same number as both left and right value. The vertical
 * flag, overridden by the subclass, decides which axis start, end, measuring, drawing and touch
 * use.
 */
package com.lanvavia.app.ui.view.progress.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * 单滑块进度条：值域 [min, max]，设置了 steps 时值吸附到刻度上。
 * 横向从左到右；VerticalRangeSeekBar 为纵向从上到下
 */
open class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    protected open val vertical = false

    private var min = 0f
    private var max = 100f
    private var steps = 0
    private var value = 0f
    private var offsetStart = 0
    private var offsetEnd = 0
    private var progressDrawable: Drawable? = null
    private var listener: OnRangeChangedListener? = null

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackWidth = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setOnRangeChangedListener(listener: OnRangeChangedListener) {
        this.listener = listener
    }

    fun setRange(min: Float, max: Float) {
        this.min = min
        // A max not above min becomes min + 1, so the divisions by (max - min) never divide by
        // zero; e.g. setRange(5f, 5f) gives the range [5, 6].
        this.max = if (max > min) max else min + 1
        // The current value is re-clamped into the new range, and the listener is told with
        // fromUser false.
        setValue(value, false)
    }

    fun setSteps(steps: Int) {
        // Only stored; the current value is not re-snapped until the next setValue.
        this.steps = steps
    }

    fun setProgress(value: Float) = setValue(value, false)

    fun setProgressOffsetLeft(offset: Int) {
        offsetStart = offset
        invalidate()
    }

    fun setProgressOffsetRight(offset: Int) {
        offsetEnd = offset
        invalidate()
    }

    fun setProgressDrawableId(resId: Int) {
        progressDrawable = context.getDrawable(resId)
        invalidate()
    }

    private fun setValue(v: Float, fromUser: Boolean) {
        var newValue = v.coerceIn(min, max)
        if (steps > 0) {
            val step = (max - min) / steps
            // Snap example: min 0, max 100, steps 4 gives step 25, so 37 becomes 0 + round(1.48) *
            // 25 = 25, and 40 becomes round(1.6) * 25 = 50.
            newValue = min + ((newValue - min) / step).roundToInt() * step
        }
        value = newValue
        invalidate()
        // The listener is called even when the value did not change, so it also fires on every
        // move event.
        listener?.onRangeChanged(this, value, value, fromUser)
    }

    /** 滑轨在长轴上的起止位置 */
    private val start get() = thumbRadius + if (vertical) paddingTop else paddingLeft
    private val end get() = (if (vertical) height - paddingBottom else width - paddingRight) - thumbRadius

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val thick = (thumbRadius * 2).toInt()
        // The cross axis wraps the thumb diameter plus padding, while the long axis takes its
        // default size from the measure spec.
        if (vertical) setMeasuredDimension(resolveSize(thick + paddingLeft + paddingRight, widthMeasureSpec), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
        else setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(thick + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // The thumb maps value linearly from [min, max] onto [start, end]; e.g. start 20, end 220
        // and value 25 in 0..100 give 20 + 200 * 0.25 = 70.
        val pos = start + (end - start) * (value - min) / (max - min)
        val center = if (vertical) width / 2f else height / 2f
        fun track(from: Float, to: Float) = if (vertical) rect.set(center - trackWidth / 2, from, center + trackWidth / 2, to)
        else rect.set(from, center - trackWidth / 2, to, center + trackWidth / 2)
        track(start, end)
        paint.color = Color.argb(60, 255, 255, 255)
        canvas.drawRoundRect(rect, trackWidth, trackWidth, paint)
        // Progress runs from start plus offsetStart to the thumb plus offsetEnd; maxOf keeps its
        // far edge from falling before its near edge.
        track(start + offsetStart, maxOf(start + offsetStart, pos + offsetEnd))
        paint.color = Color.rgb(0x32, 0xcd, 0x32)
        // A set progressDrawable is stretched over the progress rectangle in place of the green
        // fill.
        progressDrawable?.run {
            setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
            draw(canvas)
        } ?: canvas.drawRoundRect(rect, trackWidth, trackWidth, paint)
        paint.color = if (isEnabled) Color.WHITE else Color.LTGRAY
        if (vertical) canvas.drawCircle(center, pos, thumbRadius, paint) else canvas.drawCircle(pos, center, thumbRadius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar returns false, so it does not take the gesture.
        if (!isEnabled) return false
        val p = if (vertical) event.y else event.x
        // The touch point is clamped to the track before mapping, so dragging past either end
        // gives exactly min or max.
        val v = min + (max - min) * ((p - start) / (end - start)).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops parents such as scrolling containers from taking over the drag once it
                // starts.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, true)
                setValue(v, true)
            }
            MotionEvent.ACTION_MOVE -> setValue(v, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setValue(v, true)
                listener?.onStopTrackingTouch(this, true)
            }
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true
    }
}
