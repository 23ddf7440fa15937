/*
 * A bottom sheet for adding a diary event. It loads suggested events from the network when online,
 * or from JSON in the local diary database otherwise, and shows them as chips in diEvent. Choosing
 * a chip fills the name field and the duration timer. Confirm checks both inputs, posts a new
 * StudyEventEntity as a DIARY_ADD_EVENT EventData, dismisses the sheet and resets it. Selection is
 * stored on the shared eventData entities, and each chip redraws through refreshData.
 */
package com.lanvavia.app.ui.view.wcyx.diary

import android.content.Context
import android.view.View
import com.google.gson.internal.`$Gson$Types`
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBottomSheetLayout
import com.lanvavia.app.databinding.SheetAddEventBinding
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.offline.CommonDBManager
import com.lanvavia.app.offline.model.DiaryDBEntity
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toastTrue
import com.lanvavia.app.u.helper.commonColor
import com.lanvavia.app.ui.view.commview.NestedScrollViewChanged
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.divideview.DivideGroup
import com.lanvavia.app.ui.view.divideview.DivideListener
import com.telnotec.utils.cmhlibrary.cursorMoveToEnd
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.getNotEmptyNumber
import com.telnotec.utils.cmhlibrary.getScreenHeight
import com.telnotec.view.actionsheet.BaseSheetLayout

class DiaryEventBottomView(context: Context, parentView: BaseSheetLayout<*>) :
    BindBottomSheetLayout<SheetAddEventBinding>(context, parentView), DivideListener {

    private var select: StudyEventEntity? = null

    override fun initView(view: View) {
        sheetBinding.rlBg.background = commonColor(R.drawable.rect_c26_343a_solid)
        // The peek height is the full screen height, hiding is disabled and there is no dim, so
        // the sheet opens fully and cannot be swiped away.
        parentView.setPeekHeight(getScreenHeight()).setHideable(false).setDimAmount(0f)

        // The width available to chips is the screen width minus the content padding. For example,
        // 1080 - 48 - 48 = 984 px.
        sheetBinding.diEvent.itemConfig(3).configGroup(DivideGroup.AUTO_WIDTH, 3)
            .layoutWidth(FoldScreenInfo.screenWidth - sheetBinding.llContent.paddingLeft - sheetBinding.llContent.paddingRight).setListener(this)
        // The duration is capped at 1440, the single-day limit named in the message.
        sheetBinding.dyTimer.setButtonSize(50.getDp()).setTimeSize(36f).setMaxLength(1440, "不能超过单日上限")
            .setTimeInnerMargin(15f.getDp())


        sheetBinding.tvCancel.onClickPro {
            dismiss()
            // Resetting after dismiss means the next opening starts with an empty name, no
            // selection and a zero timer.
            resetData()
        }
        sheetBinding.nesBg.addScrollChangeListener(object : NestedScrollViewChanged.ScrollChangeListener {
            override fun onScrollState(nestedScrollState: NestedScrollViewChanged.ScrollState) {
                // The timer gets the scroll offset only when scrolling goes idle, not on every
                // scroll change.
                if (nestedScrollState == NestedScrollViewChanged.ScrollState.IDLE) {
                    sheetBinding.dyTimer.refreshY(sheetBinding.nesBg.scrollY)
                }
            }

            override fun onScrollChange(nestedScrollX: Int, nestedScrollY: Int, oldNestedScrollX: Int, oldNestedScrollY: Int) {
            }
        })
        sheetBinding.btConfirm.onClickScale {
            var content = sheetBinding.etEventName.text.toString()
            // Each guard returns early when toastTrue gives true for its condition. Here the
            // condition is an empty name.
            if (toastTrue("事件名称不能为空", content.isNullOrEmpty())) return@onClickScale
            // The timer's duration passes through getNotEmptyNumber before toInt. A value of 0 or
            // less is rejected on the next line.
            var length = getNotEmptyNumber(sheetBinding.dyTimer.getDuration()).toInt()
            if (toastTrue("事件时长必须大于0", length <= 0)) return@onClickScale
            val studyEventEntity = StudyEventEntity()
            studyEventEntity.study_event_name = content
            studyEventEntity.study_event_length = length
            // The new entity is not stored here. It is only handed off through postEvent under the
            // key "DIARY_ADD_EVENT".
            postEvent(EventData("DIARY_ADD_EVENT", studyEventEntity))
            dismiss()
            resetData()

        }
        getStudyEvent()

    }

    private fun resetData() {
        sheetBinding.etEventName.setText("")
        // The flags are cleared first, so each chip's refreshData redraws from the cleared state.
        eventData.forEach { it.select = false }
        sheetBinding.diEvent.getListView<Any>().forEach { (it as DiaryEventItem).refreshData() }
        sheetBinding.dyTimer.setProgress(0)
    }

    private fun getStudyEvent() {
        if (UserManager.isOnlineMode) {
            RequestComTask.getStudyEvent { arrayList -> setEventData(arrayList) }
        } else {
            CommonDBManager.getDiaryResData { diaryEntity: DiaryDBEntity ->
                val recommendEvents = diaryEntity.recommendEvents
                // Missing or non-JSON recommendEvents yields an empty list, so setEventData still
                // runs.
                val list: ArrayList<StudyEventEntity> = if (!DataUtils.isJson(recommendEvents)) {
                    arrayListOf()
                } else {
                    // A parameterized ArrayList<StudyEventEntity> type lets Gson build typed
                    // elements from the JSON array.
                    val listType = `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, StudyEventEntity::class.java)
                    DataUtils.getGson().fromJson(recommendEvents, listType)
                }
                setEventData(list)
            }
        }


    }

    private val eventData = arrayListOf<StudyEventEntity>()
    private fun setEventData(arrayList: ArrayList<StudyEventEntity>) {
        // This appends to eventData. initView calls getStudyEvent once per setup.
        eventData.addAll(arrayList)
        // occupySpace is copied from study_event_size before the list goes to diEvent.
        eventData.forEach { it.occupySpace = it.study_event_size }
        sheetBinding.diEvent.setData(eventData) { DiaryEventItem(context) }
    }

    override fun onItemClick(view: View, position: Int) {
        // Only one chip can be selected: all others are cleared and the tapped one is toggled. For
        // example, with A selected, tapping B leaves only B selected. Tapping B again deselects
        // it, and setData then calls resetData.
        var click = eventData[position]
        select = click
        eventData.forEach { eventEntity -> if (eventEntity != click) eventEntity.select = false }
        click.select = !click.select
        setData(click)

    }

    private fun setData(click: StudyEventEntity) {
        sheetBinding.diEvent.getListView<Any>().forEach { (it as DiaryEventItem).refreshData() }
        // The name is filled even on deselect, but the else branch below clears it again through
        // resetData.
        sheetBinding.etEventName.setText(click.study_event_name)
        sheetBinding.etEventName.cursorMoveToEnd()
        // setProgress is posted to the view's queue, so it runs after the current click handling.
        if (click.select) post { sheetBinding.dyTimer.setProgress(click.study_event_length) }
        else {
            resetData()
        }
    }

    /**
     * Removes focus from the timer's edit text.
     */
    fun curseDismiss() {
        sheetBinding.dyTimer.getEditText().clearFocus()
    }

    /**
     * Long clicks on event chips are ignored.
     */
    override fun onLongItemClick(view: View, position: Int) {
    }
}
