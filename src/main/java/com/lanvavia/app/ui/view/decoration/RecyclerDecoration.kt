/*
 * Gives each item of a linear list a gap of size pixels after it, optionally adds one before the
 * first item and drops the one after the last, and paints the gaps when a color is set. onDraw
 * reuses getItemOffsets for each visible child, so the painted bars match the reserved space.
 * Setters only store values and don't trigger a relayout themselves.
 */
package com.lanvavia.app.ui.view.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表分割线/间距。未设颜色时只留间距，设了颜色则在间距内画线
 */
class RecyclerDecoration : RecyclerView.ItemDecoration() {
    private var size = 1
    /**
     * Compared against RecyclerView.VERTICAL; any other value is treated as horizontal.
     */
    private var orientation = RecyclerView.VERTICAL
    private var hideLast = true
    private var showFirst = false
    /**
     * A color resource id; 0 leaves the gaps blank and makes onDraw return early.
     */
    private var colorRes = 0
    private val paint = Paint()

    /**
     * @param size 分割线粗细或间距（px）
     * @param orientation 列表方向 0 横向 1 纵向
     */
    fun setParams(size: Int, orientation: Int) {
        this.size = size
        this.orientation = orientation
    }

    /**
     * @param hideLast 最后一项后不留分割
     * @param showFirst 第一项前也留分割
     */
    fun setConfig(hideLast: Boolean, showFirst: Boolean) {
        this.hideLast = hideLast
        this.showFirst = showFirst
    }

    /** @param color 颜色资源 id */
    fun setDividerColor(color: Int) {
        colorRes = color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)
        outRect.setEmpty()
        // A view with no adapter position gets no offset.
        if (index < 0) return
        // With 5 items and the defaults, items 0 to 3 get size after them and item 4 gets nothing.
        val after = if (index == state.itemCount - 1 && hideLast) 0 else size
        val before = if (index == 0 && showFirst) size else 0
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, before, 0, after)
        else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (colorRes == 0) return
        paint.color = parent.context.getColor(colorRes)
        val outRect = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Reusing getItemOffsets keeps each bar exactly as thick as the reserved gap; bars
            // span the parent's size minus its padding.
            getItemOffsets(outRect, child, parent, state)
            if (orientation == RecyclerView.VERTICAL) {
                val l = parent.paddingLeft.toFloat()
                val r = (parent.width - parent.paddingRight).toFloat()
                if (outRect.top > 0) c.drawRect(l, (child.top - outRect.top).toFloat(), r, child.top.toFloat(), paint)
                if (outRect.bottom > 0) c.drawRect(l, child.bottom.toFloat(), r, (child.bottom + outRect.bottom).toFloat(), paint)
            } else {
                val t = parent.paddingTop.toFloat()
                val b = (parent.height - parent.paddingBottom).toFloat()
                if (outRect.left > 0) c.drawRect((child.left - outRect.left).toFloat(), t, child.left.toFloat(), b, paint)
                if (outRect.right > 0) c.drawRect(child.right.toFloat(), t, (child.right + outRect.right).toFloat(), b, paint)
            }
        }
    }
}
