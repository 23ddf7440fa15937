/*
 * Shows each MedalEntity's title, count and level image. The count's text color comes from the
 * row's position, and the image is picked from the entity's medalRes by level.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lanvavia.app.R
import com.lanvavia.app.model.MedalEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

class MedalAdapter(rs: Any) : RecyclerAdapter(rs), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_medal
    override fun convert(holder: RecyclerViewHolder?, position: Int, context: Context) {
        val i = getEntity(position) as MedalEntity
        // With a null holder nothing is bound, but the entity is still fetched and cast first.
        holder?.let {
            val tvMedal: TextView =  it.getTextView(R.id.tvMedal)
            val tvCount: TextView =  it.getTextView(R.id.tvCount)
            val ivMedal: ImageView =  it.getImageView(R.id.ivMedal)
            val ivCount: ImageView =  it.getImageView(R.id.ivCount)

            tvMedal.text = i.medal_title
            tvCount.text = "x"+i.user_medal_level_num
            // The color depends on list position, not on the medal. Positions 0 to 5 have set
            // colors, and any later row falls back to color_01b9.
            val color_id = when(position){
                0 -> R.color.color_01b9
                1 -> R.color.color_ffff
                2 -> R.color.color_fff2
                3 -> R.color.color_ffa8
                4 -> R.color.color_ffff
                5 -> R.color.color_ffa8
                else -> R.color.color_01b9
            }
            tvCount.setTextColor(context.resources.getColor(color_id))
            val level = i.user_medal_level
            // Levels past medalRes.lastIndex clear ivMedal. For example, a four-entry
            // medalRes accepts levels 0 to 3.
            if(level <= i.medalRes.lastIndex){
                val levelRes = i.medalRes[level]
                ivMedal.setImageResource( levelRes )
            } else {
                ivMedal.setImageDrawable(null)
            }
            // A count of 0 shows ic_lv5_not. Any other count shows the entity's own medalLv5
            // image.
            ivCount.setImageResource( if(i.user_medal_level_num == 0) R.drawable.ic_lv5_not else i.medalLv5 )
        }

    }
}
