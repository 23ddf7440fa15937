/*
 * Fills each item_calendar_week row's tvWeek with the item itself, which must be a String or the
 * cast throws.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

class CalendarWeekAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {

    override fun getLayoutResId(): Int {
        return R.layout.item_calendar_week;
    }

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val entity = getEntity(position) as String
        val tvWeek = holder.getTextView(R.id.tvWeek)
        tvWeek.text = entity
    }


}
