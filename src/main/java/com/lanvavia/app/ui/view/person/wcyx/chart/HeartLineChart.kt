/*
 * Draws a level chart as a custom view with a vertical scale axis and a horizontal axis. onDraw
 * paints both axes with dot ends, then hands the dashed dividers, the axis labels and the data
 * curve to helper objects that read this view's geometry fields. All geometry is lazy and derived
 * from pointRadius, the steps and the text size. Callers first store positive and negative scale
 * lists; setData then chooses the direction, and show copies that list reversed into yAlexText and
 * redraws. Nothing is drawn while yAlexText is empty.
 */
package com.lanvavia.app.ui.view.person.wcyx.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lanvavia.app.model.LevelEntity
import com.lanvavia.app.u.toPx

class HeartLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * 轴上文字的大小
     */
    internal val textSize by lazy { toPx(12F) }

    /**
     * 画笔
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = toPx(1F)
    }

    /**
     * 垂直坐标轴刻度指示点半径
     */
    private val pointRadius by lazy { toPx(5F) }

    /**
     * 垂直坐标轴刻度字符清单
     */
    internal val yAlexText = arrayListOf<LevelEntity>()

    /**
     * 垂直坐标轴上的字符左下角的y数据
     */
    internal val verTextStartY by lazy { yStep + yAlexStartY + textSize / 2 - toPx(2) }

    /**
     * 轴上的文字离左边缘的左边距
     */
    internal val xyMarginLeft by lazy { textSize * 3 + toPx(9) }

    /**
     * 画虚线时的起始X、Y值
     */
    internal val dividerStartX by lazy { xyMarginLeft }
    /**
     * Dividers run to the centre of the horizontal axis end dot, not just to xEnd.
     */
    internal val dividerStopX by lazy { xEnd + pointRadius }
    internal val dividerStartY by lazy { yStep + yAlexStartY }

    /**
     * 垂直坐标轴起始点y
     */
    private val yAlexStartY by lazy { pointRadius * 2 }

    /**
     * 垂直坐标轴两个刻度之间的间距
     */
    internal val yStep by lazy { toPx(36F) }

    /**
     * 垂直坐标轴的长度
     */
    val yAxleHeight by lazy { yStep * 7 + yAlexStartY }

    /**
     * 水平坐标轴两个刻度之间的间距
     */
    internal val xStep by lazy { toPx(32F) }

    /**
     * 水平坐标轴的长度
     */
    private val xAxleWidth by lazy { xStep * 6.5F }

    /**
     * 水平坐标轴的终点X
     */
    private val xEnd by lazy { xyMarginLeft + xAxleWidth }

    /**
     * 绘制心电曲线的数据处理
     */
    private val heartLine by lazy { HeartLineData(this) }

    /**
     * 两条（水平与垂直）虚线的绘制
     */
    private val lineDivider by lazy { HeartLineDivider(this) }

    /**
     * 文本数据的绘制
     */
    private val lineText by lazy { HeartLineText(this) }

    /**
     * 用于保存数据点对应的canvas上的Y坐标值
     */
    val dataPointsY = arrayListOf<Float>()
    val dataPointsX = ArrayList<Float>()

    /**
     * 存储正向数据
     */
    private val positiveData = arrayListOf<LevelEntity>()

    /**
     * 存储反向数据
     */
    private val negativeData = arrayListOf<LevelEntity>()

    /**
     * 达标分数
     */
    internal var passNumber: Int = 4

    /**
     * 标识正向数据还是反向数据
     */
    var positiveType: Boolean = true

    override fun onDraw(canvas: Canvas) {
        // Until show has filled the scale there is nothing to lay out, so the whole view stays
        // blank.
        if (yAlexText.isEmpty()) return
        paint.strokeWidth = toPx(1f)
        paint.strokeCap = Paint.Cap.BUTT
        drawXYAxle(canvas)
        lineText.drawTextVertical(canvas)
        lineText.drawTextHOR(canvas)
        heartLine.drawData(canvas)
    }

    /**
     * 画坐标轴
     *
     * @param canvas Canvas
     */
    private fun drawXYAxle(canvas: Canvas) {
        paint.color = ChartConstant.defAlexColor
        //垂直坐标轴
        canvas.drawLine(xyMarginLeft, yAlexStartY, xyMarginLeft, yAxleHeight, paint)
        //画垂直坐标轴的箭头
        canvas.drawCircle(xyMarginLeft, pointRadius, pointRadius, paint)
        //画虚线
        lineDivider.drawDividerHOR(canvas)

        paint.color = ChartConstant.defAlexColor
        //水平坐标轴
        canvas.drawLine(xyMarginLeft, yAxleHeight, xEnd, yAxleHeight, paint)
        //水平坐标轴末端画一个点当作箭头
        canvas.drawCircle(xEnd + pointRadius, yAxleHeight, pointRadius, paint)
        //画虚线
        lineDivider.drawDividerVertical(canvas)
    }

    fun getTextLastY() = lineText.textLastY()
    fun textLastIndex() = lineText.textLastIndex()

    fun setPositiveData(it: ArrayList<LevelEntity>) {
        // The list is copied, so later edits to the caller's list have no effect; no redraw
        // happens until show or setData runs.
        positiveData.clear()
        positiveData.addAll(it)
    }
    fun setNegativeData(it: ArrayList<LevelEntity>) {
        negativeData.clear()
        negativeData.addAll(it)
    }

    /**
     * 设置数据并显示
     */
    fun setData(entity: LevelEntity) {
        passNumber = entity.mind_standard_score
        heartLine.setData(entity)
        lineText.setData(entity)
        // positiveType must be set before show, which uses it to pick the scale list.
        positiveType = entity.positive
        show()
    }
    /**
     * 按正向或反向数据刷新刻度并重绘
     */
    fun show() {
        val list = if (positiveType) positiveData else negativeData
        yAlexText.clear()
        yAlexText.addAll(list)
        // Reversing turns stored order [a, b, c] into [c, b, a] for the drawn scale.
        yAlexText.reverse()
        invalidate()
    }

}
