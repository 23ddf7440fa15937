/*
 * Shows a resume-or-restart dialog for a cached study-management entry, chosen by its
 * wcyx_cache_pagetype. Pagetypes 1 and 2 go through timerState, whose positive button opens
 * GeneralSignActivity or posts STUDY_TIMING or STUDY_CLOCK_IN depending on detectionType and cache
 * status; pagetype 3 offers to open MentalHintActivity; pagetype 0 only logs. Every button reports
 * a resume or restart finish type through rFinish, and every restart button clears and reloads the
 * cache to refresh SensorsDataCache.studyId.
 */
package com.lanvavia.app.ui.view.wcyx

import android.content.Context

import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.WCYXCacheEntity
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.ResumeFinish
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.activity.GeneralSignActivity
import com.lanvavia.app.ui.activity.MentalHintActivity
import com.lanvavia.app.ui.view.alert.AlertHintView
import com.telnotec.view.library.GraceAlertBuilder

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 针对学习管理的缓存，做分类弹出窗
 */
class AlertCacheRule(private val activity: BaseActivity, title: String) {
    private var titleText: String = title
    private var lastText = ""
    /**
     * Swaps the R.string.str_daily2 text in the title for ConstantsResources.STR_DC_GC; a title
     * without that text comes back unchanged.
     */
    private fun getTitleText(): String{
        return titleText.replace(getString(R.string.str_daily2),ConstantsResources.STR_DC_GC)
    }
    private fun getLastText(): String{
       return "上次" + getTitleText() + "计时结束\n是否继续打卡？"
    }

   fun showContinue(entity: WCYXCacheEntity){
        // Pagetype values outside 0 to 3 match no branch, so no dialog is shown.
        when(entity.wcyx_cache_pagetype){
            1, 2 -> {
                timerState(entity)
            }
            3 -> {
                val builder = GraceAlertBuilder<AlertHintView>(activity)
                val hintView = AlertHintView::class.java.getDeclaredConstructor(Context::class.java).newInstance(activity)
                builder.setView(hintView)
                hintView.setContent("您没有完成${getTitleText()}流程，\n是否继续完成？")
                val mp = SensorsDataValue.rType.mp
                var fType: String
                hintView.onPositive("继续完成") {
                    fType = SensorsDataValue.FinishType.resume
                    rFinish(mp, fType)
                    AnkoInternals.internalStartActivity(hintView.context, MentalHintActivity::class.java, arrayOf<Pair<String, Any?>>())
                    // Finishing the current activity after starting MentalHintActivity leaves the
                    // new screen in its place.
                    activity.finish()
                }
                hintView.onNegative("重新开始"){
                    fType = SensorsDataValue.FinishType.restart
                    rFinish(mp, fType)
                    againGetStudyId()
                }
                builder.show()
            }
            0 -> {
                Logger.e("缓存数据初始化")
            }
        }
    }

    private fun timerState(entity: WCYXCacheEntity){
        val text: String
        var okText: String = ""
        var fType: String
        var type: String
        when(entity.wcyx_cache_pagetype){
            0 -> {
                Logger.e("缓存数据初始化")
                return
            }
            1 -> {
                text = "您已经进行过学习管理了\n是否开始${getTitleText().replace("大众","")}？"
                okText = "开始"
                type = SensorsDataValue.rType.timing
            }
            else -> {
                // Sort 2 with time still left sets status 3 on the passed entity, so the positive
                // button below takes the sign-in branch for this entry as well.
                if (entity.wcyx_cache_sort == 2 && entity.wcyx_cache_length < entity.wcyx_cache_all_length) {
                    text = getLastText()
                    okText = "继续打卡"
                    type = SensorsDataValue.rType.clockIn
                    entity.wcyx_cache_status = 3
                }else if (entity.wcyx_cache_status == 3) {
                    text = getLastText()
                    okText = "继续打卡"
                    type = SensorsDataValue.rType.clockIn
                }else {
                    text = "您正在进行打卡计时\n是否继续？"
                    okText = "继续计时"
                    type = SensorsDataValue.rType.timing
                }
            }
        }
        val builder = GraceAlertBuilder<AlertHintView>(activity)
        val hintView = AlertHintView::class.java.getDeclaredConstructor(Context::class.java).newInstance(activity)
        builder.setView(hintView)
        hintView.setContent(text)
        hintView.onPositive(okText) {
            if (detectionType < 5){
                if (entity.wcyx_cache_status == 3){
                    var time: Int = 0
                    // Sort 2 uses the overrun past wcyx_cache_all_length when there is one,
                    // otherwise wcyx_cache_length; other sorts use the full length. For sort 2
                    // with length 150 and all_length 600, time is 150 and minutes is 150/60 = 2,
                    // because integer division drops the remainder.
                    time = if (entity.wcyx_cache_sort == 2){
                        if (entity.wcyx_cache_length > entity.wcyx_cache_all_length){
                            entity.wcyx_cache_length - entity.wcyx_cache_all_length
                        }else{
                            entity.wcyx_cache_length
                        }
                    }else{
                        entity.wcyx_cache_all_length
                    }
                    AnkoInternals.internalStartActivity(hintView.context, GeneralSignActivity::class.java, arrayOf("minutes" to time / 60))
                    activity.finish()
                }else {
                    postEvent(EventData("STUDY_TIMING"))
                }
            }else{
                postEvent(EventData("STUDY_CLOCK_IN"))

            }
            // The finish type is reported after whichever branch ran, so it still fires after
            // activity.finish() has been called.
            fType = SensorsDataValue.FinishType.resume
            rFinish(type, fType)
        }
        hintView.onNegative("重新学习管理") {
            fType = SensorsDataValue.FinishType.restart
            rFinish(type, fType)
            againGetStudyId()
            // Only detectionType 3 also deletes the ResumeFinish cache on restart.
            if(detectionType == 3) ResumeFinish.deleteCache()
        }
        builder.show()
    }

    internal fun rFinish(type: String, fType: String){
        ResumeFinish.rFinish(type, fType)
    }

    private fun againGetStudyId(){
        // The fetch is nested in the clear callback, so the new study id is read only after
        // clearing reports back.
        activity.clearWcyxCache {
            activity.getWCYXCache {
                SensorsDataCache.studyId = it.wcyx_cache_studyid
            }
        }
    }
}
