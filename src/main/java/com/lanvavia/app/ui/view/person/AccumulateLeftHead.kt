/*
 * Builds three stepped line paths and draws a title for an AccumulateLeftView. createData()
 * refills layerPath from the bottom, center and top step tables, in that order, then invalidates
 * the view; onDraw only draws the title, and it reads textColorAlpha on every call so the fade can
 * change between frames.
 */
package com.lanvavia.app.ui.view.person

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.lanvavia.app.AppContext
import com.lanvavia.app.u.toPx

class AccumulateLeftHead(private val leftView: AccumulateLeftView) {
    private val textColor: Int = leftView.textColor
    var textColorAlpha: Int = 0

    private val topLayerBase = arrayOf<Float?>(1f, 1f, 2f, 7f, 12f, 7f)
    private val centerLayerBase = arrayOf<Float?>(4f, 4f, 7f, 13f, 15f, 7f)
    private val bottomLayerBase = arrayOf<Float?>(8f, 6f, 9f, 13f, 15f, 7f)
    private val textX: Float = toPx(leftView, 20f)
    private val layerList: Array<Array<Float?>> by lazy {
        arrayOf(bottomLayerBase, centerLayerBase, topLayerBase)
    }

    private val textTop: Float by lazy {
        toPx(AppContext, 172f) - toPx(AppContext, 12)
    }


    val layerPath = ArrayList<Path>(3)
    private val testList = ArrayList<Pair<Float, Float>>()
    private val textTitle: String = "近 4 周"
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = toPx(leftView, 10f)
        alpha = textColorAlpha
    }

    fun onDraw(canvas: Canvas) {
        drawText(canvas)
    }

    /**
     * Traces one layer: it starts at x 0 and a base y of 72, 100 or 134 units scaled by toPx, then
     * for each entry moves right one step and down by that entry. Steps are 25 units for layers 0
     * and 1 and 20 for layer 2; the next-to-last step is 2 and the last is half a step. For the
     * top layer, x runs 20, 40, 60, 80, 82, 92 and y runs 135, 136, 138, 145, 157, 164.
     */
    private fun createData(layerBase: Array<Float?>, layerIndex: Int) {
        val basePx = toPx(
            AppContext, when (layerIndex) {
                0 -> 72f
                1 -> 100f
                else -> 134f
            }
        )
        var addVal = 0f
        // the two lower layers use a wider step
        var length = toPx(AppContext, 20)
        if (layerIndex == 1) length += toPx(AppContext, 5)
        if (layerIndex == 0) length += toPx(AppContext, 5)
        val linePath = Path()
        var startY = basePx
        linePath.moveTo(0f, startY)
        layerBase.forEachIndexed { index, fl ->
            val len = if (index == layerBase.size - 2) toPx(
                AppContext, 2
            ) else if (index == layerBase.lastIndex) length / 2 else length
            addVal += len
            startY += toPx(AppContext, fl!!)
            if (layerIndex == 1) {
                testList.add(Pair(addVal, startY))
            }
            linePath.lineTo(addVal, startY)
        }
        layerPath.add(linePath)

    }

    private fun drawText(canvas: Canvas) {
        textPaint.color = textColor
        // Alpha is set after the color because setting the color also replaces the alpha.
        textPaint.alpha = textColorAlpha
        canvas.drawText(textTitle, textX, textTop, textPaint)
    }


    fun createData() {
        layerPath.clear()
        layerList.forEachIndexed { index, f ->
            createData(f, index)
        }
        leftView.invalidate()
    }
}
