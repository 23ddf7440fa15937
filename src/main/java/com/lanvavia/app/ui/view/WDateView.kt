/*
 * Draws a day as a ring of coloured arcs, where each arc's sweep is its share of a 24-hour day,
 * over a faint full background ring. start turns a DateEntity's five durations into arc entries
 * and animates progress, whose setter redraws the view. onDraw paints the arcs in an offscreen
 * layer, then uses a CLEAR xfermode to erase the part not yet revealed or lying beyond the day's
 * total. clear empties the entries, so only the background ring is drawn.
 */
package com.lanvavia.app.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.model.DateEntity
import com.telnotec.utils.cmhlibrary.getDp
import kotlin.math.abs

/**
 * 按一天中各类时长分段着色的圆环
 *
 */
class WDateView : View {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /*线的宽度(默认圆环的宽度与线的宽度相同)*/
    private val lineWidth = getDp(12f)
    private val bgRingColor by lazy { context.getColor(R.color.color_ffff_10) }

    //各分段的颜色
    private val colors: Array<Int> = arrayOf(
        AppContext.getColor(R.color.color_ffff),
        AppContext.getColor(R.color.color_ffde),
        AppContext.getColor(R.color.color_01b9),
        AppContext.getColor(R.color.color_ff92),
        AppContext.getColor(R.color.color_ff92)
    )

    private var center: Float = 0F
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = lineWidth
    }

    /**
     * Copies mPaint so the background ring keeps the same stroke style and width; only the colour
     * differs.
     */
    private val mBgPaint = Paint(mPaint).apply {
        color = bgRingColor
    }

    var arcRectF = RectF()

    private val porterDuff = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    //抗锯齿
    private val aliasFlag = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /**
     * Seconds in a day as a Float, so dividing a Long duration by it gives a Float fraction:
     * 21,600 gives 0.25 of the ring, or 90 degrees.
     */
    private val dayLength = 24 * 60 * 60f

    /**
     * Arc entries built by start and drawn by onDraw in segment order.
     */
    private val wcyxList = arrayListOf<DateEntity>()
    private val sweepAngleList = arrayListOf<Long>()

    //起始角度
    private val startAngle = -90f
    /**
     * The ObjectAnimator in start drives this through the setter, which invalidates on every
     * frame; onDraw uses it as the start angle of the erased arc.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
    private var progress2 = 0f

    private var totalAngle = 0f //360度比例
    private var realSwAngle = 0f
    /**
     * Animator fraction from 0 to 1, giving how much of totalAngle is revealed.
     */
    private var animPercentage = 0f

    private var animator: ObjectAnimator? = null

    override fun onDraw(canvas: Canvas) {
        // The background ring is drawn before the empty check, so it still shows when there is no
        // data.
        canvas.drawCircle(center, center, center - lineWidth, mBgPaint)
        if (wcyxList.isEmpty()) return
        // The offscreen layer keeps the CLEAR erase on the arcs alone; erasing directly on the
        // canvas would also remove the background ring drawn beneath.
        val levelFlag = canvas.saveLayer(0f, 0f, center * 2, center * 2, null)
        // Inset by lineWidth on each side, which gives the same radius (center - lineWidth) as the
        // background circle.
        arcRectF.set(
            center - (center - lineWidth),
            center - (center - lineWidth),
            center + (center - lineWidth),
            center + (center - lineWidth)
        )
        wcyxList.forEachIndexed { index, item ->
            mPaint.color = item.color
            canvas.drawArc(arcRectF, item.startAngle, item.sweepAngle, false, mPaint)
        }
        //擦除尚未展开的部分
        mPaint.xfermode = porterDuff
        // Simplifies to 360 - totalAngle * animPercentage. Since progress is -90 + totalAngle *
        // fraction, the erased arc always ends at 270, clearing from the reveal edge round to the
        // top. For totalAngle 180 at fraction 0.5, the arc starts at 0 with a sweep of 270.
        val clearSweep = 360 - (360 - (360 - totalAngle)) * animPercentage
        canvas.drawArc(
            arcRectF,
            progress,
            clearSweep,
            false,
            mPaint
        )

        // Reset so the next frame's arcs draw normally with mPaint.
        mPaint.xfermode = null
        // Composites the layer, which now holds only the revealed arcs, back onto the canvas.
        canvas.restoreToCount(levelFlag)
    }

    fun start(entity: DateEntity) {
        wcyxList.clear()
        sweepAngleList.clear()
        // Fraction of the day covered by all_length, in degrees; 43,200 gives 180.
        totalAngle = 360 * (entity.all_length / dayLength)
        // The order here must match colors, because entry i is drawn with colors[i].
        sweepAngleList.add(entity.user_selfstudy_length)
        sweepAngleList.add(entity.user_allstudy_length)
        sweepAngleList.add(entity.user_fixedcourse_length)
        sweepAngleList.add(entity.user_service_length)
        sweepAngleList.add(entity.user_daily_length)
        for (i in 0..4) {
            val sw = 360 * (sweepAngleList[i] / dayLength)
            // Zero-length segments add no entry.
            if (sw != 0f) {
                // The first entry starts at the top (-90); later ones take the angle of the last
                // entry added.
                val startAngle = if (i == 0) -90f else if (wcyxList.isNotEmpty()) {
                    wcyxList.last().angle
                } else {
                    -90f
                }
                DateEntity(startAngle, sw, colors[i]).apply {
                    wcyxList += this
                }.apply {
                    Logger.e("DateEntity $this")
                }
            }
        }

        Logger.e("比例 ${entity.all_length / dayLength}")
        // Cancels a running animation so that two animators never write progress at once.
        if (animator != null && animator!!.isRunning) {
            animator?.cancel()
        }
        // End value for progress is totalAngle - 90, so progress runs from -90 to the angle where
        // the day's total ends.
        realSwAngle = totalAngle - abs(startAngle)
        animator = ObjectAnimator.ofFloat(this, "progress", startAngle, realSwAngle)
            .setDuration(2000).apply {
                // Mirrors the animator fraction for the erase sweep computed in onDraw.
                addUpdateListener {
                    animPercentage = it.animatedFraction
                }
            }
        animator?.start()
    }

    fun clear() {
        wcyxList.clear()
        sweepAngleList.clear()
        invalidate()
    }

    fun startLoading() {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width is used, and onDraw treats the view as a square of side 2 * center.
        center = measuredWidth / 2f
        invalidate()
    }

}
