/*
 * Draws a ring onto a canvas supplied by a host view, made of four stacked ovals with a fading
 * sweep gradient plus one circle. setParameter must run before the first draw. The diameter and
 * the gradient are computed lazily from center once and never change afterwards. Each draw rotates
 * the canvas by ringRotate around the center.
 */
package com.lanvavia.app.ui.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.telnotec.utils.cmhlibrary.getDp

class TimerLightRingView {

    private var center = 0f

    private var marginSpan = getDp(8f)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * With center 100 px, this is 200 px minus 8 dp, the right and bottom edge of the ovals.
     */
    private val mDIA by lazy { center * 2 - marginSpan }

    private var colors = IntArray(5)

    private val cirSweepGradient: SweepGradient by lazy {
        colors[0] = AppContext.getColor(R.color.color_01b9_60)
        colors[1] = AppContext.getColor(R.color.color_01b9_50)
        colors[2] = AppContext.getColor(R.color.color_01b9_40)
        colors[3] = AppContext.getColor(R.color.color_01b9_20)
        colors[4] = AppContext.getColor(R.color.color_01b9_10)
        SweepGradient(center, center, colors, null)
    }

    private val mOuterRing = AppContext.resources.getColor(R.color.color_01b9)

    fun setParameter(centerX: Float) {
        this.center = centerX

        paint.strokeWidth = getDp(5f)
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
    }

    fun draw(canvas: Canvas, ringRotate: Float) {
        // Passes 1 to 4 move each oval's bottom down by i dp. Pass 5 draws the circle with the
        // paint left from pass 4, including the gradient shader.
        for (i in 1..5) {
            canvas.save()
            canvas.translate(center, center)
            canvas.rotate(ringRotate)
            canvas.translate(-center, -center)
            if (i < 5) {
                // 外圈
                paint.color = mOuterRing
                paint.strokeWidth = getDp(4f)
                paint.shader = cirSweepGradient

                canvas.drawOval(
                    marginSpan, marginSpan,
                    mDIA,
                    mDIA + getDp(1) * i,
                    paint
                )
            } else {
                // 圆环
                canvas.drawCircle(center, center, center - marginSpan, paint)
            }
            canvas.restore()
        }

    }

}
