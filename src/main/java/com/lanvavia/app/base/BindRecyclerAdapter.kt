/*
 * Adapter base whose holders wrap a ViewBinding inflated from the subclass's type argument instead
 * of a layout id. It remembers the item-click and child-click listeners as they are set, so each
 * holder created afterwards receives them. convert hands every bind to bindConvert with the typed
 * holder.
 */
package com.lanvavia.app.base

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.baseadapter.ViewOnItemChildClick
import com.telnotec.baseadapter.ViewOnItemClick
import com.telnotec.view.crvlibrary.RecyclerData

abstract class BindRecyclerAdapter<VB : ViewBinding>(private var context: Any) : RecyclerAdapter(context), RecyclerData {
    private var onItemClick: ViewOnItemClick? = null
    private var itemChildClick: ViewOnItemChildClick? = null
    private var viewId: IntArray? = null

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        // The unchecked cast holds because onCreateViewHolder only ever creates
        // BindRecyclerViewHolder.
        bindConvert(holder as BindRecyclerViewHolder<VB>, position, context)
    }

    override fun setOnChildClick(childClick: ViewOnItemChildClick?, vararg viewid: Int) {
        itemChildClick = childClick
        // The stored ids are applied only to holders created after this call.
        viewId = viewid
        super.setOnChildClick(childClick, *viewid)
    }

    override fun setOnItemClick(itemClick: ViewOnItemClick?) {
        onItemClick = itemClick
        super.setOnItemClick(itemClick)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerViewHolder {
        // The holder gets the item-click listener if one is set, otherwise the context object the
        // adapter was built with.
        var context: Any = onItemClick ?: this.context
        val bindRecyclerViewHolder = BindRecyclerViewHolder<VB>(bind(viewGroup), context)
        viewId?.let {
            bindRecyclerViewHolder.setOnChildClick(itemChildClick, *it)
        }
        return bindRecyclerViewHolder
    }

    private fun bind(viewGroup: ViewGroup): VB {
        // Here the adapter owns the type argument, so it must extend BindRecyclerAdapter<XBinding>
        // directly. The row is inflated against the parent without attaching.
        return ViewBindFactory.createBindingDependViewGroup(this, viewGroup)
    }

    abstract fun bindConvert(holder: BindRecyclerViewHolder<VB>, position: Int, context: Context)
}
