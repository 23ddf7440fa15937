/*
 * Binds each HeartEntity to a row of a unit test result list: the short practice name and the
 * level name go to two text views, and LevelNameManager picks the icon from the tag id and
 * detection level. The row's root margins are then set by position, so that rows 2 and 3 sit
 * further apart than the rest.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanvavia.app.R
import com.lanvavia.app.manager.LevelNameManager
import com.lanvavia.app.model.HeartEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

class UnitTestResultAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {

    override fun getLayoutResId(): Int = R.layout.item_unit_test_result

    override fun convert(holder: RecyclerViewHolder?, position: Int, context: Context?) {
        val entity = getEntity(position) as HeartEntity
        holder?.let {
            val tvType = holder.getTextView(R.id.tvType)
            val ivLevel = holder.getImageView(R.id.ivLevel)
            val tvLevel = holder.getTextView(R.id.tvLevel)
            val linRoot = holder.getTView(R.id.linRoot) as RelativeLayout
            tvType.text = entity.mind_practice_short_name
            tvLevel.text = entity.level_name
            ivLevel.setImageResource(LevelNameManager.getHeartResForLevel(1, entity.mp_tag_id, entity.detection_level))
            val linRL = linRoot.layoutParams as RecyclerView.LayoutParams
            // Margins are raw pixels. Rows 2 and 3 put 30 on their shared side, which leaves a gap
            // of 30 + 30 = 60 between them, against 15 + 15 = 30 between any other pair of rows.
            when (position) {
                2 -> {
                    linRL.bottomMargin = 30
                    linRL.topMargin = 15
                }
                3 -> {
                    linRL.bottomMargin = 15
                    linRL.topMargin = 30
                }
                else -> {
                    linRL.bottomMargin = 15
                    linRL.topMargin = 15
                }
            }
            linRoot.layoutParams = linRL
        }
    }
}
