/*
 * Fills loading placeholder rows. Each bound row starts both shimmer animations and gives slState
 * a width in dp taken in turn from widthList, converted with toPx.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.u.toPx
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData
import io.supercharge.shimmerlayout.ShimmerLayout

class HeartLoadingAdapter(rec: Any?) : RecyclerAdapter(rec),RecyclerData {

    /**
     * index is kept across binds, so widths follow the order in which rows are bound, not their
     * positions. The first four binds get 100, 140, 120 and 100, and a rebound row may change
     * width.
     */
    var index = 0
    private val widthList = arrayOf(100,140,120)
    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val slTitle = holder.getTView<ShimmerLayout>(R.id.slTitle)
        slTitle.startShimmerAnimation()
        val slState = holder.getTView<ShimmerLayout>(R.id.slState)
        slState.startShimmerAnimation()
        val params = slState.layoutParams
        // Resetting before the read keeps index within 0..2, the valid indices of widthList.
        if(index > 2)
            index = 0
        params.width = context.toPx(widthList[index])
        index++
        slState.layoutParams = params
    }

    override fun getLayoutResId(): Int = R.layout.rv_heart_loading
}
