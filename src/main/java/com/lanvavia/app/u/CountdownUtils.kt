/*
 * Runs a countdown through TimerBuilder and forwards each tick both to an optional TimerImp
 * listener and to an optional lambda. createCountdown, or the duration constructor, must run
 * before onStart does anything. The listeners are read at every tick, so they can be set before or
 * after the countdown is created. It also formats a number of seconds as days, hours, minutes and
 * seconds.
 */
package com.lanvavia.app.u

import android.annotation.SuppressLint
import java.util.concurrent.TimeUnit

class CountdownUtils {

    private var timerBuilder: TimerBuilder? = null
    private var listener: TimerImp? = null
    private var runningListener: ((CountdownUtils, countdown: Int) -> Unit)? = null

    constructor()

    constructor(duration : Int) {
        createCountdown(duration)
    }

    //创建倒计时
    fun createCountdown(duration : Int){
        // A later call replaces the previous TimerBuilder without stopping the old one.
        timerBuilder = TimerBuilder(duration, false, 0,  object : TimerImp(){
            override fun onRunning(tick: Int) {
                listener?.onRunning(tick)
                runningListener?.let { it(this@CountdownUtils,tick) }
            }
        })
    }

    //设值UI
    fun onRunningText(action:  (CountdownUtils,countdown: Int) -> Unit) {
        runningListener = action
    }

    //设置监听
    fun setListener(listener: TimerImp) {
        this.listener = listener
    }

    //开始倒计时
    fun onStart(){
        // Does nothing if no countdown has been created.
        timerBuilder?.start()
    }

    //释放资源
    fun onStop(){
        timerBuilder?.stop()
        timerBuilder?.onRelease()
    }


    /**
     * 格式化时间
     */
    @SuppressLint("DefaultLocale")
    fun formatDHMTime(seconds: Long): String {
        val day = TimeUnit.SECONDS.toDays(seconds)
        // Taking the remainder keeps each unit within its range; for example, 90061 seconds is 1
        // day, 1 hour, 1 minute and 1 second.
        val hour = (TimeUnit.SECONDS.toHours(seconds) % 24)
        val minute = (TimeUnit.SECONDS.toMinutes(seconds) % 60)
        val second = (seconds % 60)
        var timeStr = String.format("%02d天：%02dh：%02dm：%02ds", day, hour, minute, second)
        // Days below 10 are printed without a leading zero, so 90061 gives "1天：01h：01m：01s".
        if (day < 10){
            timeStr = String.format("%d天：%02dh：%02dm：%02ds", day, hour, minute, second)
        }
        return timeStr
    }



}
