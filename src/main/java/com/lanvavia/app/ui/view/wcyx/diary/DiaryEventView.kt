/*
 * A card that shows one study event, where the user picks minutes on a seek bar, edits an intro
 * text and records audio; each edit is written straight into the bound StudyEventEntity. setData
 * fills the widgets from the entity and then applies order mode, which hides the editing controls
 * and fixes the card heights. The listeners set in initView change entityData and post events for
 * folding, moving the card and opening the bottom sheet. The event face and the description face
 * share flRoot and swap with animated heights. Before saving, callers use hasAudioNeedUpload and
 * prepareAudio so that a local recording is uploaded and the entity holds the returned url.
 */
package com.lanvavia.app.ui.view.wcyx.diary

import android.content.Context
import android.util.AttributeSet
import com.google.gson.internal.`$Gson$Types`
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.databinding.RvDiaryTrainLayoutBinding
import com.lanvavia.app.model.AudioEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toPx
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.ui.view.recyclerimitate.RecyclerImitateView
import com.lanvavia.app.ui.view.progress.widget.OnRangeChangedListener
import com.lanvavia.app.ui.view.progress.widget.RangeSeekBar
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow
import java.io.File
import java.lang.reflect.ParameterizedType

class DiaryEventView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerImitateView<RvDiaryTrainLayoutBinding, StudyEventEntity>(context, attrs, defStyleAttr) {

    /**
     * Lazy pixel heights. rlDesHeight is read on first use, so it takes whatever height the
     * description panel's layout params hold at that moment.
     */
    private val orderHeight by lazy { toPx(120) }
    private val eventHeight by lazy { toPx(174) }
    private val rlDesHeight by lazy { binding.rlEventDes.layoutParams.height }

    init {
        binding.vRecordText.smallLayout()
        binding.vRecordText.setLitaWeekUpload(false)
    }

    /**
     * entityData is assigned first because orderModel reads its front flag at the end. Example:
     * length 30 and chosen 10 give a bar of 30 steps over 0..30 with the thumb at 10, and
     * tvUseTime shows "10 分钟".
     */
    override fun setData(entity: StudyEventEntity) {
        val orderModel = entity.orderModel
        entityData = entity

        binding.tvName.text = entity.study_event_name

        val minutes = entity.study_event_xzlength.toString()
        binding.proMinute.apply {
            setSteps(entity.study_event_length)
            setRange(0f, entity.study_event_length.toFloat())
            setProgress(entity.study_event_xzlength.toFloat())
            // In order mode the bar cannot be dragged.
            setEnabled(!orderModel)
        }
        // The chosen minutes are white in order mode and take the accent colour otherwise.
        val textColor = if (orderModel) R.color.color_ffff else R.color.color_32cd

        binding.tvUseTime.setMultipleText()
            .addText(minutes, textColor, 23)
            .addText(" 分钟", textColor, 13)
            .complete()

        binding.tvExpectTime.setMultipleText()
            .addText(entity.study_event_length.toString(), R.color.color_ffff, 23)
            .addText(" 分钟", R.color.color_ffff, 13)
            .complete()

        binding.tvDesName.text = entity.study_event_name

        binding.tvDesTime.setMultipleText()
            .addText("正念", R.color.color_ffff, 13)
            .addText("${minutes}分钟", R.color.color_32cd, 13)
            .complete()

        binding.vRecordText.setData(entity.study_event_intro, entity.audioEntity())

        orderModel(orderModel)
    }

