/*
 * Binds week labels whose text colour and background drawable both follow the entity's click flag.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.WorkRestEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.vhlibrary.VBackGroundColor
import com.telnotec.utils.vhlibrary.VColor
import com.telnotec.view.crvlibrary.RecyclerData

class WeekAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {

    override fun getLayoutResId(): Int = R.layout.item_week

    override fun convert(holder: RecyclerViewHolder?, position: Int, context: Context) {
        val entity = getEntity(position) as WorkRestEntity
        // A null holder leaves the row unbound.
        holder?.let {
            val tvWeek = holder.getTextView(R.id.tvWeek)
            tvWeek.text = entity.weekText
            // The colour pair and the background pair are chosen by the same click lambda, and the
            // background call is chained on the value that VColor returns.
            val va = tvWeek.VColor(R.color.color_ffff, R.color.color_ffff_80) { entity.click }
            va.VBackGroundColor(R.drawable.bg_week1, R.drawable.bg_week2) { entity.click }
        }
    }
}
