/*
 * Binds one month cell of a grid from a LitaLogEntity and styles it by two facts: whether the cell
 * is selected and whether it has week logs. The selection lives in each entity's select flag and
 * is read on every bind. restore() clears every flag and redraws, so another adapter can remove
 * the highlight from a grid it no longer uses.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.lanvavia.app.R
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.ui.view.TypeTextView
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.vhlibrary.VColor
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData

class ElementMonthAdapter(data: Any?) : RecyclerAdapter(data), RecyclerData {
	override fun getLayoutResId(): Int = R.layout.rv_element_month
	override fun convert(holder: RecyclerViewHolder, position: Int, context: Context?) {
		val entity = getEntity(position) as LitaLogEntity
		val tvYear = holder.getTextView(R.id.tvYear)
		val rlContent = holder.getTView(R.id.rlContent) as LinearLayout
		val vLine = holder.getView(R.id.vLine)
		val tvStartEnd = holder.getTView(R.id.tvMonth) as TypeTextView
		// A null or empty lita_week_log counts as no log: the text takes the dimmed color_ffff_60
		// and is not bold.
		val notLog = entity.lita_week_log.isNullOrEmpty()
		val txtColor = tvStartEnd.VColor(R.color.color_01b9, if (notLog) R.color.color_ffff_60 else R.color.color_ffff) { entity.select }
		txtColor.text = entity.start_end
		// The selected cell grows to 16sp and the others stay at 12sp, so changing select changes
		// the size on the next bind.
		tvStartEnd?.textSize = if (entity.select) 16f else 12f
		tvStartEnd?.setTypeBold(!notLog)
		// first item left, second centered, the rest right; always vertically centered
		rlContent.gravity = Gravity.CENTER_VERTICAL or when (position) {
			0 -> Gravity.LEFT
			1 -> Gravity.CENTER_HORIZONTAL
			else -> Gravity.RIGHT
		}

		// The visibility of tvYear and vLine follows entity.select through the VInvisible and
		// VShow helpers, while the year text is set either way.
		val vDate = tvYear.VInvisible { entity.select }
		vDate.text = entity.year
		vLine.VShow { entity.select }
	}

	/**
	 * Clears select on every item in baseDatas, then rebinds all cells; the cast means the data
	 * must hold only LitaLogEntity items.
	 */
	fun restore() {
		baseDatas.forEach {
			(it as LitaLogEntity).select = false
		}
		notifyDataSetChanged()
	}
}
