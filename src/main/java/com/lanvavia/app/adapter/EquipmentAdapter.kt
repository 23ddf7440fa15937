/*
 * Binds UserEntity rows that show a boat title, intro and image. When ishas is "1" the row uses
 * the lit image and a full white title; any other value uses the unlit image and the color_ffff_30
 * title. The click flag decides whether the intro is shown.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.UserEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData
import org.jetbrains.anko.textColor

class EquipmentAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {
	override fun getLayoutResId(): Int = R.layout.item_equipment
	override fun convert(holder: RecyclerViewHolder?, position: Int, context: Context) {
		val entity = getEntity(position) as UserEntity
		holder?.apply {
			val tvIntro = getTextView(R.id.tvIntro)
			val ivImg = getImageView(R.id.ivImg)
			val tvTitle = getTextView(R.id.tvTitle)
			tvIntro.text = entity.boat_intro
			tvTitle.text = entity.boat_title
			// Only rows with click set show the intro; the others go through VInvisible.
			if (entity.click)
				tvIntro.VShow()
			else
				tvIntro.VInvisible()
			// lightUp and unLightUp are used directly as drawable resource ids.
			ivImg.setImageResource(if (entity.ishas == "1") entity.lightUp else entity.unLightUp)
			tvIntro.background = context.getDrawable(R.drawable.bg_eq_intro1)
			tvTitle.textColor = context.getColor(if (entity.ishas == "1") R.color.color_ffff else R.color.color_ffff_30)
		}
	}
}
