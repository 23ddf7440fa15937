/*
 * Binds ServiceEntity records into a list where entries flagged head act as section headers.
 * entity.head decides whether tvYear is shown with service_date and whether llContent is
 * dismissed. The date, service name and note are written on every bind either way.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.ServiceEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData

class ServiceAdapter(obj: Any) : RecyclerAdapter(obj), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.rv_service

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val entity = getEntity(position) as ServiceEntity
        val tvDate = holder.getTextView(R.id.tvDate)
        val tvYear = holder.getTextView(R.id.tvYear)
        val llContent = holder.getView(R.id.llContent)
        val tvContent = holder.getTextView(R.id.tvContent)
        val tvBz = holder.getTextView(R.id.tvBz)
        tvYear.VShow { entity.head }.text = entity.service_date
        llContent.VDismiss { entity.head }
        // user_service_time is passed to stampToDate with a month-day pattern.
        tvDate.text = stampToDate(entity.user_service_time, "MM月dd日")
        tvContent.text = entity.service_name
        // An empty note falls back to a fixed placeholder text.
        tvBz.text = if (entity.user_service_note.isNotEmpty()) entity.user_service_note else "暂无备注"
    }
}
