/*
 * Binds shimmer placeholder rows. Each row's width is taken from the data list, and an optional
 * height and bottom margin set through setParams are shared by all rows.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lanvavia.app.R
import com.lanvavia.app.u.toPx
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

class WTimeLoadingAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {

    override fun getLayoutResId(): Int = R.layout.rv_w_time_loading

    private var layoutHeight = 0
    private var layoutBottom = 0

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val flShimmer: View = holder.getTView(R.id.flShimmer)
        // Each data item must print as an integer width, and toPx converts that width before it is
        // set.
        val flW = baseDatas[position].toString().toInt()
        val linRL = flShimmer.layoutParams as ViewGroup.MarginLayoutParams
        linRL.width = context.toPx(flW)
        // A height or margin of zero or less leaves the layout's own value in place.
        if (layoutHeight > 0)
            linRL.height = context.toPx(layoutHeight)
        if (layoutBottom > 0)
            linRL.bottomMargin = context.toPx(layoutBottom)
        flShimmer.layoutParams = linRL
    }

    /**
     * The new values are read only when a row is bound, so they apply to rows bound after this
     * call.
     */
    fun setParams(height: Int, bottom: Int) {
        layoutHeight = height
        layoutBottom = bottom
    }
}
