/*
 * Binds BubblesEntity items into LayoutCardBinding cards. The mind_practice_intro value is handed
 * to loaderImp as the image URL and set on ivPic as a background.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.base.BindRecyclerAdapter
import com.lanvavia.app.base.BindRecyclerViewHolder
import com.lanvavia.app.databinding.LayoutCardBinding
import com.lanvavia.app.model.BubblesEntity
import com.telnotec.view.crvlibrary.RecyclerData
import com.telnotec.view.zimglibrary.loaderImp

class CardAdapter(any: Any) :
        BindRecyclerAdapter<LayoutCardBinding>(any),
        RecyclerData {
    override fun bindConvert(
            holder: BindRecyclerViewHolder<LayoutCardBinding>,
            position: Int,
            context: Context
    ) {
        val entity = getEntity(position) as BubblesEntity
        val url = entity.mind_practice_intro
        val ivPic = holder.binding.ivPic
        // When loaderImp is null the call is skipped, and the recycled ivPic keeps whatever it
        // showed before.
        loaderImp?.displayImageBackground(url, ivPic)
    }
}
