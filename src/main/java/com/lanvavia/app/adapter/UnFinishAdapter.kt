/*
 * Binds DetectionEntity rows into the helper-task item layout, showing only each entity's content
 * in the description view.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.base.BindRecyclerAdapter
import com.lanvavia.app.base.BindRecyclerViewHolder
import com.lanvavia.app.databinding.ItemHelperTaskBinding
import com.lanvavia.app.model.DetectionEntity
import com.telnotec.view.crvlibrary.RecyclerData

class UnFinishAdapter(any: Any) : BindRecyclerAdapter<ItemHelperTaskBinding>(any), RecyclerData {

    override fun bindConvert(
        holder: BindRecyclerViewHolder<ItemHelperTaskBinding>, position: Int, context: Context
    ) {
        getEntity<DetectionEntity>(position).run {
            holder.binding.tvDes.text = content
        }
    }
}
