/*
 * Runs a study timer that counts up or down, mirrors its mode, length, status and page type into
 * cacheMap for saveWcyxCache, and rebuilds or corrects the timer from getWCYXCache data on
 * creation and on every resume. initData restores the builder and replays the saved status, while
 * start and pause taps go through process, which saves the new status before toggling the builder.
 * TimerImp callbacks drive the breathing view, the time display and the pause count. A run ends in
 * toSign or onDestroy, and both report through timerFinish, which the isUpload flag limits to one
 * report.
 */
package com.lanvavia.app.ui.activity

import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityStudyTimerBinding
import com.lanvavia.app.extend.ExtractCode
import com.lanvavia.app.manager.wholeTitle
import com.lanvavia.app.model.EventData
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.StudyTimer
import com.lanvavia.app.task.sensors.sensorsdata.TrackData
import com.lanvavia.app.u.TimerBuilder
import com.lanvavia.app.u.TimerImp
import com.lanvavia.app.u.TimerState
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.postStickyEvent
import com.lanvavia.app.u.vibrate
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.startActivity
import kotlin.math.abs

class StudyTimerActivity : BindBaseActivity<ActivityStudyTimerBinding>() {

    private var timerSort = 1//1正向计时 2倒计时

    /**
     * Keeps the field and cacheMap in step so the next save carries the current mode.
     */
    private fun setTimerSort(sort: Int) {
        timerSort = sort
        cacheMap["wcyx_cache_sort"] = sort.toString()
    }

    private var countDownLength = 0//倒计时长度
    private fun setCountDownLength(length: Int) {
        countDownLength = length
        cacheMap["wcyx_cache_length"] = length.toString()
    }

    private var realSurplus = 0//时间一致 剩余的秒数
    private var stopCount = -1//暂停次数 第一次暂停 开始时 不算在内

    private var startTime = 0L//计时开始时间戳
    private var endTime = 0L//计时结束时间戳
    private var result = SensorsDataValue.FinishResult.quit//计时结果 正常结束 自行退出等

    private val cacheMap: HashMap<String, String> = hashMapOf()

    /**
     * Lazy, so createTimer reads timerSort on first access; the countdown and restore paths still
     * call setCountdown(true) themselves.
     */
    private val builder: TimerBuilder by lazy { createTimer() }

    override fun initView() {
        binding.titleBar.setTitle(wholeTitle)

        // Page type is "2" while this page is open; saveBack switches it to "1" before saving.
        cacheMap["wcyx_cache_pagetype"] = "2"

        binding.timerView.onStart { process() }

        binding.titleBar.coverBack {
            ExtractCode.timerBackAlert(this) { clearWcyxCache() }
        }

        binding.ivStop.onClickScale {
            // Remembers whether the timer was running, so cancelling the alert resumes it after
            // process pauses it here.
            resumeOnCancel = builder.isRun
            if (builder.isRun) process()
            val duration =
                builder.run { if (oriCountdown)(if (surplus() != 0) surplus() else oriCount) else timerCount }
            stopAlert(duration)
        }

        binding.timerView.countdownClick { p, v -> setTimerSort(p); setCountDownLength(v);builder.setTimer(v).setCountdown(true) }
    }

    override fun initData() {
        getCache()
    }

    override fun onResume() {
        super.onResume()
        binding.shieldingClick.VShow()
        timingCalibration()
        // A countdown that stopped while the page was hidden skipped toSign in onStop, so it is
        // finished here.
        if (builder.oriCountdown && builder.runState == TimerState.STOP) {
            toSign()
        }
        activityShow = true
    }

    private var resumeOnCancel = false

    private fun stopAlert(duration: Int) {
        val params: () -> Unit = {
            if (resumeOnCancel && !builder.isRun) process()
        }

        // Under 60 the confirm action saves and leaves; otherwise it stops a started timer or just
        // closes an unstarted one. Either alert's cancel action runs params.
        if (duration < 60) ExtractCode.timerDeficiencyAlert(this, { saveBack() }, params) else ExtractCode.timerStopAlert(
            this,
            { if (builder.runState != TimerState.WAIT) builder.stop() else finish() },
            params
        )
    }

    private var isUpload = false
    private var activityShow = false
    override fun onPause() {
        super.onPause()
        activityShow = false
    }

    override fun onDestroy() {
        super.onDestroy()
        builder.onRelease()
        // If toSign already reported, isUpload turns this into a no-op.
        timerFinish(getDuration().toString())
    }

    //计时校准
    private fun timingCalibration(showAlert: Int = 0) {
        getWCYXCache {
            binding.shieldingClick.VDismiss()
            if (it.dataType == it.dataNormal) {
                if (it.wcyx_cache_status != 0) {//以服务器为准 校准本地计时时间
                    if (timerSort == 2) {
                        // For example, length 1500 and all_length 1600 give -100, which is kept in
                        // realSurplus while the timer continues from 1.
                        var runTime = it.wcyx_cache_length - it.wcyx_cache_all_length
                        if (runTime < 0) {
                            realSurplus = runTime
                            runTime = 1
                        }
                        builder.setContinue(it.wcyx_cache_length, runTime)
                        Logger.e("计时校准A ${it.wcyx_cache_length}  $runTime $realSurplus")
                    } else {
                        val diff = it.wcyx_cache_all_length - builder.timerCount
                        // Corrects only drift over 2 seconds: server 605 and local 602 give a diff
                        // of 3 and reset to 605.
                        if (abs(diff) > 2) {
                            builder.setTimer(it.wcyx_cache_all_length)
                        }
                        Logger.e("计时校准B ${it.wcyx_cache_all_length}  $diff")
                    }
                } else {
                    Logger.e("未运行 不校准")
                }
            } else if (showAlert == 0) {
                if (it.dataType == it.dataEmpty) {
                    serviceDataClear()
                }
            }
        }
    }

