/*
 * Shows each MedalEntity's rule title and intro, and its medal drawable with the tint mode set to
 * DST.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import com.lanvavia.app.R
import com.lanvavia.app.model.MedalEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

class MedalRuleAdapter(rs: Any) : RecyclerAdapter(rs), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_medal_up_rule
    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val i = getEntity(position) as MedalEntity
        val ivMedal: ImageView = holder.getImageView(R.id.ivMedal)
        val tvLv: TextView = holder.getTextView(R.id.tvLv)
        val tvLvIntro: TextView = holder.getTextView(R.id.tvLvIntro)

        tvLv.text = i.medal_info_title
        tvLvIntro.text = i.medal_info_intro
        // The drawable is looked up from i.medal, and the ?. calls skip a null result. Under
        // PorterDuff DST only the destination is kept, so a tint color leaves the drawn image
        // unchanged.
        val drawable = context.getDrawable(i.medal)
        drawable?.setTintMode(PorterDuff.Mode.DST)
        ivMedal.setImageDrawable(drawable)
    }
}
