/*
 * Reserves space above the first chat item equal to the chat layout's footer top, and offset below
 * the last item; other items get none.
 */
package com.lanvavia.app.ui.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvavia.app.ui.view.message.ChatLayout

/**
 * 聊天列表间距：首条留出加载历史页脚的高度，末条底部留出 offset
 */
class ChatSpaceItem(private val offset: Int, private val chat: ChatLayout) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)
        outRect.setEmpty()
        if (index == 0) outRect.top = chat.getFooterTop()
        // A list with one item gets both the top and bottom space.
        if (index == state.itemCount - 1) outRect.bottom = offset
    }
}
