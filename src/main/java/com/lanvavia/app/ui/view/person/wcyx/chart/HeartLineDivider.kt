/*
 * Draws the background grid of a HeartLineChart: dashed horizontal lines, one per score step, and
 * short solid ticks along the x axis. Each call to drawDividerHOR refills chart.dataPointsY with
 * the line heights, so code reading that list depends on that call having run first.
 * getDividerColor picks each line's colour, marking the line at limitIndex and dimming fixed index
 * sets chosen by chart.positiveType. Both draw methods share one paint, so the dash effect is
 * cleared after the horizontal pass.
 */
package com.lanvavia.app.ui.view.person.wcyx.chart

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.manager.LevelNameManager
import com.lanvavia.app.u.toPx

internal class HeartLineDivider(private val chart: HeartLineChart) {
    private val yDividerColor by lazy { AppContext.getColor(R.color.color_ffff_60) }
    private val xDividerColor by lazy { AppContext.getColor(R.color.color_e5e5) }
    private val yDividerDimColor by lazy { AppContext.getColor(R.color.color_ffff_10) }

    /**
     * Line indices drawn in the dim colour when chart.positiveType is true.
     */
    private val yDividerDim by lazy { arrayOf(1, 3, 5, 7, 9) }
    /**
     * Line indices drawn in the dim colour when chart.positiveType is false.
     */
    private val yDividerDimLh by lazy { arrayOf(1, 3, 4, 5, 6, 7, 9, 10, 11) }

    /**
     * Height of each vertical tick, measured up from the axis.
     */
    private val xDivider by lazy { AppContext.toPx(6) }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = AppContext.toPx(1f) }
    private val dashPathEffect by lazy { DashPathEffect(floatArrayOf(AppContext.toPx(4f), AppContext.toPx(2f)), 0f) }


    /**
     * Built once on first use from the chart's geometry at that moment, and reused by every later
     * vertical draw.
     */
    private val xLines by lazy { createXDivider() }

    /**
     * 总分
     */
    private val yDividerCount: Int
        get() = (if (chart.positiveType) LevelNameManager.positiveData else LevelNameManager.negativeData).last().score


    /**
     * 合格段分割索引
     */
    private val limitIndex: Int
        get() = yDividerCount - chart.passNumber

    private var storedLimitIndex: Int = 0
    private var storedYDividerCount: Int = 0

    /**
     * 水平多条分割线
     */
    fun drawDividerHOR(canvas: Canvas) {
        //虚线切割
        paint.pathEffect = dashPathEffect
        val startX = chart.dividerStartX
        val stopX = chart.dividerStopX
        var startY = chart.dividerStartY
        // Draws yDividerCount lines, each yStep/2 below the last. Every call refills
        // chart.dataPointsY with each line's Y.
        chart.dataPointsY.clear()
        // If the last level's score is 10 and passNumber is 6, ten lines (indices 0 to 9) are
        // drawn, and limitIndex is 4, so the fifth line from the top gets the limit colour.
        for (i in 0 until yDividerCount) {
            paint.color = getDividerColor(i)
            chart.dataPointsY.add(startY)
            canvas.drawLine(startX, startY, stopX, startY, paint)
            startY += (chart.yStep / 2)
        }
        // Cleared so that drawDividerVertical's ticks are drawn solid with the same paint.
        paint.pathEffect = null
    }

    /**
     * 绘制垂直多条分割线
     */
    fun drawDividerVertical(canvas: Canvas) {
        paint.color = xDividerColor
        canvas.drawLines(xLines, paint)
    }

    private fun getDividerColor(curIndex: Int): Int {
        // The limit line is checked first, so its colour wins even when its index is also in a dim
        // set.
        return if (curIndex == limitIndex) {
            if (ChartConstant.canDetection) {
                ChartConstant.passColor
            } else {
                yDividerDimColor
            }
        } else {
            if (chart.positiveType) {
                if (yDividerDim.contains(curIndex)) yDividerDimColor else yDividerColor
            } else {
                if (yDividerDimLh.contains(curIndex)) yDividerDimColor else yDividerColor
            }
        }
    }

    /**
     * X轴分割线
     */
    private fun createXDivider(): FloatArray {
        // Each tick takes four floats (x, low, x, high), the layout that drawLines expects, so 24
        // slots hold six ticks. Slots left unfilled stay 0f.
        val floats = FloatArray(24)
        val array = mutableListOf<Float>()
        val low = chart.yAxleHeight - xDivider
        val high = chart.yAxleHeight
        // The first tick sits one xStep to the right of the start, so no tick is drawn on the y
        // axis itself.
        var x = chart.dividerStartX + chart.xStep

        for (i in 0 until chart.textLastIndex()) {
            array.add(x)
            array.add(low)
            array.add(x)
            array.add(high)
            x += chart.xStep
        }
        array.forEachIndexed { i, f ->
            floats[i] = f
        }
        return floats
    }
}
