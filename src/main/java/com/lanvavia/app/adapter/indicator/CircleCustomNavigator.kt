/*
 * Draws a row of small filled dots as a page indicator, and paints one highlighted dot over the
 * current page's dot. prepareCirclePoints computes the dot centres from padding, radius, spacing
 * and the current index, leaving a gap one radius wide at the selected dot. The pager callbacks
 * move mIndicatorX: onPageScrolled slides it between neighbouring centres while isFollowTouch is
 * set, and onPageSelected records the new index. Once a click listener is set, a tap reports the
 * dot whose centre is nearest in x.
 */
package com.lanvavia.app.adapter.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import com.lanvavia.app.R
import com.lanvavia.app.u.toPx
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import kotlin.math.abs

/**
 * Desc: VP指示序列控件
 *
 */
class CircleCustomNavigator(context: Context) : View(context), IPagerNavigator {

    private var circleCount = 0
    private var mCircleSpacing = 0
    private var mRadius = 0
    /**
     * Radius of the highlighted dot, and also the extra width measureWidth reserves for the gap at
     * the selected dot; init and setRadius keep it equal to mRadius.
     */
    private var mMaxRadius = 0
    private var mStrokeWidth = 0
    private var mCircleColor = 0
    private var mSelectColor = 0
    private var mStartInterpolator: LinearInterpolator = LinearInterpolator()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Dot centres in draw order, rebuilt by prepareCirclePoints. While this list is empty, the
     * highlight is not drawn and scroll tracking is skipped.
     */
    private var mCirclePoints = ArrayList<PointF>()
    private var mTouchSlop = 0
    private var mDownX = 0f
    private var mDownY = 0f

    private var mCurrentIndex = 0
    var isFollowTouch = true
    private var mIndicatorX = 0f
    private var currentRadius = 0f

    /**
     * Gates ACTION_DOWN handling. setCircleClickListener sets it and nothing clears it, even if
     * the listener is later set to null.
     */
    private var isTouchable = false

    private var mCircleClickListener: OnCircleClickListener? = null

    init {
        mCircleColor = context.getColor(R.color.color_ffff_10)
        mSelectColor = context.getColor(R.color.color_ffff)
        init(context)
    }

    private fun init(context: Context) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        mRadius = toPx(3)
        mMaxRadius = mRadius
        mCircleSpacing = toPx(12)
        mStrokeWidth = toPx(1)

