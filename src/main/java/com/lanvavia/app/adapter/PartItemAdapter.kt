/*
 * Shows a flat list of BubblesEntity items as rows of up to four TypeTextView labels. getItemCount
 * rounds the list size up to whole rows. bindConvert hides all four labels, then fills the ones
 * that have an entity at position * 4 + index. Each label gets a background chosen by mp_tag_id,
 * and color1 for tags up to 2 or color2 otherwise; both colors are resolved once per adapter on
 * first use.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.base.BindRecyclerAdapter
import com.lanvavia.app.base.BindRecyclerViewHolder
import com.lanvavia.app.databinding.ItemPartBinding
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.ui.view.TypeTextView
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class PartItemAdapter(any: Any) : BindRecyclerAdapter<ItemPartBinding>(any),RecyclerData{
    private val color1 by lazy { AppContext.getColor(R.color.color_5a5a) }
    private val color2 by lazy { AppContext.getColor(R.color.color_ffff) }
    override fun bindConvert(holder: BindRecyclerViewHolder<ItemPartBinding>, position: Int, context: Context) {
        val sizeTotal = baseData.size
        val tvName1 = holder.binding.tvName1
        val tvName2 = holder.binding.tvName2
        val tvName3= holder.binding.tvName3
        val tvName4 = holder.binding.tvName4
        // Hiding all four first is needed because holders are reused: a short last row would
        // otherwise keep labels from an earlier full row visible.
        VDismiss(tvName1, tvName2, tvName3, tvName4)
        // Each row shows up to four entries, starting at position * 4
        for (index in 0 until (sizeTotal - (position * 4))) {
            val entity = getEntity(index + (position * 4)) as BubblesEntity
            // The loop runs sizeTotal - position * 4 times, which can exceed four. With 10 items,
            // row 0 loops 10 times but indexes 4 to 9 map to null and are skipped by view?. Row 2
            // loops only twice.
            val view: TypeTextView? = when (index) {
                0 -> tvName1
                1 -> tvName2
                2 -> tvName3
                3 -> tvName4
                else -> null
            }
            val drawId = when (entity.mp_tag_id) {
                1 -> R.drawable.bg_gtjc_hi_new
                2 -> R.drawable.bg_jtxl_hi_new
                3 -> R.drawable.bg_cbxl_hi_new
                else -> R.drawable.bg_lhxl_hi_new
            }
            view?.apply {
                VShow().text = entity.mind_practice_short_name
                backgroundResource = drawId
                // Tag ids of 0 or below also get color1, although they take the else background.
                textColor = if (entity.mp_tag_id <= 2) color1 else color2
            }

        }

    }

    /**
     * Ceiling division of the item count by four: 10 items give 10 / 4 = 2 with remainder 2, so 3
     * rows; 8 give 2 rows; 0 give 0 rows.
     */
    override fun getItemCount(): Int = baseData.size.let {
        val remain = it % 4
        val count = it / 4
        if (remain != 0) count + 1 else count
    }


}
