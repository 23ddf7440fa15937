/*
 * Draws a vertical scroll indicator for one RecyclerView: bindScrollView stores the list and
 * redraws on every scroll, and onDraw sizes and places a white slider over a translucent track
 * from the list's scroll range, extent and offset.
 */
package com.lanvavia.app.library.scrollbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向滚动条：跟随绑定的列表滚动，内容不足一屏时不画滑块
 */
class SmartScrollBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var scrollView: RecyclerView? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val sliderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun bindScrollView(recyclerView: RecyclerView) {
        scrollView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                invalidate()
            }
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val rv = scrollView ?: return
        val range = rv.computeVerticalScrollRange()
        val extent = rv.computeVerticalScrollExtent()
        // Nothing is drawn when all content fits, which also keeps range minus extent below from
        // being zero.
        if (range <= extent || range == 0) return
        val radius = width / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, trackPaint)
        val sliderHeight = height * extent.toFloat() / range
        // With range 2000, extent 500 and a 400 px bar, the slider is 100 px tall and offset 750
        // puts its top at 150.
        val top = (height - sliderHeight) * rv.computeVerticalScrollOffset() / (range - extent)
        canvas.drawRoundRect(0f, top, width.toFloat(), top + sliderHeight, radius, radius, sliderPaint)
    }
}
