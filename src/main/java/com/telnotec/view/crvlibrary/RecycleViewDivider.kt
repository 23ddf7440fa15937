/*
 * Solid-colour item decoration. getItemOffsets reserves dividerHeight after each item, below it in
 * vertical lists and to its right in horizontal ones, and onDraw fills that gap with the paint.
 * Any orientation other than VERTICAL is treated as horizontal.
 */
package com.telnotec.view.crvlibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 纯色分割线
 * @param orientation LinearLayoutManager.VERTICAL(1) 为横线，HORIZONTAL(0) 为竖线
 * @param dividerHeight 线宽 px
 * @param dividerColor 颜色值
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item, including the last, gets the gap, so a 3-item vertical list with
        // dividerHeight 2 grows by 6 px.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, dividerHeight)
        else outRect.set(0, 0, dividerHeight, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only children currently laid out get a line.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line runs across the list's inner width, from paddingLeft to width minus
                // paddingRight, starting at the child's bottom edge.
                val top = child.bottom.toFloat()
                c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + dividerHeight, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, parent.paddingTop.toFloat(), left + dividerHeight, (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
