/*
 * Draws three stacked, translucent, corner-rounded outlines whose points step down the view and
 * reach left of CurveHelper.RECT_WIDTH by each data value, with percentage labels on the top
 * layer. setData rebuilds everything: it clears the cached paths and labels, builds a filled layer
 * path and a stroke path per list, records layerLastY, then lets AccumulateRightHead append its
 * footer to the same paths. onDraw replays the paths in index order, so later layers paint over
 * earlier ones, and then draws the head's title. Path indexes follow the order of
 * mArrayList.fixReversed().
 */
package com.lanvavia.app.ui.view.person

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.model.TextValue
import com.lanvavia.app.u.fixReversed
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow

/**
 * 头部卡片曲线 可变曲线
 */
class AccumulateRightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val topAlpha = 193
    private val centerAlpha = 84
    private val bottomAlpha = 51
    private val cornerPathEffect = CornerPathEffect(50F)
    val textColor by lazy { context.getColor(R.color.color_ffff) }
    private val shadow by lazy { context.getColor(R.color.color_0000_90) }

    /***************************核心，构成曲线********************************/
    private val defColor by lazy { context.getColor(R.color.color_2022) }
    private val headView by lazy { AccumulateRightHead(this) }
    val blur = BlurMaskFilter(50F, BlurMaskFilter.Blur.SOLID)

    /***************************曲线区域备份********************************/
    val layerList = arrayListOf<Path>()
    val ledList = arrayListOf<Path>()
    private val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = defColor
        strokeWidth = getDp(3F)
        pathEffect = cornerPathEffect
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = getDp(8F)
    }
    private val ledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = AppContext.getColor(R.color.color_2022_80)
        style = Paint.Style.STROKE
        pathEffect = cornerPathEffect
        strokeWidth = getDp(2F)
    }

    /***************************参数********************************/
    //文本偏移
    private val textCenter by lazy { (CurveHelper.GRID_HEIGHT / 2f) - (textPaint.textSize / 2f) }
    private val mTextPoint = arrayListOf<TextValue>()
    private val shadowPx = toPx(this,5F)
    private var alpha40 = 255F * 0.4f

    /***************************数据********************************/
    //网格线宽度
    private val gridLineWidth by lazy { toPx(this,1) }

    //文本往左偏移
    private val textLeft by lazy { toPx(this,6) }

    private val    baseY by lazy { CurveHelper.GRID_HEIGHT / 2 }
    private var clipProgress = 0F


    private val baseYPoint by lazy { CurveHelper.GRID_HEIGHT + gridLineWidth }
    private val screenWidth: Int
        get() = FoldScreenInfo.screenWidth
    private val mArrayList = ArrayList<List<Float>>(3)

    /**
     * 建议canvas变换逻辑都在onDraw中
     */

    override fun onDraw(canvas: Canvas) {
        mArrayList.fixReversed().forEachIndexed { index, list ->
            drawLayer(canvas, index)
        }

        headView.onDraw(canvas)
    }

    private fun drawLayer(canvas: Canvas, layerIndex: Int) {
        layerPaint.alpha = when (layerIndex) {
            0 -> bottomAlpha
            1 -> centerAlpha
            else -> topAlpha
        }

        canvas.drawPath(layerList[layerIndex], layerPaint)

        ledPaint.alpha = when (layerIndex) {
            0 -> bottomAlpha
            1 -> centerAlpha
            else -> topAlpha
        }

        // Only the topmost layer, index 2, gets the glow shadow; ledPaint is shared by all layers,
        // so the shadow must be cleared for the others.
        if (layerIndex == 2) {
            ledPaint.setShadowLayer(shadowPx, 0F,0F, shadow)
        }else{
            ledPaint.clearShadowLayer()
        }

        drawLedLine(layerIndex, canvas)
        if (layerIndex == 2) drawText(canvas)
    }

    //线部分
    private fun drawLedLine(layerIndex: Int, canvas: Canvas) {
        canvas.drawPath(ledList[layerIndex], ledPaint)
    }

    //文本部分
    private fun drawText(canvas: Canvas) {
        val defAlpha = textPaint.alpha
        mTextPoint.forEach {
            // Zero labels are drawn at 40% opacity (alpha 102) when the default alpha is at least
            // that, and at the default otherwise; all other labels use the default.
            textPaint.alpha = if (it.text == "0%") {
                if (textPaint.alpha >= alpha40.toInt()) alpha40.toInt() else defAlpha
            } else defAlpha
            canvas.drawText(it.text, it.x, it.y, textPaint)
        }
        //恢复默认透明度，避免影响下一次绘制
        textPaint.alpha = defAlpha
    }

    /**
     * Bottom y of the most recently built stroke path, set by createPath. After setData it holds
     * the value for the last list processed, and the head starts every footer segment and its
     * title from it.
     */
    var layerLastY = 0F
    private fun prepareLayerData(layerIndex: Int, mPerData: List<Float>) {
        var y = baseY.toFloat()
        val rectW = CurveHelper.CURVE_WIDTH
        val path = Path()

        //第一个数据为空
        if (mPerData.first() == 0F) {
            path.moveTo(screenWidth.toFloat(), -20F)
            path.lineTo(CurveHelper.RECT_WIDTH, -20F)
        } else {
            path.moveTo(screenWidth.toFloat(), 0F)
            path.lineTo(CurveHelper.RECT_WIDTH, 0F)
        }
        //数据预覆盖
        Logger.e("预加载数据 ${mPerData.first()}")

        // Points start half a grid row down at baseY, and each next point drops by baseYPoint,
        // which is one grid row plus the grid line width.
        mPerData.forEach { itValue ->
            //右侧开始绘制x
            val x = CurveHelper.RECT_WIDTH - itValue
            //文字绘制,仅第三层
            if (layerIndex == 2) {
                // Integer division truncates to a whole percent: a value of 37.5 over a
                // CURVE_WIDTH of 100 gives 3750 / 100 = 37, shown as "37%". The label sits left of
                // the point by its own width plus textLeft.
                val text = ((((itValue / rectW) * 10000).toInt()) / 100).toString() + "%"
                mTextPoint.add(TextValue(text, x - textPaint.measureText(text) - textLeft, y - textCenter + baseY))
            }
            //绘制线
            path.lineTo(x, y)
            //下一个特征点
            y += baseYPoint
        }
        layerList.add(path)
    }

    //预处理路径数据
    private fun prepareLedData(layerIndex: Int, mPerData: List<Float>) {
        val path = Path()
        //构建函数部分
        path.addPath(createPath(layerIndex, mPerData) { _, _, _ -> })
        ledList.add(path)
    }

    //回传每个点的值和坐标
    private fun createPath(layerIndex: Int, mPerData: List<Float>, doAction: (item: Float, x: Float, y: Float) -> Unit): Path {
        var y = baseY.toFloat()

        val path = Path()
        //设置初始点 用于圆角防止移动下去起手点
        path.moveTo(CurveHelper.RECT_WIDTH, 0F)
        mPerData.forEach { itValue ->
            //右侧开始绘制x
            val x = CurveHelper.RECT_WIDTH - itValue
            //绘制线
            path.lineTo(x, y)
            doAction(itValue, x, y)
            //下一个特征点
            y += baseYPoint
        }
        // Because baseY is half of GRID_HEIGHT, this equals the point count times baseYPoint. For
        // example, GRID_HEIGHT 40, a 1px grid line and 4 points give 20 + 164 - 20 = 164.
        layerLastY = y - (CurveHelper.GRID_HEIGHT / 2)

        return path
    }

    /**
     * 回传一个总的进度
     */
    fun setProgress(clipProgress: Float) {
        this.clipProgress = clipProgress
        invalidate()
    }

    fun open() {

        VShow(this)

    }

    fun close() {
        VInvisible(this)
    }

    /**
     * 进行曲线计算
     */
    fun setData(percentageData: ArrayList<List<Float>>) {
        // Everything is cleared first because the prepare methods only append; without this, old
        // paths and labels would sit under the indexes the new data is given.
        mTextPoint.clear()
        ledList.clear()
        layerList.clear()
        mArrayList.clear()
        mArrayList.addAll(percentageData)


        //3,2,1,层级核心度量
        mArrayList.fixReversed().forEachIndexed { index, list ->
            prepareLayerData(index, list)
            prepareLedData(index, list)
        }

        // Must run after the loop, because the head appends to the paths at indexes 0 to 2 and
        // reads layerLastY; fewer than three lists make that lookup fail.
        headView.createFooter()
    }

}
