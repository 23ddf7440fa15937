/*
 * Adds edge space before the first item and after the last item of a linear list: horizontally
 * when direction is 0, vertically otherwise.
 */
package com.lanvavia.app.ui.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表首尾边距：direction 0 横向（首项左、末项右），1 纵向（首项上、末项下）
 */
class LinearEdgeDecoration(private val edge: Int, private val direction: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)
        // A list of one item gets the edge on both sides.
        val last = index == state.itemCount - 1
        // Clearing first stops middle items from keeping offsets from an earlier position.
        outRect.setEmpty()
        if (direction == 0) {
            if (index == 0) outRect.left = edge
            if (last) outRect.right = edge
        } else {
            if (index == 0) outRect.top = edge
            if (last) outRect.bottom = edge
        }
    }
}
