/*
 * Binds WorkRestEntity rows into a week list, showing each entry's userName in a dimmed color.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.WorkRestEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData
import org.jetbrains.anko.textColor

class TemplateWeekAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {

    override fun getLayoutResId(): Int = R.layout.item_template_week

    override fun convert(holder: RecyclerViewHolder?, position: Int, context: Context) {
        val data = getEntity<WorkRestEntity>(position)
        // Nothing is bound when the holder is null. The entity is still read first, so the
        // position must be valid either way.
        holder?.let {
            val tvWeek = it.getTextView(R.id.tvWeek)
            tvWeek.text = data.userName
            tvWeek.textColor = context.resources.getColor(R.color.color_ffff_50)
        }
    }
}
