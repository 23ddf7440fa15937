/*
 * Shows one image per item_feedback_img row: the entity at each position is the address handed,
 * with that row's ImageView, to the shared loaderImp.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData
import com.telnotec.view.zimglibrary.loaderImp

class FeedbackDetailImgAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_feedback_img
    override fun convert(holder: RecyclerViewHolder?, position: Int, context: Context?) {
        // Items must be strings; the safe call means nothing loads while loaderImp is null.
        val entity = getEntity(position) as String
        // A null holder skips binding for that row.
        holder?.apply {
            val ivImg = getImageView(R.id.ivImg)
            loaderImp?.displayImage(entity, ivImg)
        }
    }
}
