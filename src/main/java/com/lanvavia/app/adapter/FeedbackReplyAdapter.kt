/*
 * Binds one reply in a feedback thread with a label, the reply content and the reply's age. A
 * feedback_reply_type of 1 is labeled "后台回复" and any other value "我的回复".
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.FeedbackEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.view.crvlibrary.RecyclerData

class FeedbackReplyAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_feedback_reply
    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val entity = getEntity(position) as FeedbackEntity
        val tvContent = holder.getTextView(R.id.tvContent)
        val tvTitle = holder.getTextView(R.id.tvTitle)
        val tvTime = holder.getTextView(R.id.tvTime)
        if (entity.feedback_reply_type == 1) tvTitle.text = "后台回复" else tvTitle.text = "我的回复"
        tvContent.text = entity.feedback_reply_content
        // Age in seconds, with feedback_reply_time taken as Unix seconds. 1–3599 shows minutes
        // (below 60 shows 1), 3600–86399 shows hours, and 86400–259199 shows days. Anything else,
        // including zero, negative and older ages, shows the date; 5000 s gives 5000 / 3600 = 1,
        // so "1小时前".
        val time = System.currentTimeMillis() / 1000 - entity.feedback_reply_time
        if (time in 1..3599)
            tvTime.text = "${if (time < 60) 1 else time / 60}分钟前"
        else if (time in 3600..86399)
            tvTime.text = "${time / 60 / 60}小时前"
        else if (time in 86400..259199)
            tvTime.text = "${time / 60 / 60 / 24}天前"
        else
            tvTime.text = stampToDate(entity.feedback_reply_time.toString(), "yyyy-MM-dd").toString()
    }
}
