/*
 * Binds BottomEntity items into RvBottomTextBinding rows by writing the text and subtitle and
 * passing per-row conditions to VShow. A flag set through setMinText switches rows to a smaller
 * text style.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.base.BindRecyclerAdapter
import com.lanvavia.app.base.BindRecyclerViewHolder
import com.lanvavia.app.databinding.RvBottomTextBinding
import com.lanvavia.app.model.BottomEntity
import com.lanvavia.app.u.vHeight
import com.lanvavia.app.ui.view.TypeTextView
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData

class BottomTextAdapter(any: Any) :
        BindRecyclerAdapter<RvBottomTextBinding>(any),
        RecyclerData {

    /**
     * This is read only in bindConvert, so a change applies to rows bound afterwards. The false
     * path never restores size, height or spacing.
     */
    private var isMinText = false

    override fun bindConvert(
            holder: BindRecyclerViewHolder<RvBottomTextBinding>,
            position: Int,
            context: Context
    ) {
        val entity = getEntity(position) as BottomEntity
        holder.binding.tvWeek.text = entity.text
        // The condition is false only for the first row (position 0) and true for every later row.
        VShow(holder.binding.vLine) { position != 0 }
        if (isMinText) {
            holder.binding.tvWeek.textSize = 16f
            holder.binding.tvWeek.vHeight(getDp(50))
            holder.binding.tvWeek.setLetterSpacing(0F)
        }

        // The view VShow returns is cast to TypeTextView, so tvSubTitle must be that type or the
        // cast throws.
        val subTitle = entity.subTitle
        (VShow(holder.binding.tvSubTitle) { subTitle.isNotEmpty() } as TypeTextView).setText(subTitle)
    }

    fun setMinText(param: Boolean) {
        isMinText = param;
    }
}
