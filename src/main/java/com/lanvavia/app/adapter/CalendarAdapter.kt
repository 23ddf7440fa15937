/*
 * Binds WeekEntity items to calendar day cells. Each cell shows the day number, colours it by
 * whether the entry is virtual, and picks a background from the fixed-course flag and the day
 * distance from today.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.lanvavia.app.R
import com.lanvavia.app.model.WeekEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.dateToStamp
import com.telnotec.utils.cmhlibrary.getApartDay
import com.telnotec.utils.vhlibrary.VColor
import com.telnotec.view.crvlibrary.RecyclerData

class CalendarAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {

    /**
     * This is seconds since epoch, taken on first use and kept for the adapter's lifetime. A day
     * change while the adapter lives is not picked up.
     */
    private val today: Long by lazy { System.currentTimeMillis() / 1000 }

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val entity = getEntity(position) as WeekEntity
        val flLayout: View = holder.getView(R.id.flLayout) as View
        val textView = holder.getTextView(R.id.tvNumber)

        // Only element 2 of day_number is shown, passed through toInt. Nothing is written when
        // week_day is empty or day_number is null, so a recycled cell keeps its previous number.
        if (entity.week_day.isNotEmpty()) {
            entity.day_number?.let {
                textView.text = it[2].toInt().toString()
            }
        }


        // is_fixedcourse: -1 marks a virtual entry, 1 a fixed course

        val notVirtualData: Boolean = entity.is_fixedcourse != -1
        // Today's stamp is compared with week_day parsed as yyyy-MM-dd. Only a positive
        // getApartDay result sets the flag.
        val isLastWeek: Boolean =
            getApartDay(today.toString(), dateToStamp(entity.week_day, "yyyy-MM-dd")) > 0
        VColor(textView, R.color.color_ffff, R.color.color_ffff_20) { notVirtualData }
        val drawable: Drawable? = if (notVirtualData) {

            // A value of 1 gets the true background. Any other non-virtual value gets the false
            // background, unless isLastWeek, which forces color_ffff and leaves no background.
            // Virtual entries get none.
            if (entity.is_fixedcourse == 1) {
                context.getDrawable(R.drawable.bg_calendar_true)
            } else {
                if (isLastWeek) {
                    textView.setTextColor(context.getColor(R.color.color_ffff))
                    null
                } else {
                    context.getDrawable(R.drawable.bg_calendar_false)
                }
            }
        } else {
            null
        }
        flLayout.background = drawable
    }

    override fun getLayoutResId(): Int {
        return R.layout.rv_calendar
    }
}
