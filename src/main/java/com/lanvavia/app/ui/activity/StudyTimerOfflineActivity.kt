/*
 * Runs an offline study timer that counts up or down and keeps a stored sign record, fetched by
 * the offline id, in step with it. On start, getSignData loads the record and breakpointTiming
 * rebuilds elapsed or remaining seconds from its stored times, then resumes or pauses to match its
 * saved status. The timer listener updates the view and writes status 1 (running) or 2 (paused)
 * into the record. onPause and onResume correct the count for time spent away, and stopping goes
 * through stopAlert and toSign, which saves the duration and opens the sign screen.
 */
package com.lanvavia.app.ui.activity

import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityStudyTimerBinding
import com.lanvavia.app.extend.ExtractCode
import com.lanvavia.app.manager.getWholeTitle
import com.lanvavia.app.offline.CommonDBManager
import com.lanvavia.app.offline.OfflineManager
import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.u.TimerBuilder
import com.lanvavia.app.u.TimerImp
import com.lanvavia.app.u.TimerState
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.postStickyEvent
import com.lanvavia.app.u.vibrate
import com.lanvavia.app.u.helper.getInt
import com.lanvavia.app.u.helper.getL
import com.telnotec.utils.cmhlibrary.getNotEmptyNumber
import com.telnotec.utils.vhlibrary.VDismiss
import org.jetbrains.anko.startActivity

class StudyTimerOfflineActivity : BindBaseActivity<ActivityStudyTimerBinding>() {
    //计时状态 恢复记录时间
    private var pauseTime = 0L
    private var resumeTime = 0L
    /**
     * Timer count captured in onPause while running; timingCalibration uses it as the base for the
     * correction.
     */
    private var remainingTime = 0
    //倒计时时长
    private var countDownLength = 0
    // 1正常计时 2倒计时
    private var timerSort: Int = 1
    /**
     * Built on first access, so the countdown flag passed to TimerBuilder reflects timerSort at
     * that moment.
     */
    private val builder by lazy { createTimer() }
    var signDBEntity: BaseSignDBEntity? = null
    private var temporaryId: String = ""
    /**
     * Matches the timerSort value 2 used for countdown mode.
     */
    private val COUNTDOWN: Int = 2

    override fun initData() {
    }

    override fun initView() {
        // This id keys both the record read in getSignData and the duration written in toSign.
        temporaryId = OfflineManager.getOfflineId()
        binding.titleBar.setTitle(getWholeTitle())
        binding.timerView.onStart { process() }
        binding.titleBar.coverBack {
            ExtractCode.timerBackAlert(this@StudyTimerOfflineActivity) { signDBEntity?.deleteSign() }
        }
        binding.ivStop.onClickScale {
            // Remembers whether the timer was running, so continuePlay in stopAlert calls
            // process() again only if the dialog is cancelled and the timer is no longer running.
            resumeOnCancel = builder.isRun
            if (builder.isRun) process()
            // A countdown reports its surplus and falls back to oriCount when surplus is 0; a
            // count-up timer reports timerCount.
            var endCount =
                if (builder.oriCountdown) if (builder.surplus() != 0) builder.surplus() else builder.oriCount
                else builder.timerCount
            stopAlert(endCount)
        }
        binding.timerView.countdownClick { type, length -> // 点击倒计时
            timerSort = type
            countDownLength = length
            builder.setTimer(length).setCountdown(true)
        }
        binding.shieldingClick.VDismiss()
        getSignData()
    }

    private fun getSignData() {
        CommonDBManager.getSignTypeData(temporaryId) {
            signDBEntity = it
            if (it != null) {
                breakpointTiming(it)
                // Status 1 replays a start click so the timer resumes running; status 2 restores
                // the paused state without running.
                when (it.timerStatus) {
                    1 -> { //直接启动计时
                        binding.timerView.startView.performClick()
                    }
                    2 -> { //暂停状态
                        startTimer()
                        var timerLength = getInt(getNotEmptyNumber(it.time_length))
                        //如果是倒计时
                        if (timerSort == COUNTDOWN) {
                            // In countdown mode only the stored length is kept, for setEndTime in
                            // onStart; count-up jumps to the stored time_length.
                            countDownLength = it.getCountDownLength()
                        } else
                            builder.setTimer(timerLength)
                        builder.runState = TimerState.PAUSE
                    }
                }
            }
        }
    }

    private fun breakpointTiming(it: BaseSignDBEntity) {
        if (it.timerStatus != 0) {//不是等待状态
            timerSort = it.timerSort
            // Elapsed seconds since startSignTime, replaced by a nonzero stored time_length:
            // started 300 s ago with time_length 0 gives 300, with time_length 120 gives 120.
            var timerLength = (System.currentTimeMillis() - it.startSignTime) / 1000
            var setLength = getInt(getNotEmptyNumber(it.time_length))
            if (setLength != 0) {
                timerLength = getL(setLength)
            }
            if (timerSort == 1) {
                builder.setTimer(getInt(timerLength))
            } else {
                // Countdown total comes from the stored end and start times; for example a total
                // of 1500 s with 300 s elapsed gives setContinue(1500, 1200).
                val totalTime = (it.endSignTime - it.startSignTime) / 1000
                builder.setContinue(getInt(totalTime), getInt((totalTime - timerLength))).setCountdown(true)
            }
        }
    }

