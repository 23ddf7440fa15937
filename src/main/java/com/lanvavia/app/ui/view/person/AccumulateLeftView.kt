/*
 * Draws a stacked chart: a head drawn by AccumulateLeftHead over up to three filled layer paths
 * that trace per-row values to the right, each with a stroked top line, and percentage labels on
 * the topmost layer. setData builds every path and label position once, from headView.layerPath
 * plus the row values, and tracks maxWidth, which onAttachedToWindow turns into the view width.
 * onDraw only replays those cached paths. realHeight must be set before setData because the paths
 * end at it. open grows the view from its left edge and then fades the labels in, while close
 * fades them out and then shrinks the view.
 */
package com.lanvavia.app.ui.view.person

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.lanvavia.app.R
import com.lanvavia.app.model.TextValue
import com.lanvavia.app.u.fixReversed
import com.lanvavia.app.u.toPx
import com.telnotec.utils.cmhlibrary.dp
import com.telnotec.utils.cmhlibrary.globalDelayPerform

/**
 * 三个颜色的图层叠加在一起，
 * 所以画图分为画头部和画 N 个层叠
 */
class AccumulateLeftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var clipProgress = 0f
    var realHeight = 0f

    /** 头部高度 */
    private var headHeight = 0f
        get() {
            // Zero acts as the unset marker, so the first read caches toPx(172f) and an explicit 0
            // never sticks.
            if (field == 0f) {
                field = toPx(172f)
            }
            return field
        }
    /**
     * Right-most x reached by any curve point or top-layer label; setData resets it and
     * onAttachedToWindow uses it as the width.
     */
    private var maxWidth = 0f

    private val topColor by lazy { context.getColor(R.color.color_3693_80) }
    private val centerColor by lazy { context.getColor(R.color.color_3075_35) }
    private val bottomColor by lazy { context.getColor(R.color.color_5ca5_10) }
    val textColor by lazy {
        context.getColor(
            R.color.color_ffff
        )
    }
    private val shadow by lazy { context.getColor(R.color.color_0000_90) }
    private val headView by lazy { AccumulateLeftHead(this) }

    /** 圆角路径效果 */
    private val cornerPathEffect = CornerPathEffect(50f)

    private val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = topColor
        pathEffect = cornerPathEffect
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = 8f.dp
        alpha = 0
    }

    /**
     * Shared stroke for every layer's outline; drawLayer re-adds or clears the glow shadow for
     * each layer.
     */
    private val ledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = topColor
        style = Paint.Style.STROKE
        pathEffect = cornerPathEffect
        strokeWidth = 2f.dp
        setShadowLayer(shadowPx, 0f, 0f, shadow)
    }

    /** 从左到右属性动画 */
    private val mLeftToRight: ObjectAnimator by lazy {
        // The property name "progress" makes the animator call setProgress with values from 0 to 1
        // over 1000 ms.
        ObjectAnimator.ofFloat(this, "progress", 0f, 1f).setDuration(1000)
            .apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        // Labels fade in only after opening finishes, so the reverse run started
                        // by close does not restart the fade.
                        if (!isReverse) {
                            textAnimator.start()
                        }
                    }
                })
            }
    }
    private val textAnimator by lazy {
        // Drives setTextAlpha from 0 to 255 using the ObjectAnimator default duration, because
        // none is set.
        ObjectAnimator.ofInt(this, "textAlpha", 0, 255)
    }

    /** 曲线数据 */
    private val mArrayList = ArrayList<List<Float>>(3)

    /** 每个圆点曲线上的坐标百分比 */
    private val mTextPoint = arrayListOf<TextValue>()
    /**
     * Base x added to every row value, so a value of 0 is drawn at rectWidth rather than at the
     * left edge.
     */
    private val rectWidth by lazy { resources.getDimension(R.dimen.heart_curve_width) }
    private val textMaxWidth by lazy { textPaint.measureText("100%") }

    /** 图层与光效路径 */
    private val layerList = arrayListOf<Path>()
    private val ledList = arrayListOf<Path>()
    private val textLeft by lazy { toPx(6) }
    private val textCenter by lazy { textPaint.textSize / 2 }
    private val gridLineWidth by lazy { toPx(1) }

    /** 光效阴影半径 */
    private val shadowPx: Float get() = toPx(10f)
    val blur = BlurMaskFilter(50f, BlurMaskFilter.Blur.SOLID)
    private var alpha40 = 255 * .4f

    init {
        // 从左侧开始横向缩放展开
        scaleX = 0f
        // The pivot sits on the left edge, so scaleX changes grow the view rightwards.
        pivotX = 0f
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // 因为要呈现出一个覆盖效果，所以数据必须反转，不然底层就覆盖了上与上面的图层
        mArrayList.fixReversed().forEachIndexed { mIndex, _ ->
            drawLayer(canvas, mIndex)
        }
        canvas.restore()
        headView.onDraw(canvas)
    }

    /** 生成图层数据 */
    private fun prepareData(layerIndex: Int, mPerData: List<Float>) {
        val curveWidth = CurveHelper.CURVE_WIDTH
        createPath(layerIndex, mPerData) { percentage, mCurveWidth, top ->
            if (mCurveWidth > maxWidth) {
                // 记录最大宽度
                maxWidth = mCurveWidth
            }
            // Labels are collected only for layer 2. The text is the value as a share of
            // CURVE_WIDTH, truncated to a whole percent: with a width of 300 and a value of 77,
            // 77/300*10000 gives 2566, and 2566/100 gives "25%". The y is top plus half the text
            // size.
            if (layerIndex == 2) {
                var leftPoint = mCurveWidth + textLeft
                if (percentage != 0f) {
                    val p = mCurveWidth > leftPoint
                    if (p) {
                        leftPoint = mCurveWidth
                    }
                }
                // Y要加上文本中轴线
                mTextPoint.add(
                    TextValue(
                        "${(percentage / curveWidth * 10000).toInt() / 100}%",
                        leftPoint,
                        top + textCenter
                    )
                )
                // Grows maxWidth to the label's right edge so the view width does not cut the text
                // off.
                if (leftPoint + textMaxWidth > maxWidth) {
                    maxWidth = leftPoint + textMaxWidth
                }
            }
        }.apply {
            // Drops below realHeight to x 0, closing the shape along the left edge so the fill
            // covers the area under the curve.
            lineTo(0f, realHeight + CurveHelper.GRID_HEIGHT * 6)
            layerList.add(this)
        }
    }

    /** 光效图层 */
    private fun prepareLedData(layerIndex: Int, mPerData: List<Float>) {
        // Uses the same points as prepareData but has no labels or closing drop; it is only
        // stroked.
        createPath(layerIndex, mPerData) { _, _, _ -> }.also(ledList::add)
    }

    private fun createPath(
        layerIndex: Int,
        mPerData: List<Float>,
        action: (percentage: Float, mCurveWidth: Float, top: Float) -> Unit
    ): Path {
        return Path().apply {
            // Starts from the head path with the same index, so each layer continues the head
            // outline.
            addPath(headView.layerPath[layerIndex])
            // Rows are GRID_HEIGHT plus one grid line apart, starting half a row below the head:
            // with GRID_HEIGHT 20 and a 1 px line, points sit at headHeight + 10, + 31 and + 52.
            var top = CurveHelper.GRID_HEIGHT / 2 + headHeight
            mPerData.forEach { percentage ->
                percentage.plus(rectWidth).also {
                    // The callback runs before the point is added and receives x = value +
                    // rectWidth.
                    action.invoke(percentage, it, top)
                    lineTo(it, top)
                }
                top += CurveHelper.GRID_HEIGHT + gridLineWidth
            }
            lineTo(rectWidth, realHeight)
        }
    }

    /** 绘制每一层的内容，底色和线 */
    private fun drawLayer(canvas: Canvas, index: Int) {
        layerPaint.alpha = 255
        var colorId = topColor
        var colorId1 = topColor
        // Index 0 uses bottomColor, 1 uses centerColor, and any other index keeps topColor.
        when (index) {
            0 -> {
                colorId = bottomColor
                colorId1 = bottomColor
            }
            1 -> {
                colorId = centerColor
                colorId1 = centerColor
            }
        }
        layerPaint.color = colorId
        // 底色
        canvas.drawPath(layerList[index], layerPaint)

        ledPaint.color = colorId1
        // Only the top layer glows. The clear is needed because ledPaint is shared and would
        // otherwise keep the shadow from the last top layer.
        if (index == 2) {
            // 光效
            ledPaint.setShadowLayer(shadowPx, 0f, 0f, shadow)
        } else {
            ledPaint.clearShadowLayer()
        }
        drawLedLine(canvas, index)
        if (index == 2) {
            // 百分比文字只在最上层显示
            drawText(canvas)
        }
    }

    /** 绘制顶部细线 */
    private fun drawLedLine(canvas: Canvas, index: Int) {
        if (ledList.isNullOrEmpty()) return
        canvas.drawPath(ledList[index], ledPaint)
    }

    private fun drawText(canvas: Canvas) {
        val originAlpha = textPaint.alpha
        mTextPoint.forEach {
            textPaint.run {
                // Once the fade passes 40%, "0%" labels stay capped at 102 so they read dimmer
                // than the others. Below that point they follow the fade.
                alpha = if (it.text == "0%") {
                    if (this.alpha >= alpha40.toInt()) {
                        alpha40.toInt()
                    } else {
                        originAlpha
                    }
                } else {
                    originAlpha
                }
            }
            canvas.drawText(it.text, it.x, it.y, textPaint)
        }
        // 恢复原本的透明度，避免下次绘制时沿用 "0%" 的透明度
        textPaint.alpha = originAlpha
    }

    fun setProgress(clipProgress: Float) {
        this.clipProgress = clipProgress
        // Scaling about pivotX 0 reveals the view from the left: 0 hides it and 1 shows it at full
        // width.
        scaleX = clipProgress
    }

    fun setTextAlpha(alpha: Int) {
        textPaint.alpha = alpha
        headView.textColorAlpha = alpha
        invalidate()
    }

    fun open() {
        mLeftToRight.start()
    }

    fun close() {
        textAnimator.reverse()
        // Waits for the length of the text fade before shrinking, so the labels are gone before
        // the layers collapse.
        globalDelayPerform(textAnimator.duration){
            mLeftToRight.reverse()
        }
    }

    fun setData(percentageData: ArrayList<List<Float>>) {
        mArrayList.clear()
        mArrayList.addAll(percentageData)
        mTextPoint.clear()
        ledList.clear()
        layerList.clear()
        maxWidth = 0f
        // Must run before the path loops, because createPath copies headView.layerPath entries.
        headView.createData()
        mArrayList.fixReversed().forEachIndexed { index, list ->
            prepareLedData(index, list)
            prepareData(index, list)
        }
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Width is applied only when data was set before attach, and the +1 covers the fraction
        // dropped by toInt.
        if (maxWidth != 0f) {
            layoutParams.apply {
                width = maxWidth.toInt() + 1
            }.also {
                layoutParams = it
            }
        }
    }
}
