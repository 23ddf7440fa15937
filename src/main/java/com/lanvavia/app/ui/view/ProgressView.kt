/*
 * Draws a one-day bar: a rounded background track, then colored segments whose widths are each
 * category's share of 1440 minutes times the view width. setData replaces the DrawBean list and
 * invalidates. onDraw sums the minutes into four slots in progressArray, picks a paint per slot in
 * progressPaintList, and draws the slots left to right, each starting where the earlier slots end,
 * clipped to a rounded outline.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.lanvavia.app.R
import com.telnotec.utils.cmhlibrary.getDp

class ProgressView : View {

    private val progressList = arrayListOf<DrawBean>()

    /**
     * This is the number of minutes in a day, so a bean of 360 minutes fills a quarter of the
     * width.
     */
    private val maxProgress = 24 * 60

    private val diameter = 10f

    private val path = Path()

    /**
     * The size is read on first use, which happens inside onDraw after measurement, and it is not
     * updated for later size changes.
     */
    private val mWidth by lazy {
        measuredWidth.toFloat()
    }

    private val mHeight by lazy {
        measuredHeight.toFloat()
    }

    private val progressArray = floatArrayOf(0f, 0f, 0f, 0f)

    /**
     * Maps a slot index to its paint. Entries stay from earlier draws, but a slot with no beans
     * now gets width 0 after the reset below, so its rectangle has no area.
     */
    private val progressPaintList = hashMapOf<Int, Paint>()

    private fun initPaint(): Paint {
        val mPaint = Paint()
        mPaint.isAntiAlias = true //非锯齿
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 100f
        return mPaint
    }

    override fun onDraw(mCanvas: Canvas) {

        val initPaint = initPaint()
        initPaint.color = context.getColor(R.color.color_ffff_10)
        // The background track spans the full width but is only getDp(diameter) tall, with a
        // corner radius of that same size.
        mCanvas.drawRoundRect(0f,
            0f,
            mWidth,
            getDp(diameter),
            getDp(diameter),
            getDp(diameter),
            initPaint)

        if (progressList.isEmpty()) return

        progressArray[0] = 0f
        progressArray[1] = 0f
        progressArray[2] = 0f
        progressArray[3] = 0f

        val type1 = initPaint()
        val type2 = initPaint()
        val type3 = initPaint()
        val type4 = initPaint()

        (0 until progressList.size).forEach { index ->
            when (progressList[index].type) {
                1 -> {
                    type1.color = context.getColor(R.color.color_01b9)
                    progressPaintList[0] = type1
                    progressArray[0] =
                        progressArray[0] + (progressList[index].minute.toFloat() / maxProgress * mWidth)
                }
                2 -> {
                    type2.color = context.getColor(R.color.color_ffff)
                    progressPaintList[1] = type2
                    progressArray[1] =
                        progressArray[1] + (progressList[index].minute.toFloat() / maxProgress * mWidth)
                }
                // Type 3 fills slot 3, while types 4 and 5 share slot 2 and one color. The drawn
                // order is therefore type 1, type 2, types 4 and 5, then type 3, and any other
                // type value is ignored.
                3 -> {
                    type4.color = context.getColor(R.color.color_ff92)
                    progressPaintList[3] = type4
                    progressArray[3] =
                        progressArray[3] + (progressList[index].minute.toFloat() / maxProgress * mWidth)
                }
                4 -> {
                    type3.color = context.getColor(R.color.color_ffde)
                    progressPaintList[2] = type3
                    progressArray[2] =
                        progressArray[2] + (progressList[index].minute.toFloat() / maxProgress * mWidth)
                }
                5 -> {
                    type3.color = context.getColor(R.color.color_ffde)
                    progressPaintList[2] = type3
                    progressArray[2] =
                        progressArray[2] + (progressList[index].minute.toFloat() / maxProgress * mWidth)
                }
            }
        }

        progressArray.forEachIndexed { index, fl ->

            path.reset()
            // Clipping to the view's rounded outline rounds the outer ends of the bar and cuts off
            // anything past the right edge when the minutes sum beyond 1440.
            path.addRoundRect(0f, 0f, mWidth, mHeight, getDp(diameter), getDp(diameter), Path.Direction.CW)
            mCanvas.clipPath(path)

            when (index) {
                0 -> {
                    progressPaintList[index]?.run {
                        mCanvas.drawRect(0f, 0f, fl, mHeight, this)
                    }
                }
                else -> {
                    if (index < progressArray.size - 1) {
                        var start = 0f
                        for (i in 0 until index) {
                            start += progressArray[i]
                        }
                        progressPaintList[index]?.run {
                            mCanvas.drawRect(start, 0f, fl + start, mHeight, this)
                        }
                    }else{
                        // Example: width 288 px with a type 1 bean of 360 minutes and a type 3
                        // bean of 120 minutes gives slot widths 72, 0, 0 and 24. Slot 3 then
                        // starts at 72 and spans 72 to 96.
                        var start = 0f
                        for (i in 0 until progressArray.size - 1) {
                            start += progressArray[i]
                        }
                        progressPaintList[index]?.run {
                            mCanvas.drawRect(start, 0f, fl + start, mHeight, this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the entries, so adding to or removing from argList later does not change the drawing,
     * then requests a redraw.
     */
    fun setData(argList: List<DrawBean>) {
        progressList.clear()
        progressList.addAll(argList)
        invalidate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defInt: Int,
    ) : super(context, attributeSet, defInt)

    /**
     * One segment source: minute is its length in minutes and type selects its slot and color.
     */
    class DrawBean {
        var minute = 0
        var type = 0
    }
}
