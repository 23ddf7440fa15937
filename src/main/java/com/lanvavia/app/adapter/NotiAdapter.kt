/*
 * Binds each MessageEntity into item_noti. It sets an icon by msg_type, the title and flattened
 * content, an unread dot and background by msg_status, and a relative time built from
 * msg_create_at in seconds.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanvavia.app.R
import com.lanvavia.app.model.MessageEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData

class NotiAdapter(rs: Any) : RecyclerAdapter(rs), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_noti
    override fun convert(holder: RecyclerViewHolder?, position: Int, context: Context) {
        val i = getEntity(position) as MessageEntity
        holder?.let {
            val ivIcon: ImageView = it.getImageView(R.id.ivIcon)
            val tvTitle: TextView = it.getTextView(R.id.tvTitle)
            val tvContent: TextView = it.getTextView(R.id.tvContent)
            val vPoint:View = it.getView(R.id.vPoint)
            val tvTime: TextView = it.getTextView(R.id.tvTime)
            val relItem:RelativeLayout = it.getTView(R.id.relItem)

            // Types 1 to 5 set an icon. Any other type leaves the icon from the view's previous
            // bind.
            when(i.msg_type){
                1 -> ivIcon.setImageResource(R.drawable.ic_noti1)
                2 -> ivIcon.setImageResource(R.drawable.ic_dianzan)
                3 -> ivIcon.setImageResource(R.drawable.ic_system)
                4 -> ivIcon.setImageResource(R.drawable.ic_system)
                5 -> ivIcon.setImageResource(R.drawable.ic_dianzan)
            }

            tvTitle.text = i.msg_title
            // Unlike MentalHintAdapter, escaped newlines are removed, not turned into line breaks,
            // so the content reads as one line.
            tvContent.text = i.msg_content.replace("\\n","")

            // Status 1 hides the dot while keeping its space and clears the background. Any other
            // status shows the dot on color_ffff_05. Both branches set both views, so recycled
            // rows are reset.
            if(i.msg_status == 1) {
                vPoint.VInvisible()
                relItem.background = null
            }else{
                vPoint.VShow()
                relItem.setBackgroundColor(context.resources.getColor(R.color.color_ffff_05))
            }
            //当前系统时间戳 (秒)
            val timeStap = System.currentTimeMillis() / 1000
            // msg_create_at is compared in seconds, so it is assumed to be in seconds as well.
            val minus = timeStap - i.msg_create_at
            // For example, a gap of 150 s shows 2分钟前, 7200 s shows 2小时前 and 200000 s shows 2天前. A
            // gap under 60 s shows 1分钟前. A gap of 0 or less, or of 259200 s or more, shows the
            // date as yyyy-MM-dd.
            if (minus > 0 && minus < 3600)
                // Integer division truncates, so 119 s shows 1分钟前 and 3599 s shows 59分钟前.
                tvTime.text = "${if (minus < 60) 1 else minus / 60}分钟前"
            else if (minus >= 3600 && minus < 86400)
                tvTime.text = "${minus / 60 / 60}小时前"
            else if (minus >= 86400 && minus < 259200)
                tvTime.text = "${minus / 60 / 60 / 24}天前"
            else
                tvTime.text = i.msg_create_at.toString().stampToDate("yyyy-MM-dd").toString()
        }

    }
}
