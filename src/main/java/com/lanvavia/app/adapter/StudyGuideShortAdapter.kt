/*
 * Binds a flat list of HeartSimpleEntity into the same item layout used by StudyGuideAdapter, with
 * the same tag-based subtitle and comma-split intro styling. It also adds a fixed top padding to
 * the subtitle and sets the divider by whether the row is last in the list.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.model.HeartSimpleEntity
import com.lanvavia.app.u.toPx
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.specialtext.SpecialTextView
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.view.crvlibrary.RecyclerData
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

class StudyGuideShortAdapter(any: Any?) : RecyclerAdapter(any), RecyclerData {

    /** padding转换到px */
    private val textTop by lazy { AppContext.toPx(15) }

    override fun getLayoutResId(): Int = R.layout.rv_heart_guide_item

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context?) {
        val tvSubTitle = holder.getTView(R.id.tvSubTitle) as SpecialTextView
        val tvIntro = holder.getTView(R.id.tvIntro) as SpecialTextView
        val vLine = holder.getView(R.id.vLine)
        getEntity<HeartSimpleEntity>(position).run {
            val title = subTitleHead + subTitleTail
            when {
                // Any tag other than 4 gets plain text in one color; tag 4 gets a bold white head
                // and a dimmer tail, both at size 13.
                tagId != 4 -> {
                    tvSubTitle.textColor = AppContext.getColor(R.color.color_32cd)
                    tvSubTitle.text = title
                }
                else -> {
                    tvSubTitle.setMultipleText(title)
                        .addText(subTitleHead, R.color.color_ffff, 13, bold = true)
                        .addText(subTitleTail, R.color.color_ffff_80, 13)
                        .complete()
                }
            }

            // Applied on every bind, so every subtitle gets the same top padding.
            tvSubTitle.topPadding = textTop

            tvIntro.textColor = AppContext.getColor(R.color.color_ffff)
            if (special.isNotEmpty()) {
                val sb = tvIntro.setMultipleText(intro)
                // Every piece of special split on commas is added in a dimmer color at size 12,
                // including empty pieces from doubled or trailing commas.
                special.split(",").forEach {
                    sb.addText(it, R.color.color_ffff_60, 12)
                }
                sb.complete()
            } else {
                tvIntro.text = intro
            }

            // 分割线：非最后一项移除，最后一项隐藏
            if (position != getListSize() - 1) {
                vLine.VDismiss()
            } else {
                vLine.VInvisible()
            }
        }
    }

}
