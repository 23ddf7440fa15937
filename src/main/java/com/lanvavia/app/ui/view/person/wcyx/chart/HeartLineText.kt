/*
 * Draws the axis labels of HeartLineChart using that chart's sizes and positions: level names
 * right-aligned just left of the plot, and the numbers 1 to 6 centred below it. drawTextHOR also
 * clears chart.dataPointsX and refills it with the x of each label. setData must run before
 * drawTextVertical for the current level to be highlighted.
 */
package com.lanvavia.app.ui.view.person.wcyx.chart

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvavia.app.model.LevelEntity

/**
 * 坐标轴文字：垂直轴为各等级名称（画在对应分数的分割线处，当前等级高亮），水平轴为 6 次检测的序号
 */
internal class HeartLineText(private val chart: HeartLineChart) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = chart.textSize }

    private var lastY = 0f

    /** 水平轴的检测次数，与 HeartLineData 的 6 个分数对应 */
    private val horCount = 6

    private var current = -1

    /** 当前（最近一次）检测分数对应的等级名称高亮 */
    fun setData(entity: LevelEntity) {
        current = entity.detection_score
    }

    fun drawTextVertical(canvas: Canvas) {
        // With no levels, nothing is drawn and lastY keeps its old value; the highest score is
        // placed on the first divider.
        val top = chart.yAlexText.maxOfOrNull { it.score } ?: return
        paint.textAlign = Paint.Align.RIGHT
        val x = chart.xyMarginLeft - chart.textSize / 2
        chart.yAlexText.forEach {
            // 分数 top 在第一条分割线，每低 1 分下移半个 yStep
            val y = chart.verTextStartY + (top - it.score) * chart.yStep / 2
            paint.color = if (it.score == current) ChartConstant.passColor else ChartConstant.defAlexColor
            canvas.drawText(it.level_name, x, y, paint)
            // lastY ends as the y of the last level in list order, which textLastY reports.
            lastY = y
        }
    }

    fun drawTextHOR(canvas: Canvas) {
        paint.color = ChartConstant.defAlexColor
        paint.textAlign = Paint.Align.CENTER
        chart.dataPointsX.clear()
        val y = chart.yAxleHeight + chart.textSize * 1.5f
        for (i in 0 until horCount) {
            // Label i sits (i + 1) xSteps right of dividerStartX, so label 1 is at dividerStartX +
            // xStep, not at the axis itself.
            val x = chart.dividerStartX + chart.xStep * (i + 1)
            chart.dataPointsX.add(x)
            canvas.drawText("${i + 1}", x, y, paint)
        }
    }

    fun textLastY() = lastY

    fun textLastIndex() = horCount
}
