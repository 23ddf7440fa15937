/*
 * Extends the three layer outlines of an AccumulateRightView past their last data point and draws
 * a title at the right edge below them. createFooter must run after the view has built its
 * layerList and ledList paths, since createData appends lineTo segments to the paths at the same
 * index. Both start from the view's layerLastY, which is read live.
 */
package com.lanvavia.app.ui.view.person

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvavia.app.AppContext
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.utils.cmhlibrary.getSpx

class AccumulateRightHead(
    private val rightView: AccumulateRightView,
) {
    private val textColor = rightView.textColor
    private val footerTop = arrayOf(0F, 12F, 25F, 5F, 2F, 3F)
    private val footerCenter = arrayOf(5F, 17F, 28F, 12F, 10F, 14F)
    private val footerBottom = arrayOf(10F, 22F, 33F, 18F, 16F, 20F)
    private val layerList by lazy { arrayOf(footerBottom, footerCenter, footerTop) } //不可变

    private var textTitle = "近 4 周"
    private val layerLastY get() = rightView.layerLastY

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = getSpx(10F)
    }

    /**
     * Computed once on first draw, so it keeps the screen width and title it first saw.
     */
    private val textX by lazy { FoldScreenInfo.screenWidth - textPaint.measureText(textTitle) - toPx(AppContext,14F) }
    private val testList = arrayListOf<Pair<Float, Float>>()

    /***************************挂载********************************/

    fun onDraw(canvas: Canvas) {
        drawText(canvas)
    }

    private fun createData(layerIndex: Int, mPerData: Array<Float>) {
        //x轴起点
        var stX = CurveHelper.RECT_WIDTH
        //y轴，等于上一层的y
        var y = layerLastY
        // Each step moves right and down: x grows by 0, then 20px, then 5px, then 20px per step,
        // and the last step jumps straight to screenWidth; y grows by toPx of the value, so
        // footerBottom reaches cumulative offsets 10, 32, 65, 83, 99, 119 before conversion.
        mPerData.forEachIndexed { index, it ->
            stX += when (index) {
                0 -> 0F //第一个不动
                2 -> toPx(AppContext, 5F) //第三个少点
                mPerData.lastIndex -> FoldScreenInfo.screenWidth - stX //最后一个铺满
                else -> toPx(AppContext, 20F) //其余固定
            }

            //y轴高度
            y += toPx(AppContext, it)
            rightView.layerList[layerIndex].lineTo(stX, y)
            rightView.ledList[layerIndex].lineTo(stX, y)
            testList.add(stX to y)
        }
    }

    private fun drawText(canvas: Canvas) {
        //新增text
        val text = textTitle
        val x = textX
        val y = layerLastY + toPx(rightView, 22)
        canvas.drawText(text, x, y, textPaint)
    }

    fun createFooter() {
        testList.clear()
        layerList.forEachIndexed { index, floats -> createData(index, floats) }
        rightView.invalidate()
    }
}
