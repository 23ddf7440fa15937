/*
 * Runs a count-up or countdown on the main looper by reposting one Runnable every interval. State
 * goes from WAIT to RUNNING through start, between RUNNING and PAUSE, and to STOP either through
 * stop() or when the count reaches its end, which reports initiative true. Each change calls its
 * own listener event and then onState; stopping calls onState first and then onStop.
 */
package com.lanvavia.app.u

import android.os.Handler
import android.os.Looper

/**
 * 秒表/倒计时。
 * countdown 时从 timerCount 每个 interval 减一，到 0 结束；否则从 0 加一，triggerTime 大于 0 时加到它结束。
 * 回调都在主线程。
 * autoStart starts the timer on creation (every caller passes false and calls start itself).
 */
class TimerBuilder(
    private val triggerTime: Int = 0,
    autoStart: Boolean = false,
    private val delay: Long = 0L,
    private var listener: TimerListener? = null,
    countdown: Boolean = triggerTime > 0,
    private val interval: Long = 1000L
) {
    /**
     * With default arguments, countdown is true exactly when triggerTime > 0, so TimerBuilder(60)
     * counts from 60 down to 0.
     */
    var timerCount = if (countdown) triggerTime else 0
    var oriCount = triggerTime
    var oriCountdown = countdown
    var runState = TimerState.WAIT

    val isRun get() = runState == TimerState.RUNNING

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (oriCountdown) timerCount-- else timerCount++
            listener?.onRunning(timerCount)
            // A countdown ends at 0 or below. A count-up ends once the count reaches the
            // constructor's triggerTime, which setTimer never changes; a triggerTime of 0 is never
            // in 1..count, so such a count-up runs until stopped. For triggerTime 3, counting up
            // reports 1, 2 and 3, then stops.
            if ((oriCountdown && timerCount <= 0) || (!oriCountdown && triggerTime in 1..timerCount)) stop(true)
            else handler.postDelayed(this, interval)
        }
    }

    fun setTimer(count: Int) = apply {
        timerCount = count
        oriCount = count
    }

    fun setCountdown(countdown: Boolean) = apply { oriCountdown = countdown }

    /** 倒计时从中途继续：共 total，还剩 remaining */
    fun setContinue(total: Int, remaining: Int) = apply {
        oriCount = total
        timerCount = remaining
    }

    /** 倒计时已走过的时长 */
    fun surplus() = oriCount - timerCount

    fun start() = apply {
        // Removing the tick first stops a second start from leaving two ticks queued, which would
        // make the count run twice as fast.
        handler.removeCallbacks(tick)
        runState = TimerState.RUNNING
        listener?.onStart()
        listener?.onState(timerCount, runState)
        // The first tick waits delay plus one interval, so a 3-second countdown with no delay
        // first reports 2 after one second.
        handler.postDelayed(tick, delay + interval)
    }

    /** 从头重新开始 */
    fun restart() = apply {
        // A countdown restarts from oriCount, the value set by setTimer or setContinue; a count-up
        // restarts from 0.
        timerCount = if (oriCountdown) oriCount else 0
        start()
    }

    fun pause() {
        if (runState != TimerState.RUNNING) return
        handler.removeCallbacks(tick)
        runState = TimerState.PAUSE
        listener?.onPause()
        listener?.onState(timerCount, runState)
    }

    fun continueTimer() {
        if (runState != TimerState.PAUSE) return
        runState = TimerState.RUNNING
        listener?.onContinue()
        listener?.onState(timerCount, runState)
        // Resumes a full interval later; the part of the interval elapsed before the pause is not
        // carried over.
        handler.postDelayed(tick, interval)
    }

    /** 开始 / 暂停 / 继续 切换 */
    fun process() {
        when (runState) {
            TimerState.RUNNING -> pause()
            TimerState.PAUSE -> continueTimer()
            else -> start()
        }
    }

    fun stop() = stop(false)

    private fun stop(initiative: Boolean) {
        handler.removeCallbacks(tick)
        // The tick is removed even when the timer is already stopped, but the listener is told
        // only once.
        if (runState == TimerState.STOP) return
        runState = TimerState.STOP
        listener?.onState(timerCount, runState)
        listener?.onStop(initiative, timerCount)
    }

    /** 停止计时并丢弃回调，不再通知 */
    fun onRelease() {
        // runState is not changed and onStop is not called.
        handler.removeCallbacks(tick)
        listener = null
    }

    /**
     * This init block runs after all the property initializers above, so handler and tick already
     * exist when autoStart calls start.
     */
    init {
        if (autoStart) start()
    }
}