        leftPadding = mRadius * 2
        rightPadding = mRadius * 2
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> {}
            // The wrap width is the dots, the gaps between them, the padding, stroke on both sides
            // and one extra radius for the shifted dots; for example, 3 dots with radius 6,
            // spacing 24, stroke 2 and padding 12 per side give 36 + 48 + 24 + 4 + 6 = 118.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> width =
                circleCount * (2 * mRadius) + (circleCount - 1) * mCircleSpacing + paddingLeft + paddingRight + (2 * mStrokeWidth) + mMaxRadius
            else -> width = 0
        }
        return width
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> height =
                (2 * mRadius) + (2 * mStrokeWidth) + paddingTop + paddingBottom
            else -> height = 0
        }
        return height
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.color = mCircleColor
        drawCircles(canvas)
        drawIndicator(canvas)
    }

    private fun drawCircles(canvas: Canvas) {
        mPaint.style = Paint.Style.FILL // 填充
        mPaint.strokeWidth = mStrokeWidth.toFloat() //线宽
        mPaint.color = mCircleColor

        for (pointF in mCirclePoints) {
            canvas.drawCircle(pointF.x, pointF.y, mRadius.toFloat(), mPaint)
        }
    }

    private fun drawIndicator(canvas: Canvas) {
        mPaint.style = Paint.Style.FILL
        mPaint.color = mSelectColor

        if (mCirclePoints.size > 0) {
            // A zero radius means none has been set yet, so the highlight falls back to the full
            // radius.
            if (currentRadius == 0f) {
                currentRadius = mMaxRadius.toFloat()
            }

            canvas.drawCircle(mIndicatorX, (0.5f + height / 2.0f).toInt().toFloat(), currentRadius, mPaint)
        }
    }

    override fun notifyDataSetChanged() {
        prepareCirclePoints()
        invalidate()
    }

    /**
     * Rebuilds the dot centres. With stroke 2, left padding 12, radius 6, spacing 24 and index 1,
     * the first centre is 1 + 12 + 6 = 19 and the step is 36, so the centres come out as 19, 61
     * and 97.
     */
    private fun prepareCirclePoints() {
        mCirclePoints.clear()
        if (circleCount > 0) {
            val cy = (0.5f + height / 2.0f).toInt()
            var cx = (0.5f + mStrokeWidth / 2.0f).toInt() + paddingLeft + mRadius
            val diameter = 2 * mRadius
            val step = diameter + mCircleSpacing
            for (i in 0 until circleCount) {
                // The selected dot moves right by one radius, and so does every dot after it,
                // because cx keeps the added offset for the rest of the loop.
                if (mCurrentIndex == i) {
                    cx += mRadius
                }
                mCirclePoints.add(PointF(cx.toFloat(), cy.toFloat()))
                cx += step
            }
            mIndicatorX = mCirclePoints[mCurrentIndex].x
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!isFollowTouch) {
            return
        }
        if (mCirclePoints.isEmpty()) {
            return
        }
        // Both indices are clamped to the last dot, so on the final page current and next are the
        // same and the highlight stays put.
        val current = position.coerceAtMost(mCirclePoints.size - 1)
        val next = (position + 1).coerceAtMost(mCirclePoints.size - 1)

        val currentPoint = mCirclePoints[current]
        val nextPoint = mCirclePoints[next]

        val leftX = currentPoint.x
        val rightX = nextPoint.x

        // A LinearInterpolator returns the offset unchanged, so with centres 19 and 61 and an
        // offset of 0.5 the highlight sits at 40.
        mIndicatorX = leftX + (rightX - leftX) * mStartInterpolator.getInterpolation(positionOffset)

        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // The new index moves the gap only when the points are next rebuilt, by
        // notifyDataSetChanged or onLayout.
        mCurrentIndex = position
        if (!isFollowTouch) {
            mIndicatorX = mCirclePoints[position].x
            invalidate()
        }
        currentRadius = mMaxRadius.toFloat()
        invalidate()

    }

    override fun onAttachToMagicIndicator() {

    }

    override fun onDetachFromMagicIndicator() {

    }


    /**
     * The points are rebuilt on every layout because their y comes from the height, which is zero
     * before the first layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        prepareCirclePoints()
    }

    fun setCount(count: Int) {
        this.circleCount = count
        // Clamps the current index into the new range; for example, index 4 with count 3 becomes
        // 2, and a count of zero gives 0.
        mCurrentIndex = mCurrentIndex.coerceAtMost((count - 1).coerceAtLeast(0))
        notifyDataSetChanged()
        requestLayout()
    }

    fun getRadius() = mRadius

    fun setRadius(radius: Int) {
        mRadius = radius
        mMaxRadius = radius
        currentRadius = mMaxRadius.toFloat()
        leftPadding = radius * 2
        rightPadding = radius * 2
        prepareCirclePoints()
        invalidate()
        requestLayout()
    }

    fun getStrokeWidth() = mStrokeWidth

    fun setStrokeWidth(strokeWidth: Int) {
        mStrokeWidth = strokeWidth
        invalidate()
    }

    fun getCircleClickListener() = mCircleClickListener

    fun setCircleClickListener(circleClickListener: OnCircleClickListener?) {
        if (!isTouchable) {
            isTouchable = true
        }
        this.mCircleClickListener = circleClickListener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Claiming the down event lets this view receive the matching ACTION_UP. When the
                // view is not touchable, the event goes to the superclass.
                if (isTouchable) {
                    mDownX = x
                    mDownY = y
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (mCircleClickListener != null) {
                    if ((abs(x - mDownX) <= mTouchSlop.toFloat()) && (abs(y - mDownY) <= mTouchSlop.toFloat())) {
                        var minDx = Float.MAX_VALUE
                        var index = 0
                        var i = 0
                        val j = mCirclePoints.size
                        while (i < j) {
                            // The nearest dot is chosen by x alone and y is ignored. With no dots,
                            // index stays 0 and is still reported.
                            val dx = abs(mCirclePoints[i].x - x)
                            if (dx < minDx) {
                                minDx = dx
                                index = i
                            }
                            i++
                        }
                        mCircleClickListener?.onClick(index)
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    interface OnCircleClickListener {
        fun onClick(index: Int)
    }
}