    //初始缓存 按服务器数据恢复计时状态
    private fun getCache() {
        getWCYXCache {
            binding.shieldingClick.VDismiss()
            setTimerSort(it.wcyx_cache_sort)
            if (it.wcyx_cache_status != 0) {
                if (timerSort == 2) {//倒计时
                    // The second argument is length minus all_length, matching the calibration
                    // formula.
                    builder.setContinue(it.wcyx_cache_length, (it.wcyx_cache_length - it.wcyx_cache_all_length))
                        .setCountdown(true)
                } else {
                    builder.setTimer(it.wcyx_cache_all_length)
                }
                setCountDownLength(it.wcyx_cache_length)
            }
            when (it.wcyx_cache_status) {
                // Status 1 (running) simulates a tap on the start view.
                1 -> binding.timerView.startView.performClick()

                // Status 2 (paused) shows the start animation but leaves the builder in PAUSE.
                2 -> {
                    startTimer()
                    builder.runState = TimerState.PAUSE
                }

                // Status 3 (ended) asks whether to sign or to clear the cache.
                3 -> {
                    ExtractCode.timerEnd(this, { toSign() }, { clearWcyxCache() })
                }
            }
        }
    }

    private fun createTimer() = TimerBuilder(countdown = timerSort == 2, listener = object : TimerImp() {
        override fun onStart() {
            startTimer()
            binding.ivBreathing.start()
            startTime = TrackData.systemTime10()
        }

        override fun onState(count: Int, state: TimerState) {
            when (state) {
                TimerState.RUNNING, TimerState.PAUSE -> changeState(count, state)

                TimerState.STOP -> {
                    // Marks the run as ended in the cache so a restore shows the end prompt.
                    cacheMap["wcyx_cache_status"] = "3"
                    saveWcyxCache(cacheMap)
                }

                else -> {}
            }
        }

        override fun onPause() {
            binding.ivBreathing.pause()
        }

        override fun onContinue() {
            binding.ivBreathing.start()
        }

        override fun onRunning(count: Int) {
            binding.timerView.formatTime(count.toLong())
        }

        override fun onStop(initiative: Boolean, timerCount: Int) {
            if (initiative) {//还剩5秒 先震动 再提示
                // realSurplus stays 0 unless calibration saw an overrun, so a plain countdown
                // finish vibrates; an overrun of -100 gives 100 and skips it.
                if (abs(realSurplus) <= 5) {
                    vibrate()
                    postEvent("PLAYER_SOUND")
                }
            }
            // A countdown ending in the background defers toSign to onResume.
            if (builder.oriCountdown && !activityShow) return
            toSign()
        }

    })

    private fun startTimer() {
        ExtractCode.timerStartAnimator(binding)
    }

    private fun changeState(count: Int, state: TimerState) {
        if (state != TimerState.RUNNING) {
            // Every non-RUNNING state adds one, and the count starts at -1.
            stopCount++
        }
        binding.timerView.changeState(count, state)
    }

    fun toSign() {
        val duration = getDuration()
        Logger.e("duration时长 $duration")
        startActivity<GeneralSignActivity>()
        // endTime and result are set before timerFinish so the report carries them.
        endTime = TrackData.systemTime10()
        result = SensorsDataValue.FinishResult.suc
        timerFinish(duration.toString())
        postStickyEvent(EventData("CLEAR_STUDY_TAG"))
        finish()
    }

    private fun getDuration(): Int {
        // Same rule as the duration shown in the stop alert.
        return builder.run { if (oriCountdown)(if (surplus() != 0) surplus() else oriCount) else timerCount }
    }

    override fun handleBackPressed() {
        binding.titleBar.backPerformClick()
    }

    private fun saveBack() {
        cacheMap["wcyx_cache_pagetype"] = "1"
        saveWcyxCache(cacheMap)
        finish()
        postEvent(EventData("STUDY_MANAGER_COMPLETE"))
    }

    private fun process() {
        // The start view stays disabled until the save callback, so a second tap cannot toggle the
        // timer while a save is pending.
        binding.timerView.startView.isClickable = false
        val runState = builder.runState
        // The status saved is the one after the toggle: not running gives "1" (starting), running
        // gives "2" (pausing).
        cacheMap["wcyx_cache_status"] = if (runState != TimerState.RUNNING) "1" else "2"
        saveWcyxCache(cacheMap) {
            binding.timerView.startView.isClickable = true
            builder.process()
            if (runState == TimerState.RUNNING) {
                // After a pause, calibrates from the server with showAlert 1.
                timingCalibration(1)
            }
        }
    }

    private fun timerFinish(duration: String) {//表示计时结束 不管如何 在此提交
        if (isUpload) return
        isUpload = true

        // Clamps the count so a run that never reached a non-running state reports 0, not -1.
        if (stopCount < 0) stopCount = 0

        StudyTimer.timingFinish(
            duration,
            stopCount.toString(),
            startTime.toString(),
            endTime.toString(),
            result
        )
    }

}
