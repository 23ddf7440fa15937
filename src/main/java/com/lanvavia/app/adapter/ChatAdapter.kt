/*
 * Binds ChatEntity messages into rv_chat rows: MessageLayout builds the message body, a time label
 * appears when showTime is 1, and a hint row carries one of two fixed texts. updateHistory
 * prepends older entries at the top.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.widget.TextView
import com.lanvavia.app.R
import com.lanvavia.app.model.ChatEntity
import com.lanvavia.app.u.handleDate
import com.lanvavia.app.ui.view.message.MessageLayout
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData

class ChatAdapter(private val any: Any) : RecyclerAdapter(any), RecyclerData {

    override fun getLayoutResId(): Int {
        return R.layout.rv_chat
    }

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context?) {
        val entity = getEntity(position) as ChatEntity
        val tvTime = holder.getTextView(R.id.tvTime)
        val tvLoadText = holder.getTextView(R.id.tvLoadText)
        val msgView = holder.getTView(R.id.msgView) as MessageLayout

        // The hint is reset first because rows are recycled. It is shown again below only when
        // noData or loadHint is set, and noData takes priority.
        VDismiss(tvLoadText)

        msgView.createView(entity)

        val isVisible: Boolean = entity.showTime == 1

        VShow(tvTime) { isVisible }

        if (isVisible) {
            // time is in seconds and is scaled to milliseconds before handleDate, e.g. 5 becomes
            // 5000.
            tvTime.text = handleDate(entity.time.toLong() * 1000)
        }

        if (entity.noData) {
            (VShow(tvLoadText) as TextView).text = "没有更多数据了"
        } else if (entity.loadHint) {
            (VShow(tvLoadText) as TextView).text = "下拉查看历史记录"
        }


    }

    /**
     * Inserts the list at index 0 in its given order and notifies that range. size must equal
     * list.size, or the notified range disagrees with the data.
     */
    fun updateHistory(list: List<*>, size: Int) {
        baseDatas.addAll(0, list)
        notifyItemRangeInserted(0, size)
    }
}
