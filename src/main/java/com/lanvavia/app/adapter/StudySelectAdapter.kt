/*
 * Binds MenuEntity titles into a simple selectable list.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.MenuEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

/**
 * 学习选择列表
 */

class StudySelectAdapter(any: Any?) : RecyclerAdapter(any), RecyclerData {

    override fun getLayoutResId(): Int {
        return R.layout.rv_study_select
    }

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context?) {
        // Set on every bind, before the title is written, so each holder bound here is marked not
        // recyclable.
        holder.isRecyclable = false
        val data = getEntity<MenuEntity>(position)
        holder.getTextView(R.id.tvName).text = data.title
    }
}
