/*
 * Hosts the item views an adapter manages, adding and removing them on binding.llRoot. setAdapter
 * only gives the adapter this layout as its root; the adapter then calls addItem and removeItem.
 */
package com.lanvavia.app.ui.view.recyclerimitate

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewRecyclerImitateBinding

class RecyclerImitateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<ViewRecyclerImitateBinding>(context, attrs, defStyleAttr) {

    override fun initView() {

    }

    /**
     * Ignores type and returns this so calls can be chained.
     */
    fun direction(type: Int): RecyclerImitateLayout {

        return this
    }

    /**
     * 设置适配器
     * @param adapter RecyclerImitateAdapter
     */
    fun setAdapter(adapter: RecyclerImitateAdapter<*>) {
        adapter.setRoot(this)
    }

    fun addItem(view: View) = view.run {
        binding.llRoot.addView(this)
    }

    fun addItem(view: View, index: Int) = view.run {
        binding.llRoot.addView(this, index)
    }

    fun removeItem(view: View) = view.run {
        binding.llRoot.removeView(this)
    }
}