    override fun initView() {
        binding.proMinute.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean
            ) {
                // The value is truncated, so 12.7 shows and stores 12; the text always uses the
                // accent colour here.
                val token = leftValue.toInt().toString()
                binding.tvUseTime.setMultipleText()
                    .addText(token, R.color.color_32cd, 23)
                    .addText(" 分钟", R.color.color_32cd, 13)
                    .complete()
                entityData?.study_event_xzlength = token.toInt()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) = Unit
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) = Unit
        })

        // Whatever value flRoot passes back becomes the entity's front flag before the fold event
        // is posted.
        binding.flRoot.setListener {
            entityData?.front = it
            postEvent("DIARY_EVENT_FOLD")
        }
        // Flips to the description face and animates from the event height to the description
        // height.
        binding.tvDes.onClickPro {
            binding.flRoot.toggle(binding.rlEvent, binding.rlEventDes).heightAnimate(
                eventHeight, rlDesHeight
            )
        }
        // Cancel flips back without syncToEntity, yet typed text has already reached the entity
        // through the input listener below.
        binding.tvDesCancel.onClickPro {
            backFront()
        }
        // Confirm writes the text and audio to the entity before flipping back.
        binding.btDes.onClick {
            syncToEntity()
            backFront()
        }
        binding.vRecordText.setOnInputTextChanged {
            entityData?.study_event_intro = it
        }
        binding.vRecordText.setOnRecordStopped {
            syncAudioToEntity()
        }

        binding.tvSetting.onClickPro {
            entityData?.run {
                select = true
                postEvent(EventData("DIARY_SHOW_BOTTOM_VIEW", this))
            }
        }
        // The move events carry this view, not the entity.
        binding.ivTop.onClickPro {
            postEvent(EventData("DIARY_EVENT_TOP", this))
        }
        binding.ivBottom.onClickPro {
            postEvent(EventData("DIARY_EVENT_BOTTOM", this))
        }
        binding.proMinute.setProgressOffsetLeft(toPx(-4))
        binding.proMinute.setProgressOffsetRight(toPx(6))
    }

    /**
     * Heights: order mode always uses 120dp. Otherwise, when entity.front is false, the card takes
     * the description height. A null entity counts as front, so the event height is used. Layout
     * params are set again only when the height changes.
     */
    private fun orderModel(order: Boolean) {
        binding.llOrder.VShow { order }
        binding.tvSetting.VInvisible { !order }
        binding.vLine.VDismiss { order }
        binding.tvDes.VDismiss { order }
        // order 模式下卡片半透明置灰，否则完全不透明
        binding.rlEvent.alpha = if (order) 0.5f else 1f

        val entity = entityData
        val front = entity?.front?.not() ?: false
        val height = if (order) orderHeight else if (front) rlDesHeight else eventHeight

        val layoutParams = binding.flRoot.layoutParams
        if (layoutParams.height != height) {
            layoutParams.height = height
            binding.flRoot.layoutParams = layoutParams
        }
        // The inner event panel is reset every time, so leaving order mode restores it to 174dp.
        binding.rlEvent.layoutParams = binding.rlEvent.layoutParams.apply {
            this.height = if (order) orderHeight else eventHeight
        }
    }

    private fun backFront() {
        binding.flRoot.toggle(
            binding.rlEventDes, binding.rlEvent
        ).heightAnimate(rlDesHeight, eventHeight)
    }

    /**
     * Does nothing when no entity is bound.
     */
    private fun syncToEntity() {
        val entity = entityData ?: return
        entity.study_event_intro = binding.vRecordText.getInputText()
        syncAudioToEntity()
    }

    /**
     * A local recording wins and stamps create_at with the current millis if it is empty. Without
     * one, the entity's audio is cleared only if it was deleted; otherwise it is left alone.
     */
    private fun syncAudioToEntity() {
        val entity = entityData ?: return
        val local = binding.vRecordText.getLocalAudio()
        if (local != null) {
            entity.setAudio(local.audio_url, local.audio_long)
            binding.vRecordText.saveAudioCache(binding.vRecordText.getLocalAudioJson())
            if (entity.create_at.isEmpty()) {
                entity.create_at = System.currentTimeMillis().getStr()
            }
        } else if (binding.vRecordText.isAudioDeleted()) {
            entity.clearAudio()
        }
    }

    /**
     * Returns true at once when there is nothing to upload: no entity, no audio, an audio_url that
     * is not an absolute file path, or offline mode. Otherwise the uploaded response replaces the
     * url, and a failure reports false.
     */
    fun prepareAudio(onDone: (Boolean) -> Unit) {
        val entity = entityData ?: return onDone(true)
        syncToEntity()

        if (!entity.hasAudio() || !File(entity.audio_url).isAbsolute) {
            onDone(true)
            return
        }
        if (UserManager.isOfflineMode()) {
            onDone(true)
            return
        }

        binding.vRecordText.loadingManaged = true
        binding.vRecordText.uploadAudio({ json ->
            val list: ArrayList<AudioEntity> = if (!DataUtils.isJson(json)) {
                ArrayList()
            } else {
                // Builds ArrayList<AudioEntity> at runtime because Gson cannot see the generic
                // type of a plain class literal.
                val listType: ParameterizedType = `$Gson$Types`.newParameterizedTypeWithOwner(
                    null, ArrayList::class.java, AudioEntity::class.java
                )
                DataUtils.getGson().fromJson(json, listType)
            }
            list.firstOrNull()?.let {
                entity.setAudio(it.audio_url, it.audio_long)
            }
            binding.vRecordText.clearLocalRecord()
            onDone(true)
        }, {
            onDone(false)
        })
    }

    /**
     * Uses the same absolute-path test as prepareAudio, and checks a pending local recording
     * before the entity's stored url.
     */
    fun hasAudioNeedUpload(): Boolean {
        if (UserManager.isOfflineMode()) return false
        val local = binding.vRecordText.getLocalAudio()
        if (local != null) return File(local.audio_url).isAbsolute
        val entity = entityData ?: return false
        return entity.hasAudio() && File(entity.audio_url).isAbsolute
    }

    fun isRecording(): Boolean = binding.vRecordText.isRecording()

}
