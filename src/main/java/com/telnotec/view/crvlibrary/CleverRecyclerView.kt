/*
 * Concrete recycler container that hosts a plain RecyclerView as its child view and gives the
 * wrapper a default builder made by reflection.
 */
package com.telnotec.view.crvlibrary

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class CleverRecyclerView : BaseCleverRecycler<BaseRecyclerBuilder> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun bindRecycler(): RecyclerView {
        val recyclerView = RecyclerView(context)
        addView(recyclerView)
        return recyclerView
    }

    override fun createBuilder(wrapper: RecyclerViewWrapper<BaseRecyclerBuilder>) {
        // Called with no arguments, so BaseRecyclerBuilder needs a public no-argument constructor,
        // or NoSuchMethodException is thrown.
        wrapper.baseBuilder = ClassFactory.create<BaseRecyclerBuilder>()
    }
}
