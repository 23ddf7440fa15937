/*
 * Draws a circular progress ring: a background circle, then a gradient arc covering molecular
 * percent of the circle clockwise from the top, then the percentage as horizontally centred text.
 * setData picks the gradient's two colours and sets the value, then redraws. onMeasure sets center
 * from half the measured width, and drawing uses it for both axes, so the ring assumes a square
 * view.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.lanvavia.app.R
import com.telnotec.utils.cmhlibrary.dp
import com.telnotec.utils.cmhlibrary.spx

class CommStudyDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val mLineWidth: Float = 6f.dp
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //圆环背景颜色
    private val bgRingColor by lazy {
        context.getColor(R.color.color_6d72)
    }

    private val mPCTColor by lazy {
        context.getColor(R.color.color_ffff)
    }

    private val textColor by lazy {
        context.getColor(R.color.color_ffff_50)
    }

    private val arcColors: IntArray = IntArray(2)
    /**
     * Built lazily on the first draw, spanning the full width given by center at that moment, with
     * the colours in arcColors at that time.
     */
    private val linearGradient by lazy {
        LinearGradient(
            0f, 0f, center * 2, 0f, arcColors,
            null, Shader.TileMode.CLAMP
        )
    }

    private var center: Float = 0f
    private var molecular = 0
    private var mPCTText = ""

    fun setData(value1: Int, value2: Int, group: Boolean) {
        if (group) {
            arcColors[1] = resources.getColor(R.color.color_99e3)
            arcColors[0] = resources.getColor(R.color.color_32b7)
        } else {
            arcColors[1] = resources.getColor(R.color.color_ff76)
            arcColors[0] = resources.getColor(R.color.color_40e8)
        }
        this.molecular = value1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mLineWidth
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.color = bgRingColor
        // The radius is inset 3dp, half of the 6dp stroke, so the ring stays inside the view; the
        // arc below uses the same inset.
        canvas.drawCircle(center, center, center - 3.dp, mPaint)
        // molecular is read as a percentage: 75 gives a sweep of 0.75 × 360 = 270° and the text
        // "75%".
        val sweepPCT = molecular.toFloat() / 100
        mPaint.shader = linearGradient
        canvas.drawArc(
            3f.dp,
            3f.dp,
            center * 2 - 3.dp,
            center * 2 - 3.dp,
            -90f,
            sweepPCT * 360,
            false,
            mPaint
        )
        val textSize = 20f.spx
        mPaint.shader = null
        mPaint.color = mPCTColor
        mPaint.textSize = textSize
        mPaint.strokeWidth = 1f.dp
        mPaint.style = Paint.Style.FILL
        mPCTText = "${(sweepPCT * 100).toInt()}%"
        val textWidth = mPaint.measureText(mPCTText)
        // The text baseline sits a fixed 50dp from the top rather than at center.
        canvas.drawText(mPCTText, center - textWidth / 2, 50f.dp, mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        center = measuredWidth / 2f
        invalidate()
    }

}
