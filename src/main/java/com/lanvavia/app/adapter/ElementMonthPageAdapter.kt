/*
 * Each page item is a list of LitaLogEntity shown in its own nested three-column
 * ElementMonthAdapter. lastAdapter remembers which grid holds the current selection, so a tap on
 * another page can clear it first. lastLine remembers the highlighted line view so it can fade
 * out. A tap marks one entity, redraws that grid and posts a "SERVICE_MONTH_PAGE" event with the
 * chosen entity.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.view.View
import com.lanvavia.app.R
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.postEvent
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.CleverRecyclerView
import com.telnotec.view.crvlibrary.RecyclerData

class ElementMonthPageAdapter(data: Any?) : RecyclerAdapter(data), RecyclerData {
	private var lastAdapter: ElementMonthAdapter? = null
	private var lastLine: View? = null
	override fun getLayoutResId(): Int = R.layout.rv_element_month_page
	override fun convert(holder: RecyclerViewHolder, position1: Int, context: Context?) {
		val list = getEntity(position1) as ArrayList<LitaLogEntity>
		val rvMonth = holder.getTView(R.id.rvMonth) as CleverRecyclerView
		val adapter = ElementMonthAdapter(context)
		rvMonth.buildGridLayout(adapter, 3)
		adapter.update(list)
		// This seeds lastAdapter with the first grid built, so restore() has a target before any
		// tap.
		if (lastAdapter == null) {
			lastAdapter = adapter
		}

		adapter.setOnItemClick { view, position ->
			if (position < 0)
				return@setOnItemClick
			// Clear the old grid first, then this list's flags, then set one flag, so exactly one
			// entity in the tapped list stays selected.
			lastAdapter?.restore()
			lastAdapter = adapter
			list.forEach { it.select = false }
			val entity = list[position]
			entity.select = true
			adapter.update(list)
			// Fades out the previous line, fades in the tapped cell's vLine and keeps it for the
			// next tap.
			lastLine?.let { it.alphaDismiss() }
			lastLine = view.findViewById<View>(R.id.vLine).apply { alphaShow() }
			postEvent("SERVICE_MONTH_PAGE", entity)
		}
	}

	fun restore() {
		lastAdapter?.restore()
	}
}
