/*
 * Binds each rest-schedule entry to one row of the rv_rest_schedule layout. For each position the
 * entity is fetched and its time range, week text and length are written out. Its workrest_type
 * then picks the label, background and text colors, plus one flag that styles the bell, delete
 * icon and divider.
 */
package com.lanvavia.app.ui.view.schedule

import android.content.Context
import android.widget.LinearLayout

import com.lanvavia.app.R
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.u.weekNumberText
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.getNotEmptyNumber
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VBackGroundColor
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.utils.vhlibrary.imageSelector
import com.telnotec.view.crvlibrary.RecyclerData

import org.jetbrains.anko.textColor

class ScheduleListAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {
    override fun getLayoutResId(): Int {
        return R.layout.rv_rest_schedule
    }

    /**
     * All views are looked up first, and then styled only when an entity exists for the position.
     */
    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val entity = getEntity<WorkRestEntity>(position)
        val tvTime = holder.getTextView(R.id.tvTime)
        val tvType = holder.getTextView(R.id.tvType)
        val tvWeek = holder.getTextView(R.id.tvWeek)
        val tvContinuance = holder.getTextView(R.id.tvContinuance)
        val tvSetting = holder.getTextView(R.id.tvSetting)
        val tvCycle = holder.getTextView(R.id.tvCycle)
        val ivBell = holder.getImageView(R.id.ivBell)
        val ivDel = holder.getImageView(R.id.ivDel)
        val linItem = holder.getTView<LinearLayout>(R.id.linItem)
        val ivLine = holder.getView(R.id.ivLine)
        val tvBz = holder.getTextView(R.id.tvBz)
        val tvNote = holder.getTextView(R.id.tvNote)

        // With a null entity nothing below runs, so the row keeps whatever its views already held.
        entity?.let {
            // The end is the start stamp plus workrest_length times 60. A length of 45 adds 2700,
            // so a start shown as 08:00 ends at 08:45, given a seconds-based stamp.
            tvTime.text = "${stampToDate(it.workrest_time.toString(), "HH:mm")}-${stampToDate((it.workrest_time + it.workrest_length * 60).toString(), "HH:mm")}"
            tvWeek.text = weekNumberText(it.workrest_weeks.getNotEmptyNumber().toInt())
            tvContinuance.text = "${it.workrest_length}min"
            var bgResItem = R.drawable.bg_rest_big_dk//整个item的背景
            var colorResRest = R.color.color_ffff//课程名称和内容文字颜色
            var colorResBz = R.color.color_ffff_80//tvNote文字颜色
            var colorResNote = R.color.color_ffff_50//tvBz文字颜色
            // Only types 1 and 3 set this true. It drives the icon and divider styling below.
            var ivBellSelectBoo = false
            var strRes = R.string.str_course
            // 浅色背景的类型使用深色文字和灰色图标
            when (it.workrest_type) {
                2 -> {
                    strRes = R.string.str_self_study
                    colorResRest = R.color.color_5a5a
                    colorResBz = R.color.color_5a5a_50
                    colorResNote = R.color.color_5a5a_40
                    ivBellSelectBoo = false
                    bgResItem = R.drawable.bg_rest_big_zx
                }
                1 -> {
                    strRes = R.string.str_course
                    colorResRest = R.color.color_ffff
                    colorResBz = R.color.color_ffff_80
                    colorResNote = R.color.color_ffff_50
                    ivBellSelectBoo = true
                    bgResItem = R.drawable.bg_rest_big_dk
                }
                5 -> {
                    strRes = R.string.str_common_study
                    colorResRest = R.color.color_5a5a
                    colorResBz = R.color.color_5a5a_50
                    colorResNote = R.color.color_5a5a_40
                    ivBellSelectBoo = false
                    bgResItem = R.drawable.bg_rest_big_jl
                }
                // Type 3 differs from type 1 only in its background and in using the 50-alpha
                // white for colorResBz.
                3 -> {
                    strRes = R.string.str_service
                    colorResRest = R.color.color_ffff
                    colorResBz = R.color.color_ffff_50
                    colorResNote = R.color.color_ffff_50
                    ivBellSelectBoo = true
                    bgResItem = R.drawable.bg_rest_big_fw
                }
            }
            // The label and all five detail texts share colorResRest, so they change together per
            // type.
            tvType.text = context.getString(strRes)
            tvType.textColor = context.resources.getColor(colorResRest)
            tvTime.textColor = context.resources.getColor(colorResRest)
            tvWeek.textColor = context.resources.getColor(colorResRest)
            tvContinuance.textColor = context.resources.getColor(colorResRest)
            tvSetting.textColor = context.resources.getColor(colorResRest)
            tvCycle.textColor = context.resources.getColor(colorResRest)
            linItem.setBackgroundResource(bgResItem)
            // Whether the bell shows depends on workrest_alert being -1. The flag selects the
            // white or gray bell.
            ivBell.VDismiss { it.workrest_alert == -1 }.imageSelector(R.drawable.ic_bell_white, R.drawable.ic_bell_gray) { ivBellSelectBoo }
            // The delete icon follows isTemplate and uses the same white-or-gray choice, so the
            // icons match the background.
            ivDel.VDismiss { it.isTemplate }.imageSelector(R.drawable.ic_del_white, R.drawable.ic_del_gray) { ivBellSelectBoo }
            ivLine.VBackGroundColor(R.color.color_ffff_10, R.color.color_5a5a_10) { ivBellSelectBoo }
            // Among the handled types only 5 passes the > 3 check. Cycle values 2 and 3 get text,
            // and anything else gives an empty string.
            tvCycle.VShow { _ -> it.workrest_type > 3 }.text = when (it.workrest_cycle) {
                2 -> "每周"
                3 -> "每两周"
                else -> ""
            }
            tvSetting.VDismiss { it.isTemplate }
            ivLine.VDismiss { it.isTemplate }
            // tvBz takes colorResNote and tvNote takes colorResBz. For type 1, tvNote gets the
            // 80-alpha white.
            tvBz.textColor = context.resources.getColor(colorResNote)
            tvNote.textColor = context.resources.getColor(colorResBz)
            // An empty note is replaced by a fixed placeholder text.
            tvNote.text = if (it.workrest_note.isNotEmpty()) it.workrest_note else "无内容"
        }

    }

}
