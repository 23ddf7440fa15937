/*
 * Binds WorkRestEntity items into square cells of a seven-column weekly grid. bindConvert sizes
 * each cell, applies the column highlight and repeat shadow, then either clears an empty slot or
 * styles the cell by workrest_type and picks a repeat icon by layerLever. setColBackground stores
 * the column that bindConvert reads and rebinds all items.
 */
package com.lanvavia.app.ui.view.schedule

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.base.BindRecyclerAdapter
import com.lanvavia.app.base.BindRecyclerViewHolder
import com.lanvavia.app.databinding.ItemRestScheduleBinding
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData

class ScheduleAdapter(any: Any) :
    BindRecyclerAdapter<ItemRestScheduleBinding>(any), RecyclerData {

    /**
     * Subtracted from both sides of the screen width when the cell size is computed.
     */
    private val MARGIN_LEFT_AND_RIGHT = getDp(20)

    override fun bindConvert(
        holder: BindRecyclerViewHolder<ItemRestScheduleBinding>,
        position: Int,
        context: Context
    ) {

        // The cast assumes every entity in this adapter is a WorkRestEntity.
        var bean = getEntity(position) as WorkRestEntity
        var flShadow = holder.getView(R.id.flShadow)
        var ivRepeat = holder.getImageView(R.id.ivRepeat)
        // Width and height get the same value, which keeps each cell square.
        val layoutParams = holder.binding.relRoot.layoutParams
        layoutParams.width = widthAndHeight
        layoutParams.height = widthAndHeight
        holder.binding.relRoot.layoutParams = layoutParams

        // A cell's column is position % 7, so with selectColumn 2, positions 2, 9 and 16 are
        // highlighted and the rest are cleared. With -1 the background is left untouched.
        if (selectColumn != -1) {
            if (position % 7 == selectColumn) {
                holder.binding.relRoot.background = context.getDrawable(R.color.color_ebeb_10)
            } else {
                holder.binding.relRoot.background = null
            }
        }

        // The shadow is set before the empty-slot check, so it applies even to cells with no
        // entry.
        if (bean.isRepeat) {
            flShadow.background = context.getDrawable(R.drawable.bg_schedu_item)
        } else {
            flShadow.background = null
        }

        // A workrest_time of 0 marks an empty slot: its text, backgrounds and repeat icon are
        // cleared, and binding stops before type styling.
        if (bean.workrest_time == 0L) {
            holder.binding.tvType.text = ""
            holder.binding.tvTime.text = ""
            holder.binding.linItem.background = null
            holder.binding.flCantEdit.background = null
            ivRepeat.VShow { false }
            return
        } else {
            val stampToDate = stampToDate((bean.workrest_time * 1000).toString(), "HH:mm")
            holder.binding.tvTime.text = stampToDate
        }

        // Type 1, and any type without a branch below, keeps the course title, white text and dk
        // background.
        var titleId = R.string.str_course
        var txColor = R.color.color_ffff
        var bgImgId = R.drawable.bg_rest_dk
        when (bean.workrest_type) {
            1 -> {

            }

            2 -> {
                titleId = R.string.str_self_study
                txColor = R.color.color_5a5a
                bgImgId = R.drawable.bg_rest_zx
            }

            3 -> {
                titleId = R.string.str_service
                bgImgId = R.drawable.bg_rest_fw
            }

            5 -> {
                titleId = R.string.str_common_study
                txColor = R.color.color_5a5a
                bgImgId = R.drawable.bg_rest_gx
            }
        }

        holder.binding.tvType.text = context.getString(titleId)
        holder.binding.tvType.setTextColor(context.resources.getColor(txColor))
        holder.binding.tvTime.setTextColor(context.resources.getColor(txColor))

        holder.binding.linItem.setBackgroundResource(bgImgId)
        holder.binding.flCantEdit.background = null

        ivRepeat.VShow { bean.isRepeat }

        // The repeat icon follows layerLever, not workrest_type. Values 1 to 3 pick the matching
        // background, and anything else falls back to gx.
        if (bean.isRepeat) {
            val drawableId = when (bean.layerLever) {
                1 -> {
                    R.drawable.bg_rest_dk
                }

                2 -> {
                    R.drawable.bg_rest_zx
                }

                3 -> {
                    R.drawable.bg_rest_fw
                }

                else -> {
                    R.drawable.bg_rest_gx
                }

            }
            ivRepeat.setImageResource(drawableId)

        }

    }

    // Square cell size: screen width minus side margins, split into seven day columns
    private val widthAndHeight by lazy {
        (FoldScreenInfo.screenWidth - MARGIN_LEFT_AND_RIGHT * 2) / 7
    }

    /**
     * A value of -1 means no column is selected.
     */
    private var selectColumn = -1

    /**
     * Rebinding all items also clears the previous column's highlight, as long as col is not -1.
     */
    fun setColBackground(col: Int) {
        selectColumn = col
        notifyDataSetChanged()
    }
}
