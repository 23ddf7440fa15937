/*
 * Binds plain strings into the text cells of rv_object_2.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

class FunctionAdapter(data: Any?) : RecyclerAdapter(data), RecyclerData {
    /**
     * Chooses 14sp when true and 15sp when false; it is read at bind time, so a change applies
     * only to cells bound after it.
     */
    var smallSize = true
    override fun getLayoutResId(): Int = R.layout.rv_object_2
    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val entity = getEntity(position) as String
        val tvObject = holder.getTextView(R.id.tvObject)
        tvObject.text = entity
        tvObject.textSize = if (smallSize) 14f else 15f
    }

}
