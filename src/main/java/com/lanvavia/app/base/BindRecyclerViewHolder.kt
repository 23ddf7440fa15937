/*
 * Keeps the ViewBinding it was built from, passing its root view and the extra object on to
 * RecyclerViewHolder.
 */
package com.lanvavia.app.base

import androidx.viewbinding.ViewBinding
import com.telnotec.baseadapter.RecyclerViewHolder

class BindRecyclerViewHolder<VB : ViewBinding>(view: VB, obj: Any?) :
    RecyclerViewHolder(view.root, obj) {

    private var _binding: VB? = view

    fun getBinding(): VB {
        return _binding!!
    }

    val binding: VB
        @JvmName("bindingValue") get() = _binding!!
}
