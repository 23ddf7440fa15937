/*
 * Binds study events into cards showing the name, elapsed and total length, a progress bar and an
 * audio view. Three flags set together through update decide the layout. maxLength enlarges text
 * and padding and lifts the intro line limit, haveBg removes the card background, and
 * audioPlayable decides whether tapping the audio cover reports to onAudioCoverClick. The first
 * bound holder supplies the default name size and bottom padding that normal mode restores, so a
 * recycled holder drops enlarged values when the mode switches back.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.util.TypedValue
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.base.BindRecyclerAdapter
import com.lanvavia.app.base.BindRecyclerViewHolder
import com.lanvavia.app.databinding.RvDiaryEventBinding
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.u.helper.getInt
import com.lanvavia.app.u.toPx
import com.telnotec.utils.cmhlibrary.getNotEmptyNumber
import com.telnotec.view.crvlibrary.RecyclerData
import org.jetbrains.anko.bottomPadding

class DiaryDayAdapter(`object`: Any) : BindRecyclerAdapter<RvDiaryEventBinding>(`object`), RecyclerData {
    private var maxLength = false
    private var haveBg = true
    private var audioPlayable = false
    override fun bindConvert(
        holder: BindRecyclerViewHolder<RvDiaryEventBinding>, pos: Int, context: Context
    ) {
        val event = getEntity(pos) as StudyEventEntity
        // defBottomPadding starts at -1 as a marker that defaults are not captured yet. The
        // captured text size is in pixels, which is why it is restored with COMPLEX_UNIT_PX.
        if (defBottomPadding < 0) {
            defNameSize = holder.binding.tvName.textSize
            defBottomPadding = holder.binding.rlContent.bottomPadding
        }
        // The textSize field is 15 in maxLength mode and 14 otherwise, and it also sizes the text parts of tvDuration.
        if (maxLength) {
            holder.binding.run {
                tvName.textSize = 21f
                textSize = 15f
                rlContent.bottomPadding = context.toPx(20)
            }
        } else {
            holder.binding.run {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, defNameSize)
                textSize = 14f
                rlContent.bottomPadding = defBottomPadding
            }
        }
        holder.binding.tvName.text = event.study_event_name
        holder.binding.tvDuration.run {
            setMultipleText().addText(
                "正念 ", R.color.color_ffff, this@DiaryDayAdapter.textSize.toInt()
            ).addText(
                event.study_event_xzlength.toString(), R.color.color_ffff, 21
            ).addText(
                "/${event.study_event_length} 分钟", R.color.color_ffff, this@DiaryDayAdapter.textSize.toInt()
            ).setFirstIndexOf().complete()
        }
        holder.binding.proDuration.run {
            setMax(event.study_event_length)
            setProgress(event.study_event_xzlength)

        }
        holder.binding.audioView.run {
            setZN(true)
            setData(
                event.study_event_intro, event.audio_url_show, getNotEmptyNumber(event.audio_long).getInt()
            )
            setIntroMaxLines(if (maxLength) Int.MAX_VALUE else 2)
            // With playable set, the cover listener is cleared. Otherwise each tap calls
            // onAudioCoverClick if one is set.
            if (audioPlayable) onCoverClick(null)
            else onCoverClick { onAudioCoverClick?.invoke() }
        }
        // Runs after the size branch, so the toPx(16) vertical padding replaces the bottom padding
        // chosen there, and both sides go to 0.
        if (!haveBg) {
            holder.binding.rlContent.background = null
            holder.binding.rlContent.setPadding(0, padding, 0, padding)
        }
    }

    /**
     * Stores the flags before handing data to the base update, so binds after it see the new mode.
     */
    fun update(data: ArrayList<StudyEventEntity>, max: Boolean, bg: Boolean = true, playable: Boolean = false) {
        this.maxLength = max
        this.haveBg = bg
        this.audioPlayable = playable
        update(data)
    }

    private val padding by lazy { AppContext.toPx(16) }
    private var textSize = 14f
    private var defNameSize = 0f
    private var defBottomPadding = -1
    var onAudioCoverClick: (() -> Unit)? = null
}
