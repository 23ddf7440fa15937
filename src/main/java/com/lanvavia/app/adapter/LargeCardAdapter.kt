/*
 * Loads a BubblesEntity's intro image as a bitmap through Glide into a TransformationImage that
 * wraps ivLargeCard. It also scrolls the card's nested layout back to the top.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.lanvavia.app.AppContext
import com.lanvavia.app.base.BindRecyclerAdapter
import com.lanvavia.app.base.BindRecyclerViewHolder
import com.lanvavia.app.databinding.ItemLargeCardBinding
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.u.TransformationImage
import com.telnotec.view.crvlibrary.RecyclerData
import com.telnotec.view.zimglibrary.LoadImageUrl
import java.net.MalformedURLException
import java.net.URL

class LargeCardAdapter(rs: Any) :
    BindRecyclerAdapter<ItemLargeCardBinding>(rs),RecyclerData {

    override fun bindConvert(holder: BindRecyclerViewHolder<ItemLargeCardBinding>, position: Int, context: Context) {
        val intro_url =  (getEntity(position) as BubblesEntity).mind_practice_intro_url
        // A malformed intro_url becomes null instead of throwing, and that null is then passed to
        // Glide as the model.
        val url = try { URL(intro_url) } catch (e: MalformedURLException) { null }
        val loadImageUrl = url?.let { LoadImageUrl(it) }
        // Glide is bound to AppContext, not to the item's context. The !! throws if AppContext is
        // null.
        Glide.with(AppContext!!)
            .asBitmap()
            .load(loadImageUrl)
            .into(
                TransformationImage(holder.binding.ivLargeCard)
            )
        // Recycled holders keep their scroll offset, so each bind starts the card at its top.
        holder.binding.nsLayout.scrollTo(0,0)
    }
}
