/*
 * Draws one dashed horizontal line across the full width at the vertical centre of the view; the
 * paint carries a pattern of a 1-unit dash and a 4-unit gap, and setColor swaps its colour from a
 * resource and redraws.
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

class HorDashedLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    private val effect = DashPathEffect(
        floatArrayOf(toPx(1f), toPx(4f)), // dash length, gap length
        0F
    )
    private val paintColor by lazy { AppContext.getColor(R.color.color_ffff_30) }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = toPx(1f)
        color = paintColor
        pathEffect = effect
    }

    override fun onDraw(canvas: Canvas) {
        // Runs horizontally across the view bounds, centred vertically.
        canvas.drawLine(0f, curHeight / 2f, curWidth, curHeight / 2f, paint)
    }

    /**
     * color must be a colour resource id, which context.getColor resolves; the method returns this
     * for chaining.
     */
    fun setColor(color: Int): HorDashedLine {
        paint.color = context.getColor(color)
        invalidate()
        return this
    }
}
