/*
 * Fills one row per position of a daily time summary. Each row has a fixed label, a coloured dot
 * drawn to its left and a duration in seconds, read from the DateEntity field that the position
 * selects. convertText passes the seconds through convertHm, builds an hours-and-minutes string
 * and then styles its digits and unit letters on a SpecialTextView.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.DateEntity
import com.lanvavia.app.u.convertHm
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.specialtext.SpecialTextView
import com.telnotec.utils.vhlibrary.DrawableType
import com.telnotec.utils.vhlibrary.setDrawablesBounds
import com.telnotec.view.crvlibrary.RecyclerData

class WTimeAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {

    /**
     * Labels are padded with ideographic spaces. This array, textImg and the when below are all
     * indexed by position, so the list holds at most five items.
     */
    private val texts = arrayOf("学习　　", "分享　　", "日课　　", "日常　　", "服务　　")
    private val textImg = arrayOf(R.drawable.point_c3_f_solid, R.drawable.point_c3_ffde_solid, R.drawable.point_c3_01b9_solid, R.drawable.point_c3_ffff10_solid, R.drawable.point_c3_ff92_solid)
    /**
     * Seconds in one day, 86400.
     */
    private val dayLength = 24 * 60 * 60

    override fun getLayoutResId(): Int = R.layout.rv_w_time

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        holder.setIsRecyclable(false)
        val entity = getEntity(position) as DateEntity
        val tvText = holder.getTextView(R.id.tvText)
        val tvSpecial = holder.getTView(R.id.tvSpecial) as SpecialTextView
        tvText.text = texts[position]
        tvText.setDrawablesBounds(textImg[position], DrawableType.LEFT)
        val time = when (position) {
            0 -> entity.user_selfstudy_length
            1 -> entity.user_allstudy_length
            2 -> entity.user_fixedcourse_length
            // The fourth row shows what is left of the day: with all_length 30000 it gets 86400 -
            // 30000 = 56400 seconds.
            3 -> dayLength - entity.all_length
            else -> entity.user_service_length
        }
        convertText(tvSpecial, time)
    }

    private fun convertText(view: SpecialTextView, seconds: Long) {
        val ls = convertHm(seconds)
        val h = ls[0] != 0L
        val m = ls[1] != 0L
        // When convertHm gives 1 and 0 the text is "1h", and when it gives 0 and 0 the text is
        // "0m".
        val text = when {
            h && m -> "${ls[0]}h ${ls[1]}m"
            h && !m -> "${ls[0]}h"
            !h && m -> "${ls[1]}m"
            else -> "0m"
        }
        // Hour digits are drawn at 15, unit letters at 12, all in the same colour.
        // Only the parts the text holds are styled.
        view.setMultipleText(text).apply {
            if (h) addText(ls[0].toString(), R.color.color_ffff, 15).addText("h", R.color.color_ffff, 12)
            // Minutes are also styled when hours are zero, which covers the "0m" text.
            if (m || !h) addText(ls[1].toString(), R.color.color_ffff, 15).addText("m", R.color.color_ffff, 12)
        }.complete()
    }
}
