/*
 * A full-screen alert showing one day's study events. initView sets up a non-scrolling event list
 * and the back and save buttons. show loads the events and date, opens the dialog and passes the
 * same data to dailyView. isShowing is set by show and reset in onDismiss, which also clears the
 * music player.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import com.lanvavia.app.adapter.DiaryDayAdapter
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.AlertDiaryDetailsBinding
import com.lanvavia.app.library.music.MusicPlayerManager
import com.lanvavia.app.model.StudyEntity
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.u.neverScroll
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.decoration.RecyclerDecoration
import com.telnotec.utils.cmhlibrary.dateCoverType
import com.telnotec.view.library.GraceAlertBuilder

class AlertDiaryDetailsView(context: Context) :
    BindAlertBaseView<AlertDiaryDetailsBinding>(context) {

    private var entity: StudyEntity? = null
    private lateinit var dayAdapter: DiaryDayAdapter

    /**
     * Reports the isShowing flag kept by show and onDismiss rather than asking the dialog.
     */
    fun isDialogShow() = isShowing

    /**
     * Built on the first save tap; the preview is created through its Context constructor by
     * reflection.
     */
    private val alertSaveImage: GraceAlertBuilder<AlertPreview> by lazy {
        val builder = GraceAlertBuilder<AlertPreview>(this.context)
        val previewView = AlertPreview::class.java.getDeclaredConstructor(Context::class.java).newInstance(
            this.context
        )
        builder.view = previewView
        builder
    }

    override fun initView() {
        setComparableFold(true)
        setMargin(0f)
        dayAdapter = DiaryDayAdapter(this)
        RecyclerDecoration().apply {
            setParams(toPx(9), 1)
            setConfig(true, false)
        }.run {
            aBinding.rvEvents.buildVerticalLayout(dayAdapter).recyclerOperation.setDivider(this)
            aBinding.rvEvents.builder.recyclerView.isNestedScrollingEnabled = true
            aBinding.rvEvents.neverScroll()
        }
        aBinding.ivBack.onClickPro {
            dialog?.dismiss()
        }
        aBinding.btZnSave.onClick {
            // entity is set only by show, so a save tap does nothing until data has been shown.
            if (entity != null) {
                alertSaveImage.view.show(aBinding.dailyView)
            }
        }
        aBinding.btZnSave.setSkinResource()
    }

    override fun initData() {
    }

    private val dayData = arrayListOf<StudyEventEntity>()

    /**
     * dayAdapter is created in initView, so this must run after it. The events are copied into
     * dayData, a list this view owns, which both the adapter and dailyView then read.
     */
    fun show(data: ArrayList<StudyEventEntity>, day: StudyEntity) {
        isShowing = true
        this.entity = day
        //初始化数据
        dayData.clear()
        dayData.addAll(data)
        dayAdapter.update(dayData, true, true, true)
        // This pattern puts the year and month on two lines; the day field below uses a two-digit
        // pattern.
        aBinding.tvDate.text = day.week_day.dateCoverType("yyyy年\nM月")
        aBinding.tvDay.text = day.week_day.dateCoverType("dd")
        dialog?.show()
        aBinding.dailyView.show(dayData, day)
    }

    var isShowing = false

    fun dismissAlert() {
        dialog?.dismiss()
    }

    override fun onDismiss() {
        isShowing = false
        // Clears the shared music player whenever the alert closes, however it was dismissed.
        MusicPlayerManager.clear()
    }
}
