/*
 * Binds plain strings into element items, passing each through enter before display.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.u.enter
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData
import org.jetbrains.anko.backgroundResource

class ElementAdapter(any: Any?) : RecyclerAdapter(any), RecyclerData {
    override fun getLayoutResId() = R.layout.rv_element
    override fun convert(holder: RecyclerViewHolder, pos: Int, context: Context?) {
        val element = getEntity(pos) as String
        holder.getTextView(R.id.tvElement).text = element.enter()
        val flRoot = holder.getView(R.id.flRoot)
        // Only sets the background when changeBg is on; when it is off, the layout's own
        // background is left as is. The flag is read at bind time, so a change shows only on
        // rebinding.
        if (changeBg) flRoot.backgroundResource = R.drawable.bg_cir_ffb0
    }

    var changeBg = false
}
