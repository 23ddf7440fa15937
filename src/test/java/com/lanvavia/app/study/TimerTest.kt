package com.lanvavia.app.study

import android.content.Context
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.offline.model.StudySignDBEntity
import com.lanvavia.app.ui.activity.GeneralSignActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.activity.StudyTimerActivity
import com.lanvavia.app.ui.activity.StudyTimerOfflineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.net.ServerSocket
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 25–26: the study timer, online and offline. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimerTest : StudyTest() {

    private fun openTimer(): StudyTimerActivity {
        val sm = openStudy(R.id.tvSelfStudy)
        pickAttitudeAndMethod(sm)
        click(sm, R.id.ivStart)
        return (next(sm) as StudyTimerActivity).also { pass(1000) }
    }

    /** Job 25: counts up; pause and continue are saved to the server; stopping after a minute opens the clock-in capped at it. */
    @Test
    fun countsUpPausesAndStopsIntoClockIn() {
        signIn()
        val timer = openTimer()
        timer.binding.timerView.startView.performClick()
        passSeconds(30)
        assertTrue(cacheIs(2) { listOf(wcyx_cache_pagetype, wcyx_cache_status, wcyx_cache_sort) == listOf(2, 1, 1) })
        Thread.sleep(2000) // the button takes one tap per 2 s of the wall clock
        timer.binding.timerView.startView.performClick()
        pass(3_000)
        assertTrue(shown(timer.binding.timerView).containsAll(listOf("暂停中", "点击继续")))
        assertTrue(cacheIs(2) { wcyx_cache_status == 2 })
        Thread.sleep(2000)
        timer.binding.timerView.startView.performClick()
        passSeconds(35)
        assertTrue(cacheIs(2) { wcyx_cache_status == 1 })
        println("Screen: " + shown(timer.window.decorView) + "\nScreenshot: " + screenshot(timer, "timer").absolutePath)
        click(timer, R.id.ivStop)
        assertEquals("取消|确定|确定结束吗?", dialog(timer))
        tap(timer, "确定")
        val sign = next(timer) as GeneralSignActivity
        pass(1000)
        assertTrue(cacheIs(2) { wcyx_cache_status == 3 })
        val timed = cache(2)
        assertTrue(timed.wcyx_cache_all_length >= 60)
        assertEquals("${(timed.wcyx_cache_all_length + 1) / 60}", sign.binding.etDuration.text.toString())
    }

    /** Job 25: a custom 1-minute countdown; at its end the phone vibrates and the clock-in opens. */
    @Test
    fun customCountdownEndsWithVibrationAndClockIn() {
        signIn()
        val timer = openTimer()
        click(timer, R.id.llChronometer)
        tap(timer, "确定")
        assertEquals("倒计时时长不能等于0", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val minutes = alert(timer)!!.findViewById<NumberPickerView>(R.id.pickerMinute)
        val row = minutes.height / 3f
        val t = SystemClock.uptimeMillis()
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 2 * row, 0))
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, row, 0))
        assertEquals(1, minutes.value)
        Thread.sleep(2000)
        tap(timer, "确定")
        assertEquals(listOf("00", "01", "00"), listOf(R.id.tvHours, R.id.tvMinutes, R.id.tvSeconds).map { timer.findViewById<android.widget.TextView>(it).text.toString() })
        timer.binding.timerView.startView.performClick()
        pass(1000)
        assertTrue(cacheIs(2) { listOf(wcyx_cache_sort, wcyx_cache_length) == listOf(2, 60) })
        passSeconds(60)
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertEquals(20L, shadowOf(vibrator).pattern.last())
        assertTrue(next(timer) is GeneralSignActivity)
    }

    /** Job 25 rules: a run under a minute isn't recorded (back to study management); back asks and clears the session. */
    @Test
    fun shortRunIsNotRecordedAndBackClearsTheSession() {
        signIn()
        var timer = openTimer()
        timer.binding.timerView.startView.performClick()
        passSeconds(10)
        click(timer, R.id.ivStop)
        assertEquals("取消|确定|持续时间不足一分钟无法记录\n是否确认结束？", dialog(timer))
        tap(timer, "确定")
        assertTrue(timer.isFinishing)
        assertTrue(cacheIs(2) { wcyx_cache_pagetype == 1 })
        val sm = openStudy(R.id.tvSelfStudy)
        tap(sm, "开始")
        timer = next(sm) as StudyTimerActivity
        pass(1000)
        timer.onBackPressedDispatcher.onBackPressed()
        pass(1000)
        assertEquals("取消|确定|退出将重新开始\n是否确认退出？", dialog(timer))
        tap(timer, "确定")
        assertTrue(timer.isFinishing)
        assertTrue(cacheIs(2) { wcyx_cache_pagetype == 0 })
    }

    /** Job 25: stop on a timer never started, then 取消: the timer stays stopped. */
    @Test
    fun cancelledStopLeavesAnIdleTimerStopped() {
        signIn()
        val timer = openTimer()
        click(timer, R.id.ivStop)
        assertEquals("取消|确定|持续时间不足一分钟无法记录\n是否确认结束？", dialog(timer))
        tap(timer, "取消")
        passSeconds(5)
        assertEquals(0, count(timer))
    }

    /** Job 25 error path: the session was reset elsewhere; coming back to the timer says so and closes it. */
    @Test
    fun sessionResetElsewhereClosesTheTimer() {
        val controller = timerLeftAndBack { send(Constant.CLEAR_WCYX_TIMELENGTH, mapOf("wcyx_cache_type" to "2")) }
        assertTrue(passUntil { dialog(controller.get()).contains("计时被重置，请重新开始") })
        tap(controller.get(), "确定")
        assertTrue(controller.get().isFinishing)
    }

    /** Job 25 error path: the backend can't be reached when the user comes back; after three tries the timer says so and closes. */
    @Test
    fun unreachableCacheClosesTheTimer() {
        val controller = timerLeftAndBack { Constant.STUDENT_BASE_URL = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/" }
        assertTrue(passUntil { dialog(controller.get()).contains("计时缓存刷新失败") })
        tap(controller.get(), "确定")
        assertTrue(controller.get().isFinishing)
    }

    /** Opens the timer from study management, leaves the app, runs [meanwhile], comes back. */
    private fun timerLeftAndBack(meanwhile: () -> Unit): ActivityController<StudyTimerActivity> {
        signIn()
        val sm = openStudy(R.id.tvSelfStudy)
        pickAttitudeAndMethod(sm)
        click(sm, R.id.ivStart)
        val controller = Robolectric.buildActivity(StudyTimerActivity::class.java, shadowOf(sm).nextStartedActivity).setup()
        pass(1000)
        controller.pause()
        meanwhile()
        controller.resume()
        return controller
    }

    /** Job 26 (and 27 offline): the timer keeps its state in the local sign row; stopping stores the length; the clock-in signs the row. */
    @Test
    fun offlineTimerKeepsStateInTheLocalRow() {
        signIn()
        next(start(SplashActivity::class.java))!!.also { pass(3000) }.finish()
        setOnline(false)
        val sm = openStudy(R.id.tvSelfStudy)
        pickAttitudeAndMethod(sm)
        click(sm, R.id.ivStart)
        val timer = next(sm) as StudyTimerOfflineActivity
        pass(3000)
        timer.binding.timerView.startView.performClick()
        passSeconds(40)
        Thread.sleep(2000)
        timer.binding.timerView.startView.performClick()
        val paused = count(timer)
        assertTrue(paused >= 40)
        fun row() = LitePal.findAll(StudySignDBEntity::class.java).last()
        assertTrue(waitFor({ row().timerStatus == 2 }))
        assertEquals(listOf(1, paused), listOf(row().timerSort, row().time_length.toInt()))
        Thread.sleep(2000)
        timer.binding.timerView.startView.performClick()
        passSeconds(30)
        click(timer, R.id.ivStop)
        tap(timer, "确定")
        val sign = next(timer) as GeneralSignActivity
        assertTrue(waitFor({ row().time_length.toInt() >= paused + 30 }, 30_000))
        pass(1000)
        val minutes = row().time_length.toInt() / 60
        assertEquals("$minutes", sign.binding.etDuration.text.toString())
        sign.binding.tvConfirm.performClick()
        pass(1000)
        assertTrue(waitFor({ row().completeData == "1" }, 30_000))
        assertEquals(minutes * 60, row().time_length.toInt())
    }

    /** The seconds the timer shows. */
    private fun count(timer: android.app.Activity) =
        listOf(R.id.tvHours, R.id.tvMinutes, R.id.tvSeconds).map { timer.findViewById<android.widget.TextView>(it).text.toString().toInt() }
            .let { (h, m, s) -> h * 3600 + m * 60 + s }
}
