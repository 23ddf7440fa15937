/*
 * Shows head icons from Int entities in square cells through the view-binding base adapter, with
 * loaderImp loading each image.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.base.BindRecyclerAdapter
import com.lanvavia.app.base.BindRecyclerViewHolder
import com.lanvavia.app.databinding.RvHeadiconBinding
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.view.crvlibrary.RecyclerData
import com.telnotec.view.zimglibrary.loaderImp

class HeadIconAdapter(`object`: Any) : BindRecyclerAdapter<RvHeadiconBinding>(`object`), RecyclerData {
	/**
	 * Computed once when the adapter is built: if the screen is 1080px and toPx(2) gives 6, each
	 * cell is 1080 / 3 - 6 = 354px.
	 */
	private val itemWidth = FoldScreenInfo.screenWidth / 3 - AppContext.toPx(2)
	override fun bindConvert(holder: BindRecyclerViewHolder<RvHeadiconBinding>, position: Int, context: Context) {
		val entity = getEntity(position) as Int
		val ivHeadIcon = holder.getImageView(R.id.ivHeadIcon)
		// loaderImp is nullable; when it is null the safe call skips loading and the cell keeps
		// its previous image.
		loaderImp?.displayImage(entity, ivHeadIcon)
		// The params are set back on the view so the square size takes effect.
		holder.binding.flHeadIcon.layoutParams = holder.binding.flHeadIcon.layoutParams.apply {
			width = itemWidth
			height = itemWidth
		}
	}
}
