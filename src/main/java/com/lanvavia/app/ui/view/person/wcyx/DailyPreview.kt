/*
 * Preview of one day's study record. initView wires a vertical event list with thin translucent
 * dividers and stops it from scrolling. show fills the list plus the date and duration texts.
 * rlDiary is the container that receives the 16:9 minimum height.
 */
package com.lanvavia.app.ui.view.person.wcyx

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.lanvavia.app.R
import com.lanvavia.app.adapter.DiaryDayAdapter
import com.lanvavia.app.databinding.DiaryPreviewLayoutBinding
import com.lanvavia.app.model.StudyEntity
import com.lanvavia.app.model.StudyEventEntity
import com.telnotec.utils.cmhlibrary.dateCoverType
import com.lanvavia.app.u.neverScroll
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.decoration.RecyclerDecoration

/**
 * 日常预览
 *
 */
class DailyPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BasePreview<DiaryPreviewLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView; calling show before that throws UninitializedPropertyAccessException.
     */
    private lateinit var dayAdapter: DiaryDayAdapter

    override fun initView() {
        dayAdapter = DiaryDayAdapter(this)
        binding.rvEventsPre.buildVerticalLayout(dayAdapter).recyclerOperation.setDivider(RecyclerDecoration().apply {
            // toPx(1) converts one unit into pixels for the divider thickness.
            setParams(toPx(1), 1)
            setConfig(true, false)
            setDividerColor(R.color.color_ffff_20)
        })
        // 为预览做一些事
        binding.rvEventsPre.builder.recyclerView.setNestedScrollingEnabled(true)
        binding.rvEventsPre.neverScroll()
    }

    override fun getScreenshots(): RelativeLayout {
        return binding.rlDiary
    }

    fun show(data: ArrayList<StudyEventEntity>, entity: StudyEntity) {
        // Replaces the adapter's rows; both flags are passed to update unchanged.
        dayAdapter.update(data, true, false)
        binding.apply {
            // The same week_day is shown twice: year and month on two lines here, and the day
            // number alone in tvDayPre.
            tvDatePre.text = dateCoverType(entity.week_day, "yyyy年\nMM月")
            tvDayPre.text = dateCoverType(entity.week_day, "dd")

            // Each duration is a large number followed by a smaller unit; the second one uses a
            // single colour at both sizes.
            tvDuration.setMultipleText()
                    .addText("${entity.study_event_length}", R.color.color_ffff, 21)
                    .addText(" 分钟", R.color.color_ffff_80, 12)
                    .complete()

            tvZnLength.setMultipleText()
                    .addText("${entity.study_event_xzlength}", R.color.color_32cd, 21)
                    .addText(" 分钟", R.color.color_32cd, 12)
                    .complete()
        }
    }
}
