/*
 * Binds one page per list of StudyEntity dates, and each page hosts its own horizontal
 * DiaryDateAdapter. Today's stamp reported by any inner adapter is kept in today and blocks taps
 * on later dates. lastVie is shared by all pages and holds the one highlighted ivFront, so a tap
 * on any page clears the previous selection before posting DIARY_DATE_CLICK.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lanvavia.app.R
import com.lanvavia.app.model.StudyEntity
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.scaleDismiss
import com.lanvavia.app.u.scaleShow
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.dateToStamp
import com.telnotec.view.crvlibrary.CleverRecyclerView
import com.telnotec.view.crvlibrary.RecyclerData

class DiaryDatePageAdapter(aty: Any?) : RecyclerAdapter(aty), RecyclerData {
    override fun getLayoutResId() = R.layout.rv_diary_week_page
    override fun convert(holder: RecyclerViewHolder, pos: Int, context: Context) {
        val pData = getEntity(pos) as ArrayList<*>
        val rvDate = holder.getTView(R.id.rvDate) as CleverRecyclerView
        val adapter = DiaryDateAdapter(context)
        rvDate.buildHorizontalLayout(adapter).setData(pData)
        adapter.backToday { today = it }
        if (pos == baseDatas.lastIndex) lastAdapter = adapter
        adapter.setOnItemClick { view, position ->
            if (position < 0) return@setOnItemClick
            val item = pData[position] as StudyEntity
            // While today is still 0, no date is blocked. Both sides come from dateToStamp with
            // the same pattern, so they compare directly.
            if (today != 0L && today < dateToStamp(item.week_day, "yyyy-MM-dd").toLong()) return@setOnItemClick
            lastVie?.scaleDismiss()
            view.findViewById<ImageView>(R.id.ivFront).let { it.scaleShow();lastVie = it }
            postEvent("DIARY_DATE_CLICK", item)
        }
    }

    var lastAdapter: DiaryDateAdapter? = null
    private var lastVie: View? = null
    var today = 0L
}
