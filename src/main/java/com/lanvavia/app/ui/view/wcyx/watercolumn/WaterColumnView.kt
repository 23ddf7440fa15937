/*
 * Draws a vertical measuring column: tick marks down the left edge, a translucent rounded tube,
 * and a gradient fill that rises from the bottom, topped by a moving wave. Callers set the number
 * of units with setCount, then add whole or half units through setSelectCount and setSelectHalf.
 * Each add is checked against mCount by beyond, and then flood works out the new water top
 * mStopPos and animates mFloodFactor toward it. flood also moves the wave band to follow the
 * surface and starts, at most once at a time, an endless animator that scrolls the wave sideways
 * by one wavelength.
 */
package com.lanvavia.app.ui.view.wcyx.watercolumn

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.u.toPx
import com.telnotec.utils.cmhlibrary.getDp
import kotlin.math.roundToInt

class WaterColumnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    //    单个柱子高度
    private val singleColumn = toPx(66f)

    //    所有刻度的总高度
    private val mtHeight: Float get() = singleColumn * mCount

    //    刻度总数
    var mCount = 1
    fun setCount(count: Int) {
        mCount = count
        // Putting the water top at the full height means empty, so the next flood animates up from
        // the bottom.
        mStopPos = mtHeight
        invalidate()
    }

    //    刻度宽
    private val kdWidth = toPx(7f)

    //    刻度高
    private val kdHeight = toPx(1f)

    //    圆柱体宽度
    private val mTWidth = toPx(24f)

    //    桶的背景透明度
    private val mBgAlpha = 35

    //    刻度透明度
    private val mGraduationAlpha = 127

    //    刻度与柱子的间距
    private val kdSpace = toPx(1)


    /**
     * Lazy because it reads colors from the view's resources; the gradient runs across the tube
     * width.
     */
    private val linearGradient by lazy {
        LinearGradient(
            0f,
            0f,
            mTWidth,
            0f,
            intArrayOf(
                resources.getColor(R.color.color_83d3),
                resources.getColor(R.color.color_2cb4)
            ),
            null,
            Shader.TileMode.CLAMP
        )
    }

    //>>>>>>>>>>>水面波浪<<<<<<<<<<<<<<<<
    //    波形长度
    private val mWaveLength = mTWidth.toInt()

    //    背景画笔
    private val mWaterBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = mBgAlpha
    }

    //    杯子画笔
    private val mWaterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = linearGradient
    }

    //    波浪画笔
    private val mWavePaint = Paint(mWaterPaint)
    private var mWavePath = Path()

    //    振幅
    private val mWaveAmplitude = getDp(2)

    //    水波高度
    private val mWaveMaxHeight = mWaveAmplitude * 5f

    //    水平偏移
    private var mOffset = 0

    //    是否开启波浪
    private var mWave = false

    //    波浪个数
    private var mWaveCount = 0

    //    波浪偏移
    private var mWaveTranslationY = 0f

    //    当前指定刻度
    private var mCurrentCount = 0f

    //    当前选中刻度
    private var mSCount = -1

    //    一半刻度
    private var mHalf = 0f

    //    水结束的高度
    private var mStopPos = 0f

    //    正在静止的高度
    private var currentPos = 0f

    //    水面坐标漂浮坐标
    private var mFloodFactor = 0f

    //    水位动画时间
    private val mFloodDuration = 500L

    //    波浪动画
    private var mWaveAnimator: ValueAnimator? = null

    //    圆角
    private val mWaterBg = let {
        // Eight radii of 90 round every corner of the clip rectangle.
        FloatArray(4 * 2) {
            90f
        }
    }

    /**
     * Lazy, so width and mtHeight are read at first use, after measuring.
     */
    private val mClipPath by lazy {
        Path().apply {
            addRoundRect(
                RectF(kdWidth, 0f, width.toFloat(), mtHeight),
                mWaterBg,
                Path.Direction.CW
            )

        }
    }

    /**
     * Adds count whole units. When beyond rejects the add, nothing changes: with mCount 4 and a
     * running total of 3, adding 2 gives 5 > 4, so the call returns.
     */
    public fun setSelectCount(count: Int) {
        if (mSCount == -1) mSCount = 0
        if (beyond(count.toFloat())) return
        mSCount += count
        flood(mCopyCount < mSCount)
        mCopyCount += count
    }

    private var mCopyCount = 0


    /**
     * Half units add up in mHalf, and flood raises the water by mHalf times singleColumn above the
     * whole units.
     */
    public fun setSelectHalf(count: Float) {
        if (mSCount == -1) mSCount = 0
        if (beyond(count)) return
        mHalf += count
        flood()
    }

    /**
     * A total equal to mCount is accepted; only a false result adds count to mCurrentCount.
     */
    private fun beyond(count: Float): Boolean {
        val b = mCurrentCount + count > mCount
        if (!b) {
            mCurrentCount += count
        } else {
            Logger.e("越界")
        }
        return b
    }

    override fun onDraw(canvas: Canvas) {
        //刻度
        drawGraduation(canvas)
        //水
        canvas.save()
        drawColumnBackground(canvas)
        drawColumn(canvas)
        canvas.restore()
        //波浪
        drawWavePath(canvas)
    }

    /**
     *背景
     */
    private fun drawColumnBackground(canvas: Canvas) {
        val begin = kdWidth
        val end = kdWidth + mTWidth
        mWaterBgPaint.alpha = mBgAlpha
        canvas.clipPath(mClipPath)
        canvas.drawRect(begin, 0f, end, mtHeight, mWaterBgPaint)
    }

    /**
     *刻度
     */
    private fun drawGraduation(canvas: Canvas) {
        mWaterBgPaint.alpha = mGraduationAlpha
        // Ticks sit only between units: mCount 3 gives ticks at one and two singleColumn, and
        // mCount 1 gives none.
        for (index in 1..mCount - 1) {
            val h = index * singleColumn
            canvas.drawRect(0f, h, kdWidth - kdSpace, h + kdHeight, mWaterBgPaint)
        }
    }

    /**
     *水
     */
    private fun drawColumn(canvas: Canvas) {
        val begin = kdWidth
        val end = kdWidth + mTWidth
        if (mSCount >= 0) {
            mWaterPaint.color = Color.CYAN
            // Fill runs from the animated top mFloodFactor down to the bottom of the column.
            canvas.drawRect(RectF(begin, mFloodFactor, end, mtHeight), mWaterPaint)
        }
    }

    /**
     * 水面波浪
     */
    private fun drawWavePath(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(mClipPath)
        // Shifts the wave band down to the surface. The two clipOutRect calls then remove the tick
        // strip and everything from mWaveMaxHeight down to mStopPos in shifted coordinates,
        // leaving only the band.
        canvas.translate(0f, mWaveTranslationY)
        canvas.clipOutRect(0f, 0f, kdWidth, mStopPos)
        canvas.clipOutRect(kdWidth, mWaveMaxHeight, width.toFloat(), mStopPos)
        mWavePath.reset()
        // Starts one wavelength left of zero plus mOffset, so as mOffset runs from 0 to
        // mWaveLength the wave slides right and wraps with no jump. Each loop adds a trough
        // (control point at 3 amplitudes) and a crest (control point at minus one amplitude)
        // around the line at one amplitude.
        mWavePath.moveTo(-mWaveLength.toFloat() + mOffset, mWaveAmplitude.toFloat())
        for (index in 0 until mWaveCount) {
            mWavePath.quadTo(
                (-mWaveLength * 3 / 4 + mOffset + index * mWaveLength).toFloat(),
                3 * mWaveAmplitude.toFloat(),
                (-mWaveLength / 2 + mOffset + index * mWaveLength).toFloat(),
                mWaveAmplitude.toFloat()
            )
            mWavePath.quadTo(
                (-mWaveLength / 4 + mOffset + index * mWaveLength).toFloat(),
                -mWaveAmplitude.toFloat(),
                (mOffset + index * mWaveLength).toFloat(),
                mWaveAmplitude.toFloat()
            )
        }
        // Closes the shape down to mStopPos so it is filled; the clip keeps only the band.
        mWavePath.lineTo(width.toFloat(), mStopPos)
        mWavePath.lineTo(getDp(0f), mStopPos)
        mWavePath.close()
        canvas.drawPath(mWavePath, mWavePaint)
        canvas.restore()
    }

    /**
     *淹没进度
     */
    private fun flood(state: Boolean = true) {
        val pos = mStopPos
        currentPos = mStopPos
        // Water top measured from the top of the view: with mCount 5, mSCount 2 and mHalf 0.5, it
        // is (5 - 2 - 0.5) * singleColumn, that is 2.5 units down.
        mStopPos = (mCount - mSCount) * singleColumn
        if (mHalf != 0f) {
            mStopPos -= mHalf * singleColumn
        }
        val valueAnimator = ObjectAnimator.ofFloat(pos, mStopPos)
        valueAnimator.addUpdateListener {
            valueAnimator.duration = mFloodDuration
            mFloodFactor = it.animatedValue.toString().toFloat()
            valueAnimator.interpolator = LinearInterpolator()
            invalidate()
        }
        valueAnimator.start()
        waveTranslation()
        tide()
    }

    /**
     * 启动波浪
     */
    private fun tide() {
        // Only one wave animator runs at a time, so repeated floods reuse it.
        if (null != mWaveAnimator && mWaveAnimator!!.isRunning) {
            Logger.e("跳出动画")
            return
        }
        // mWaveLength equals mTWidth cut to an Int, so the ratio is about 1, and 2.5 rounds to 3
        // waves. This covers the one-wavelength lead-in plus the tube.
        mWaveCount = (mTWidth / mWaveLength + 1.5).roundToInt()
        val valueAnimator = ValueAnimator.ofInt(0, mWaveLength)
        valueAnimator.duration = 3000L
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            mWave = true
            mOffset = it.animatedValue as Int
            invalidate()
        }
        valueAnimator.start()
        mWaveAnimator = valueAnimator
    }

    private fun waveTranslation() {
        // The band top sits mWaveMaxHeight above the surface, clamped at 0. Near the bottom, the
        // end position adds mWaveMaxHeight back, so the band ends at the surface itself.
        val start = if ((currentPos - mWaveMaxHeight) < 0) 0f else currentPos - mWaveMaxHeight
        var end: Float = mStopPos - mWaveMaxHeight
        end = if (end <= 0) 0f else end
        //当即将到达底部的警戒线的时候停止偏移动画
        end =
            if (end >= mtHeight - mWaveMaxHeight) end + mWaveMaxHeight
            else end
        val valueAnimator = ValueAnimator.ofFloat(start, end)
        valueAnimator.duration = mFloodDuration
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            mWaveTranslationY = it.animatedValue as Float
            invalidate()
        }
        valueAnimator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the wave only if one existed before; the animator cancelled on detach is no
        // longer running, so tide starts a new one.
        if (mWaveAnimator != null) tide()
    }

    override fun onDetachedFromWindow() {
        mWaveAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the tick strip plus the tube and height is mCount units; the measure specs are
        // not used.
        setMeasuredDimension((kdWidth + mTWidth).toInt(), mtHeight.toInt())
    }
}
