/*
 * Forwards scroll callbacks to an OnPageChangeListener. Whenever scrolling settles, it asks the
 * SnapHelper which view it snapped to and reports that position as the selected page.
 */
package com.lanvavia.app.ui.view.decoration

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.lanvavia.app.listener.OnPageChangeListener

/**
 * 配合 SnapHelper 的分页监听：滚动停止后吸附到的新位置回调 onPageSelected
 */
class RecyclerPageListener(private val listener: OnPageChangeListener, private val snapHelper: SnapHelper) :
    RecyclerView.OnScrollListener() {

    /**
     * The last page reported; starting at NO_POSITION makes the first settled page get reported.
     */
    private var position = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        listener.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val current = layoutManager.getPosition(view)
        // Settling again on the same page does not repeat onPageSelected.
        if (current != position) {
            position = current
            listener.onPageSelected(current)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener.onScrolled(recyclerView, dx, dy)
    }
}
