/*
 * Binds one row of diary dates, where each cell shows its day of month and a done or not-done icon
 * and reports today's cell. The first bind scans the whole data list for the entry flagged
 * is_today and caches its stamp in todayDate. Later binds compare against that stamp to treat
 * later dates as future. Binding today's cell stores its view in today and passes its stamp to the
 * callback set by backToday.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.view.View
import com.lanvavia.app.R
import com.lanvavia.app.model.StudyEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.dateCoverType
import com.telnotec.utils.cmhlibrary.dateToStamp
import com.telnotec.utils.cmhlibrary.getApartDay
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.view.crvlibrary.RecyclerData

class DiaryDateAdapter(any: Any?) : RecyclerAdapter(any), RecyclerData {
    /**
     * Stays empty until a bind finds the is_today entry. The bind that fills it leaves future
     * false for its own cell.
     */
    private var todayDate = ""
    override fun getLayoutResId() = R.layout.rv_diary_week
    override fun convert(holder: RecyclerViewHolder, pos: Int, context: Context?) {
        val dData = getEntity(pos) as StudyEntity
        val ivBack = holder.getImageView(R.id.ivBack)
        holder.getTextView(R.id.tvDay).text = dateCoverType(dData.week_day, "d")
        // Dates after today hide the "not done" marker
        var future = false
        if (todayDate.isNotEmpty()) {
            future = todayDate.getApartDay(dateToStamp(dData.week_day, "yyyy-MM-dd")) > 0
        } else {
            (baseDatas as ArrayList<StudyEntity>).forEach {
                if (it.is_today == 1) todayDate = dateToStamp(it.week_day, "yyyy-MM-dd")
            }
        }
        if (dData.is_has == 1) ivBack.setImageResource(R.drawable.ic_znrj_true)
        else ivBack.VDismiss { future }
            .setImageResource(R.drawable.ic_znrj_false)
        if (dData.is_today == 1) {
            today = holder.view
            todayAction?.let { it(dateToStamp(dData.week_day, "yyyy-MM-dd").toLong()) }
        }
    }

    var today: View? = null
    private var todayAction: ((Long) -> Unit)? = null
    fun backToday(action: (Long) -> Unit) {
        this.todayAction = action
    }
}
