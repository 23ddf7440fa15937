/*
 * Binds feedback rows with the feedback type as title, the content, and the age of
 * feedback_create_at as relative text or a plain date.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.FeedbackEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.view.crvlibrary.RecyclerData

class FeedbackAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_feedback_list
    override fun convert(holder: RecyclerViewHolder?, position: Int, context: Context) {
        val entity = getEntity(position) as FeedbackEntity
        holder?.apply {
            val tvTitle = getTextView(R.id.tvTitle)
            val tvContent = getTextView(R.id.tvContent)
            val tvTime = getTextView(R.id.tvTime)
            tvTitle.text = entity.feedback_type
            tvContent.text = entity.feedback_content
            // Dividing current millis by 1000 makes this an age in seconds, so feedback_create_at
            // is treated as Unix seconds; a stamp 1000 s old gives 1000 / 60 = 16, shown as
            // "16分钟前".
            val time = System.currentTimeMillis() / 1000 - entity.feedback_create_at
            // Integer division rounds down: 59 s gives "1分钟前", 7200 s "2小时前", 259199 s "2天前".
            // Zero, negative and three-day-plus ages fall through to the date.
            if (time in 1..3599)
                tvTime.text = "${if (time < 60) 1 else time / 60}分钟前"
            else if (time in 3600..86399)
                tvTime.text = "${time / 60 / 60}小时前"
            else if (time in 86400..259199)
                tvTime.text = "${time / 60 / 60 / 24}天前"
            else
                tvTime.text = stampToDate(entity.feedback_create_at.toString(), "yyyy-MM-dd").toString()
        }
    }
}