    private var resumeOnCancel = false

    private fun stopAlert(duration: Int) {
        val continuePlay = { if (resumeOnCancel && !builder.isRun) process() }
        // Under 60 seconds, confirming deletes the record and leaves without saving; otherwise a
        // timer still in WAIT just closes the screen.
        if (duration < 60)
            ExtractCode.timerDeficiencyAlert(this, {
                saveBack()
                signDBEntity?.deleteSign()
                Logger.e("不足一分钟的数据直接删除")
            }, continuePlay)
        else
            ExtractCode.timerStopAlert(this, {
                if (builder.runState != TimerState.WAIT) {
                    builder.stop()
                } else finish()
            }, continuePlay)
    }

    override fun onPause() {
        super.onPause()//记录离开时刻
        // pauseTime is only set while running, so its nonzero value is what marks that a
        // correction is needed.
        if (builder.isRun) {
            pauseTime = System.currentTimeMillis()
            remainingTime = builder.timerCount
        }
    }

    override fun onResume() {
        super.onResume()
        timingCalibration()
    }

    override fun onDestroy() {
        super.onDestroy()
        builder.onRelease()
    }

    /** 计时校准*/
    private fun timingCalibration() {
        if (pauseTime == 0L) {
            Logger.e("计时器未启动不校准")
            return
        }
        resumeTime = System.currentTimeMillis()
        val diff = (resumeTime - pauseTime) / 1000 //时间差 转换为秒
        // Count-up adds the time away, ignoring gaps of 1 second or less: a count of 100 and 30 s
        // away gives setTimer(130).
        if (timerSort == 1) {
            if (diff > 1) {
                builder.setTimer(getInt(remainingTime + diff))
                Logger.e("计时校准差距 $diff 秒") // 校准跳转到当前时刻计时
            }
        } else {
            //剩余大于0继续否则 提交数据
            val remaining = remainingTime - diff
            if (remaining > 0){
                builder.setContinue(builder.oriCount,getInt(remaining))
            } else {
                //结束提交数据
                Logger.e("计时结束 $remaining")
                ExtractCode.timerEnd(this@StudyTimerOfflineActivity,{
                    toSign()
                }, {})
                builder.onRelease()
            }
        }
        // Cleared so a later onResume without a running pause skips the correction.
        pauseTime = 0
        resumeTime = 0
    }

    private fun createTimer() = TimerBuilder(listener = object : TimerImp() {
        override fun onStart() {
            signDBEntity?.setStartTime()
            //设置结束时间
            if (timerSort == COUNTDOWN)
                signDBEntity?.setEndTime(countDownLength)
            startTimer()
        }

        override fun onState(count: Int, state: TimerState) {
            // Only RUNNING and PAUSE counts are forwarded to the timer view.
            if (state == TimerState.RUNNING || state == TimerState.PAUSE) {
                binding.timerView.changeState(count, state)
            }
        }

        override fun onPause() {
            binding.ivBreathing.pause()
            changeDBTimerStatus(2)
        }

        override fun onContinue() {
            changeDBTimerStatus(1)
            binding.ivBreathing.start()
        }

        override fun onRunning(count: Int) {
            binding.timerView.formatTime(count.toLong())
            Logger.e("onRunning $count")
        }

        override fun onStop(initiative: Boolean, timerCount: Int) {
            // Only an initiative stop vibrates and posts the sound event; both paths submit
            // through toSign.
            if (initiative) {//主动触发播放音乐
                vibrate()
                postEvent("PLAYER_SOUND")
            }
            toSign()
        }
    }, countdown = timerSort == 2)

    private fun startTimer() {
        binding.ivBreathing.start()
        ExtractCode.timerStartAnimator(binding)
        changeDBTimerStatus(1)
    }

    private fun changeDBTimerStatus(i: Int) {
        signDBEntity?.let {
            // Pausing also stores the current duration, so a paused record keeps its progress.
            if (i == 2) {
                it.setDuration(getDuration())
            }
            it.timerStatus = i
        }
    }

    private fun toSign() {
        val duration = getDuration()
        // After the duration is saved, the callback opens GeneralSignActivity, posts the sticky
        // clear event and closes this screen.
        CommonDBManager.setTimerTypeData(temporaryId, duration) {
            startActivity<GeneralSignActivity>()
            postStickyEvent("CLEAR_STUDY_TAG")
            finish()
        }
    }

    private fun getDuration(): Int {
        val duration =
            if (builder.oriCountdown) if (builder.surplus() != 0) builder.surplus() else builder.oriCount
            else builder.timerCount
        Logger.e("duration时长 $duration")
        return duration
    }

    override fun handleBackPressed() {
        // Sends hardware back through the title bar's back action, which initView replaces with
        // the exit alert.
        binding.titleBar.backPerformClick()
    }

    private fun saveBack() {
        finish()
        postEvent("STUDY_MANAGER_COMPLETE")
    }

    private fun process() {
        builder.process()
    }
}
