/*
 * Binds WorkRestEntity templates into a list whose last position also serves as an add-template
 * tile. convert fills the name, the creation date and a use or in-use badge, but only for entries
 * with a non-empty rw_name. It then adjusts flRoot's RecyclerView layout params. With several
 * items, each item wraps its content with a 15dp left margin, and the last position toggles
 * flAddTemplate and linTemplate and gets a 15dp right margin. With exactly one item, the root
 * spans FoldScreenInfo.screenWidth and only the add tile is shown.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanvavia.app.R
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.dp
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class RestTemplateAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_template
    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val entity = getEntity(position) as WorkRestEntity
        val linTemplate = holder.getTView<LinearLayout>(R.id.linTemplate)
        val flAddTemplate = holder.getView(R.id.flAddTemplate)
        val flRoot = holder.getTView<FrameLayout>(R.id.flRoot)
        val tvName = holder.getTextView(R.id.tvName)
        val tvTime = holder.getTextView(R.id.tvTime)
        val tvUse = holder.getTextView(R.id.tvUse)
        // Entries with an empty rw_name get no name, date or badge written here.
        if (entity.rw_name.isNotEmpty()) {
            tvName.text = entity.rw_name
            tvTime.text = "${stampToDate(entity.rw_create_at.toString(), "yyyy.MM.dd")}创建"
            // Status 1 marks the template currently in use; any other value shows the use-template
            // badge style.
            if (entity.rw_status == 1) {
                tvUse.text = "正在使用"
                tvUse.textColor = context.resources.getColor(R.color.color_01b9)
                tvUse.backgroundResource = R.drawable.rect_c13_01b9_stroke
            } else {
                tvUse.text = "使用模板"
                tvUse.textColor = context.resources.getColor(R.color.color_ffff)
                tvUse.backgroundResource = R.drawable.rect_c13_f_stroke
            }
        }
        // The cast requires flRoot to be the item root attached directly to the RecyclerView.
        val layoutParams = flRoot.layoutParams as RecyclerView.LayoutParams
        // With 3 items, positions 0 and 1 get right margin 0 and position 2 is endData with a 15dp
        // right margin. With 1 item, the else branch gives a full-width add tile.
        if (baseDatas.size != 1) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.leftMargin = 15.dp
            val endData = (baseDatas.size - 1) == position
            flAddTemplate.VShow { endData }
            linTemplate.VDismiss { endData }
            layoutParams.rightMargin = if (endData) 15.dp else 0.dp
        } else {
            layoutParams.width = FoldScreenInfo.screenWidth
            linTemplate.VDismiss()
            flAddTemplate.VShow()
        }
        // Assigning the params back is what applies the changed width and margins.
        flRoot.layoutParams = layoutParams
    }

}
