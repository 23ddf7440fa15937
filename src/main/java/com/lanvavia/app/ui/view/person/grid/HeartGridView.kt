/*
 * Draws 20 dashed vertical grid lines and, optionally, one standard-score marker line with a
 * different dash and color. setData sets the direction, score and detection flag, and toggle flips
 * marker visibility. Both invalidate so onDraw repaints from those fields.
 */
package com.lanvavia.app.ui.view.person.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.u.toPx

class HeartGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseCustomView(context, attrs, defStyleAttr) {
    private val gridWidth by lazy { resources.getDimension(R.dimen.heart_grid_width) }

    /**
     * Grid dashes are toPx(1) on and toPx(4) off, and the marker uses toPx(2) for each. onDraw
     * swaps them onto the shared paint.
     */
    private val effect = DashPathEffect(floatArrayOf((toPx(1f)), toPx(4f)), 0f)
    private val standardEffect = DashPathEffect(floatArrayOf((toPx(2f)), toPx(2f)), 0f)
    private val paintColor by lazy { AppContext.getColor(R.color.color_ffff_20) }
    private val standardColor by lazy { AppContext.getColor(R.color.color_32cd) }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = toPx(1f)
        color = paintColor
    }
    private val range by lazy { (0..19) }
    private val maxScore: Int = 12
    private var standardScore: Int = 0;
    private var positive = true
    private var drawStandard = true
    private var canDetection = true
    override fun onDraw(canvas: Canvas) {
        var startX = curWidth
        var lastLeft = 0f
        var cx: Float
        paint.color = paintColor
        paint.pathEffect = effect
        // When positive, lines step by gridWidth from x=0.
        range.forEachIndexed { index, i ->
            when (positive) {
                true -> {
                    startX = (gridWidth * i)
                }
                else -> {
                    // Begins at curWidth with no step for i=0, giving lines at curWidth,
                    // curWidth-g, … curWidth-19g.
                    startX -= if (i == 0) 0f else gridWidth
                    if (index == maxScore) {
                        // At index 12 startX is curWidth-12g, so lastLeft becomes 13g-curWidth.
                        lastLeft = gridWidth - startX
                    }
                }
            }
            canvas.drawLine(startX, 0f, startX, curHeight, paint)
        }
        // There is no marker when toggle has hidden it, when the score is 0, or when detection is
        // off.
        if (!drawStandard || standardScore == 0) return
        if (canDetection) {
            when (positive) {
                true -> cx = (gridWidth * standardScore)
                else -> cx = gridWidth - lastLeft + (maxScore - standardScore) * gridWidth
            }
            paint.color = standardColor
            paint.pathEffect = standardEffect
            canvas.drawLine(cx, 0f, cx, curHeight, paint)
        }
    }

    fun setData(mpTagId: Int, mindStandardScore: Int, detection: Boolean) {
        // Tag ids below 4 draw from the left, and all others mirror from the right.
        positive = mpTagId < 4
        standardScore = mindStandardScore
        canDetection = detection
        invalidate()
    }

    fun toggle() {
        drawStandard = !drawStandard
        invalidate()
    }

}
