/*
 * Binds one day per row of a week strip. Each row shows the weekday name without its 星期 prefix and
 * the day of the month. It also shows a today marker only when the entry's date matches the
 * current date, and a highlight when the entry is clicked.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.widget.LinearLayout
import com.lanvavia.app.R
import com.lanvavia.app.model.WorkRestEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.getWeekOfDate
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData

class WeekDateAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {

    override fun getLayoutResId(): Int = R.layout.item_week_date

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val entity = getEntity(position) as WorkRestEntity
        val tvWeek = holder.getTextView(R.id.tvWeek)
        val tvDate = holder.getTextView(R.id.tvDate)
        val tvToday = holder.getTextView(R.id.tvToday)
        val linRoot = holder.getTView(R.id.linRoot) as LinearLayout
        tvWeek.text = getWeekOfDate(entity.workrest_time * 1000).replace("星期", "")
        var date = stampToDate(entity.workrest_time.toString(), "dd")
        // Drops a leading zero, so "05" becomes "5", while "10", "20" and "30" do not start with 0
        // and stay whole.
        tvDate.text = if (date.startsWith("0")) date.replace("0", "") else date
        val today = stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd")
        val todayS = stampToDate(System.currentTimeMillis().toString(), "yyyy-MM-dd")
        // The full year, month and day strings are compared.
        if (today == todayS) {
            tvToday.VShow()
        } else {
            // Rows for other days hide the marker through VInvisible.
            tvToday.VInvisible()
        }
        // Both branches set the background and the top drawable, so a rebound row never keeps the
        // look of the other state.
        if (entity.click) {
            linRoot.setBackgroundColor(context.resources.getColor(R.color.color_ebeb_10))
            tvWeek.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.line_01b9, 0, 0)
        } else {
            linRoot.background = null
            tvWeek.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.line_0, 0, 0)
        }
    }
}
