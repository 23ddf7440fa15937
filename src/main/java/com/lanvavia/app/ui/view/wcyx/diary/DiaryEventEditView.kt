/*
 * Bottom sheet that edits one study event's name and duration or deletes it. show(entity) opens
 * the sheet and fills its fields. Confirm writes the values back into that same entity and posts
 * an edit event with no payload, while delete posts the entity with a delete event. Both buttons
 * close the sheet by clicking the cancel view.
 */
package com.lanvavia.app.ui.view.wcyx.diary

import android.content.Context
import android.view.View
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBottomSheetLayout
import com.lanvavia.app.databinding.SheetEditEventBinding
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.u.helper.commonColor
import com.lanvavia.app.u.system.getDynamicHeight
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toastTrue
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.view.actionsheet.BaseSheetLayout

/**
 * 编辑事件
 */
class DiaryEventEditView(context: Context, parentView: BaseSheetLayout<*>) :
    BindBottomSheetLayout<SheetEditEventBinding>(context, parentView) {

    override fun initView(view: View) {

        sheetBinding.rlBg.background = commonColor(R.drawable.rect_c26_343a_solid)
        parentView.setHideable(false).setPeekHeight(getDynamicHeight())

        sheetBinding.dyTimer.apply {
            setButtonSize(getDp(47)).setTimeSize(36f).setMaxLength(1440, "不能超过单日上限")
                .setTimeInnerMargin(getDp(15f))
        }

        sheetBinding.tvCancel.onClickPro {
            dismiss()
        }

        sheetBinding.btDelete.onClick {
            sheetBinding.tvCancel.performClick()

            // With no stored entity the sheet still closes, but nothing is posted.
            entityData?.apply {
                postEvent(EventData("DIARY_EVENT_DELETE", this))
            }
        }

        sheetBinding.btConfirm.onClick {

            val timeLong = sheetBinding.dyTimer.getDuration().toInt()
            // A duration of zero or less shows the toast and keeps the sheet open with the entity
            // untouched.
            if (toastTrue("事件时长必须大于0", timeLong <= 0)) {
                return@onClick
            }

            entityData?.apply {
                study_event_length = timeLong
                study_event_name = sheetBinding.etName.text.toString()
            }

            // This event carries no payload, so receivers must read the new values from the shared
            // entity object.
            postEvent("DIARY_EVENT_EDIT")
            sheetBinding.tvCancel.performClick()
        }
    }

    private var entityData: StudyEventEntity? = null

    fun show(entity: StudyEventEntity) {
        this.show()
        this.entityData = entity

        sheetBinding.etName.setText(entity.study_event_name)
        // Deferred with post so the progress is set after the UI work already queued, not at once.
        post {
            sheetBinding.dyTimer.setProgress(entity.study_event_length)
        }
    }
}
