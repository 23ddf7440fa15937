/*
 * Draws a polyline with dots for up to six detection scores from a LevelEntity onto the
 * HeartLineChart. setData stores the entity, and each drawData call copies the chart's Y positions
 * into yPos, rebuilds the point and segment lists from the scores, then draws segments before
 * points so the dots sit over the line ends. A score of -1 means untested and is drawn in
 * pointUnColor, 0 maps to the chart's yAxleHeight, and a score n uses yPos[n - 1]. The first
 * tested point gets a larger dot and a ring.
 */
package com.lanvavia.app.ui.view.person.wcyx.chart

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.model.LevelEntity
import com.lanvavia.app.model.XYEntity
import com.lanvavia.app.u.fixReversed
import com.lanvavia.app.u.toPx

/**
 * 画图表的折线和数据点
 */
class HeartLineData(private val chart: HeartLineChart) {

    /**
     * One segment per neighbouring pair of scores, so it holds one fewer entry than points;
     * cleared and refilled on each draw.
     */
    private val lines = ArrayList<XYEntity>()
    private val points = ArrayList<Pair<Float, Float>>()
    private val scores = ArrayList<Int>()
    private val defWidth by lazy { toPx(AppContext, 1f) }
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = defWidth }
    private val pointSize: Float by lazy { toPx(chart, 10f) }
    private val bigPointSize: Float by lazy { toPx(chart, 12f) }
    private val shadow: Int by lazy { AppContext.getColor(R.color.color_0000_10) }
    private val pointColor: Int by lazy { AppContext.getColor(R.color.color_32cd) }
    private val pointColorLH: Int by lazy { AppContext.getColor(R.color.color_black) }
    private val pointUnColor: Int by lazy { AppContext.getColor(R.color.color_0000) }
    private val yPos = ArrayList<Float>()
    private val cirRadius by lazy { toPx(AppContext, 11f) }
    /**
     * Stays null until setData is called; while null the score list stays empty, so nothing is
     * drawn.
     */
    private var scoreEntity: LevelEntity? = null

    fun drawData(canvas: Canvas) {
        yPos.clear()
        // Refreshed on every draw because getXY looks up heights in yPos by score.
        yPos.addAll(chart.dataPointsY.fixReversed())

        drawLines(canvas)

        drawPoints(canvas)
    }

    private fun drawLines(canvas: Canvas) {
        val defColor = if (chart.positiveType) ChartConstant.defAlexColor else pointColorLH
        paint.strokeWidth = defWidth

        // This fills lines, points and scores, which drawPoints also reads, so drawLines has to
        // run before drawPoints.
        createLinesData()
        lines.forEachIndexed { index, it ->

            // 线段两端都不是未测状态才用正常颜色
            val simpleTran = scores[index] != -1 && (index >= scores.size ||
                    scores[index.inc()] != -1)

            // For example, scores 3 then -1 give a segment in pointUnColor, while 3 then 4 use
            // defColor.
            paint.color =
                if (simpleTran)
                    defColor else
                    pointUnColor

            canvas.drawLine(
                it.startX,
                it.startY,
                it.stopX,
                it.stopY,
                paint
            )
        }
    }

    private fun drawPoints(canvas: Canvas) {
        paint.strokeCap = Paint.Cap.ROUND
        points.forEachIndexed { index, xy ->

            var color = if (chart.positiveType) pointColor else pointColorLH

            val simpleTran = scores[index] != -1

            if (!simpleTran)
                color = pointUnColor

            paint.color = color

            // Untested points are drawn at 0.8 of pointSize; the first point, when tested, uses
            // bigPointSize instead.
            paint.strokeWidth =
                (if (simpleTran) pointSize else pointSize * 0.8f)
                    .let {
                        if (simpleTran && index == 0)
                            bigPointSize
                        else it
                    }

            //不是未测状态 加点阴影
            if (simpleTran)
                // The paint is shared, so the shadow is cleared for untested points rather than
                // being left from the previous point.
                paint.setShadowLayer(10f, 0f, 0f, shadow)
            else
                paint.clearShadowLayer()

            canvas.drawPoint(xy.first, xy.second, paint)

            // The first tested point also gets an outline circle of radius cirRadius, stroked at
            // 1dp.
            if (simpleTran && index == 0) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = toPx(AppContext, 1f)
                canvas.drawCircle(xy.first, xy.second, cirRadius, paint)
            }

        }

        // Cleared so the next drawLines call, which reuses this paint, draws its segments without
        // a shadow.
        paint.clearShadowLayer()
    }

    private fun createLinesData() {
        lines.clear()
        points.clear()
        scores.clear()

        // The position in this list becomes the index into chart.dataPointsX, so score i is
        // plotted at dataPointsX[i].
        scoreEntity?.let {
            scores.add(it.detection_score)
            scores.add(it.detection_score2)
            scores.add(it.detection_score3)
            scores.add(it.detection_score4)
            scores.add(it.detection_score5)
            scores.add(it.detection_score6)
        }

        scores.forEachIndexed { index, it ->

            val xy = getXY(index, it)
            points.add(xy)

            // The last point has no following point, so no segment starts from it.
            if (index == scores.lastIndex) return@forEachIndexed

            XYEntity().also { entity ->
                entity.startX = xy.first
                entity.startY = xy.second

                getXY(index.inc(), scores[index.inc()]).let {
                    entity.stopX = it.first
                    entity.stopY = it.second
                }

                lines.add(entity)
            }
        }

    }

    /**
     * For example, score 3 gives y = yPos[2], and -1 gives getTextLastY() minus half the chart's
     * text size.
     */
    private fun getXY(index: Int, score: Int): Pair<Float, Float> {

        val x = chart.dataPointsX[index]

        val y = when (score) {
            //未测
            -1 -> chart.getTextLastY() - chart.textSize / 2

            //0分
            0 -> chart.yAxleHeight

            else ->
                yPos[score - 1]
        }

        return x to y
    }

    /**
     * Only stores the entity; the points are built and drawn on the next drawData call.
     */
    fun setData(entity: LevelEntity) {
        this.scoreEntity = entity
    }
}
