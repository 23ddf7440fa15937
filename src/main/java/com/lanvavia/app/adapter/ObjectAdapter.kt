/*
 * Shows each MenuEntity's title followed by its content in one TextView. A length filter limits
 * how much content is shown, and the text size follows smallSize.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.text.InputFilter
import com.lanvavia.app.R
import com.lanvavia.app.model.MenuEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

class ObjectAdapter(rs: Any?) : RecyclerAdapter(rs), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.rv_object_2

    /**
     * Read on every bind, 14f when true and 15f when false. A change only affects rows bound after
     * it.
     */
    var smallSize =  true;

    private var maxLength = 20

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val i = getEntity(position) as MenuEntity
        val tv = holder.getTextView(R.id.tvObject)
        // The limit is the title length plus maxLength. A 4-character title with 30 characters of
        // content gives a limit of 24, so only the first 20 content characters show.
        val maxLengthFilter = InputFilter.LengthFilter(maxLength + i.title.length)
        // The filter is set before the text because TextView applies its filters when setText
        // runs.
        tv.filters = arrayOf<InputFilter>(maxLengthFilter)
        tv.text =  i.title + i.content

        tv.textSize = if(smallSize) 14f else 15f
    }
}
