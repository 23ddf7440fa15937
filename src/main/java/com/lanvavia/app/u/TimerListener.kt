/*
 * Every method has an empty default body, so implementers override only the events they need.
 */
package com.lanvavia.app.u

/**
 * 计时器回调，都在主线程；initiative 为 true 表示计时到点自行结束
 */
interface TimerListener {
    fun onStart() {}
    fun onState(count: Int, state: TimerState) {}
    fun onPause() {}
    fun onContinue() {}
    fun onRunning(count: Int) {}
    fun onStop(initiative: Boolean, timerCount: Int) {}
}
