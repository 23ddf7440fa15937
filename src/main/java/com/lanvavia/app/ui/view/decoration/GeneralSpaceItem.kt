/*
 * Item decoration that pads only the ends of a RecyclerView list: the first item's leading or top
 * edge, and horizontally the item at position count - 1.
 */
package com.lanvavia.app.ui.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GeneralSpaceItem(private val offset: Int = 0, private val lastOffset: Int = 0, private val count: Int = 0, private val horizontal: Boolean = true) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)
        // With count 1, the single item gets only offset, because index 0 takes the first branch.
        outRect.setEmpty()
        if (horizontal) {
            //横向
            if (index == 0) outRect.left = offset
            else if (index == count - 1) outRect.right = lastOffset
        } else {
            if (index == 0) outRect.top = offset
        }
    }
}
