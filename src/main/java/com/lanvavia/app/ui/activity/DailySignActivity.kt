/*
 * Runs the daily sign-in step. On view init it toggles the sign-in layout against the completion
 * panel and wires the next button to open MentalHintActivity and close this screen. It then signs
 * in once, online or offline. The online path posts a clock-in request, and its callback fills the
 * completion text, schedules a clear event, saves cache data and reports the finish result. The
 * offline path looks up the local LitePal record on the IO scope and updates it on the main scope.
 */
package com.lanvavia.app.ui.activity

import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityDailySignBinding
import com.lanvavia.app.model.CourseEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.offline.OfflineManager
import com.lanvavia.app.offline.model.DCGCSignDBEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.StudyTimer
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.postEvent
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.cmhlibrary.globalScopeIO
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.jetbrains.anko.internals.AnkoInternals
import org.litepal.LitePal

class DailySignActivity : BindBaseActivity<ActivityDailySignBinding>() {
    private var temporaryId = ""
    /**
     * Starts as quit and is switched to suc only inside the online success callback, right before
     * recordFinish reads it.
     */
    private var result = SensorsDataValue.FinishResult.quit

    override fun initView() {
        binding.dcView.toggle(binding.rlDailySign, binding.signComplete.llComplete)
        binding.signComplete.tvNext.onClickScale {
            AnkoInternals.internalStartActivity(this@DailySignActivity, MentalHintActivity::class.java, emptyArray())
            finish()
        }
        // Only the online branch reaches recordFinish; the offline branch touches only the local
        // database.
        if (UserManager.isOnlineMode()) {
            sign()
        } else {
            offlineSign()
        }
    }

    override fun initData() {
    }

    private fun getTemporaryId(): String {
        return OfflineManager.getOfflineId()
    }

    private fun offlineSign() {
        val id = getTemporaryId()
        // The id is interpolated straight into the where clause, so id 42 gives "temporaryId =
        // 42". An empty id returns before any query and only logs.
        var condition = ""
        if (id.isEmpty()) {
            Logger.e("查询条件为空 $id")
            return
        } else {
            condition = "temporaryId = $id"
        }
        // Query on the IO scope, then mark the record as signed on the main scope
        globalScopeIO {
            val entity = LitePal.where(condition).findFirst(DCGCSignDBEntity::class.java)
            globalScopeMain {
                // When no row matches, the safe calls skip both sign() and update(), and only the
                // log below runs.
                entity?.sign()?.update()
                if (entity == null)
                    Logger.e("获取数据为空")
            }
        }
    }

    private fun sign() {
        var requestMap = hashMapOf<String, String>().apply {
            //打卡时间
            put("user_daily_time", "${System.currentTimeMillis() / 1000}")
            put("user_daily_type", "3")
            put("study_id", SensorsDataCache.studyId)
        }
        postRequest(Constant.DAILY_CLOCK_IN, requestMap, object : RequestCallBackImp<DataListModel<CourseEntity>>(binding.signComplete.tvNext) {
            override fun onHttpSuccess(data: DataListModel<CourseEntity>) {
                // Newlines in the string resource are stripped so the completion text stays on one
                // line.
                val str = getString(R.string.str_duchu_gongchu).replace("\n", "")
                binding.signComplete.tvComplete.text = "今日$str" +
                        "打卡累计${data.first.count}次"
                globalDelayPerform(500) {
                    postEvent(EventData("CLEAR_STUDY_TAG"))
                    Logger.e("关闭页面")
                }
                showRecord()
                saveWcyxCache(hashMapOf(
                    Pair("wcyx_cache_pagetype", "3"),
                ))
                // This must be set before recordFinish, which reads the field rather than taking
                // the value as an argument.
                result = SensorsDataValue.FinishResult.suc
                recordFinish()
            }
        })
    }

    private fun recordFinish() {
        StudyTimer.recordFinish(isLate = "", timingResult = "", adjResult = "", result = result)
    }
}
