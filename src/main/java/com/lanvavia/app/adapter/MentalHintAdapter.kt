/*
 * Shows each SincereEntity's prompt title and content, turning escaped newline text into real line
 * breaks.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.SincereEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

class MentalHintAdapter(rs: Any) : RecyclerAdapter(rs), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_menral_hint

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val i = getEntity( position ) as SincereEntity
        val tvTitle = holder.getTextView(R.id.tvTitle)
        val tvContent = holder.getTextView(R.id.tvContent)

        // "\\n" is the two characters backslash and n, so text that arrives with escaped newlines
        // is split onto separate lines.
        tvTitle.text = i.mind_prompt_title.replace("\\n","\n")
        tvContent.text = i.mind_prompt_content.replace("\\n","\n")
    }
}
