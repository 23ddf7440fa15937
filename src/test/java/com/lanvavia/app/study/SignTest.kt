/*
 * Drives the clock-in screens end to end against the test backend, then checks both the screen
 * text and what the backend or the local database stored. For timed modes, clockInScreen stages
 * the session by writing the server's study cache directly and moving the backend clock forward.
 * It then resumes through study management's "继续打卡" alert, and each test edits, confirms and reads
 * the result through confirm and completed. The daily tests instead go through the attitude and
 * method lists straight to the daily clock-in screen; the last one does this offline and checks
 * the local LitePal row.
 */
package com.lanvavia.app.study

import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.ui.activity.DailySignActivity
import com.lanvavia.app.ui.activity.GeneralSignActivity
import com.lanvavia.app.ui.activity.MentalHintActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.offline.model.DCGCSignDBEntity
import org.litepal.LitePal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Jobs 27–28: clocking in a timed session (course, self-study, group study, service) and the daily clock-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignTest : StudyTest() {

    /** A session of mode [type] timed for [seconds] on the server; study management then offers "继续打卡" (after [menu]). */
    private fun clockInScreen(navId: Int, type: Int, seconds: Int, menu: String? = null, fc: Int = 0): GeneralSignActivity {
        // Puts mode [type] on the timer page (pagetype 2), running (status 1) and counting up
        // (sort 1), with [fc] as its course type; the server starts timing the session here.
        send(Constant.SET_WCYX_CACHE, mapOf("wcyx_cache_type" to "$type", "wcyx_cache_type_fc" to "$fc",
            "wcyx_cache_pagetype" to "2", "wcyx_cache_status" to "1", "wcyx_cache_sort" to "1"))
        // Moving the backend clock forward makes the running session last [seconds]; the clock-in
        // then offers whole minutes, so 150 s shows 2 and 90 s shows 1.
        backend.clockShift += seconds
        // Status 3 ends the timing, and this is the state that study management answers with the
        // 继续打卡 alert.
        send(Constant.SET_WCYX_CACHE, mapOf("wcyx_cache_type" to "$type", "wcyx_cache_status" to "3"))
        val sm = openStudy(navId)
        // Some modes need a menu item picked before the alert can appear; for service it is 服务众人.
        menu?.let { tap(sm.binding.menuView, it) }
        assertTrue(passUntil { dialog(sm).contains("继续打卡") })
        tap(sm, "继续打卡")
        // The clock-in screen gets a second to fill in its minutes before it is returned.
        return (next(sm) as GeneralSignActivity).also { pass(1000) }
    }

    private fun confirm(sign: GeneralSignActivity) {
        sign.binding.tvConfirm.performClick()
        pass(1000)
    }

    /**
     * Waits up to 30 s for the completion view and then returns its text, which names the mode,
     * the count and, for timed modes, the minutes.
     */
    private fun completed(sign: GeneralSignActivity) =
        waitFor({ sign.binding.signComplete.tvComplete.isShown }, 30_000).let { sign.binding.signComplete.tvComplete.text.toString() }

    /** Job 27, self-study: the minutes are capped at the timed length; the clock-in is stored; "next" opens the mental hints. */
    @Test
    fun selfStudyClockInIsCappedAtTheTimedLength() {
        val user = signIn()
        val sign = clockInScreen(R.id.tvSelfStudy, 2, 150)
        // 150 timed seconds appear as 2 minutes.
        assertEquals("2", sign.binding.etDuration.text.toString())
        // Typing more than the timed minutes is refused with a toast, and the field falls back to
        // the cap.
        sign.binding.etDuration.setText("9")
        assertEquals("手动调整时间不能超过计时时长", ShadowToast.getTextOfLatestToast())
        assertEquals("2", sign.binding.etDuration.text.toString())
        confirm(sign)
        assertEquals("今日自修打卡累计+1次\n\n共2分钟", completed(sign))
        println("Screen: " + shown(sign.window.decorView) + "\nScreenshot: " + screenshot(sign, "clock-in").absolutePath)
        // Exactly one clock-in is stored: kind 2 (self-study) with 120 seconds, the 2 confirmed
        // minutes.
        assertEquals(listOf(2, 120), backend.clockIns(user.user_id.toInt()).single().let { listOf(it["kind"], it["seconds"]) })
        // Page type 3 marks the session as clocked in.
        assertTrue(cacheIs(2) { wcyx_cache_pagetype == 3 })
        sign.binding.signComplete.tvNext.performClick()
        pass(1000)
        assertTrue(next(sign) is MentalHintActivity)
    }

    /** Job 27 rules: zero minutes are refused; cancel asks, records nothing and clears the session. */
    @Test
    fun zeroMinutesAreRefusedAndCancelClearsTheSession() {
        val user = signIn()
        val sign = clockInScreen(R.id.tvSelfStudy, 2, 90)
        // Reset empties the duration, so the confirm that follows hits the zero check.
        sign.binding.tvReset.performClick()
        confirm(sign)
        assertEquals("持续时间不能为0", ShadowToast.getTextOfLatestToast())
        sign.binding.tvCancel.performClick()
        pass(1000)
        assertEquals("取消|确定|退出将结束流程且不记录数据\n是否确定退出？", dialog(sign))
        tap(sign, "确定")
        assertTrue(sign.isFinishing)
        assertTrue(backend.clockIns(user.user_id.toInt()).isEmpty())
        // Page type 0 is a cleared session, so nothing resumes the next time study management
        // opens.
        assertTrue(cacheIs(2) { wcyx_cache_pagetype == 0 })
    }

    /** Job 27, course: the clock-in carries the course type the session was timed for. */
    @Test
    fun courseClockInCarriesTheCourseType() {
        val user = signIn()
        // fc = 2 is the course type, and 90 s gives 1 minute.
        val sign = clockInScreen(R.id.tvCourse, 1, 90, fc = 2)
        confirm(sign)
        assertEquals("今日定课打卡累计+1次\n\n共1分钟", completed(sign))
        // The course type comes back as the string "2", next to kind 1 and 60 seconds.
        assertEquals(listOf(1, 60, "2"), backend.clockIns(user.user_id.toInt()).single().let { listOf(it["kind"], it["seconds"], it["wcyx_cache_type_fc"]) })
    }

    /** Job 27, group study: marked late. */
    @Test
    fun groupStudyClockInMarkedLate() {
        val user = signIn()
        val sign = clockInScreen(R.id.tvCommonStudy, 3, 90)
        assertTrue(sign.binding.rlGongXiu.isShown)
        sign.binding.tvLate.performClick()
        confirm(sign)
        assertTrue(completed(sign).startsWith("今日"))
        // The late tap is stored as user_allstudy_islate "1".
        assertEquals(listOf(3, "1"), backend.clockIns(user.user_id.toInt()).single().let { listOf(it["kind"], it["user_allstudy_islate"]) })
    }

    /** Job 27, service: an item must be picked from the bottom sheet; the note goes with it. */
    @Test
    fun serviceClockInNeedsAnItemFromTheSheet() {
        val user = signIn()
        val sign = clockInScreen(R.id.tvService, 4, 90, menu = "服务众人")
        // Confirming before a service item is picked is refused with a toast.
        confirm(sign)
        assertEquals("选择服务内容", ShadowToast.getTextOfLatestToast())
        sign.binding.tvContent.performClick()
        pass(1000)
        assertTrue(shown(sheet()).containsAll(listOf("家务劳动", "社区志愿", "陪伴家人")))
        tap(sheet(), "社区志愿")
        assertEquals("社区志愿", sign.binding.tvContent.text.toString())
        sign.binding.etContent.setText("打扫楼道")
        Thread.sleep(2000)
        confirm(sign)
        assertTrue(completed(sign).startsWith("今日服务众人打卡累计+1次"))
        // 社区志愿 is stored as service_id "2", together with the typed note.
        assertEquals(listOf(4, "2", "打扫楼道"), backend.clockIns(user.user_id.toInt()).single().let { listOf(it["kind"], it["service_id"], it["user_service_note"]) })
    }

    /** Job 28: daily mode, alone/together: after attitude and method, "clock in" stores the daily clock-in and shows the count. */
    @Test
    fun dailyAloneTogetherClockIn() {
        val user = signIn()
        val sm = openStudy(R.id.tvDaily)
        // The daily menu's alone/together item; its label holds a line break.
        tap(sm.binding.menuView, "独处\n共处")
        assertTrue(passUntil { sm.binding.whlMethod.isShown })
        pickAttitudeAndMethod(sm)
        // The daily clock-in follows directly from study management, with no timer in between.
        click(sm, R.id.tvGoCard)
        val daily = next(sm) as DailySignActivity
        assertTrue(waitFor({ daily.binding.signComplete.tvComplete.isShown }, 30_000))
        println("Screen: " + shown(daily.window.decorView) + "\nScreenshot: " + screenshot(daily, "daily").absolutePath)
        // Unlike the timed modes, this text has no "+" and no minutes.
        assertEquals("今日独处共处打卡累计1次", daily.binding.signComplete.tvComplete.text.toString())
        // Daily clock-ins are kind 7, and alone/together is user_daily_type "3".
        assertEquals(listOf(7, "3"), backend.clockIns(user.user_id.toInt()).single().let { listOf(it["kind"], it["user_daily_type"]) })
        assertTrue(cacheIs(7) { wcyx_cache_pagetype == 3 })
        daily.binding.signComplete.tvNext.performClick()
        pass(1000)
        assertTrue(next(daily) is MentalHintActivity)
    }

    /** Job 28 offline: the clock-in marks the local alone/together row signed, for upload later. */
    @Test
    fun dailyClockInOfflineSignsTheLocalRow() {
        signIn()
        // The app is started and closed once while still online; only then is the network dropped.
        next(start(SplashActivity::class.java))!!.also { pass(3000) }.finish()
        setOnline(false)
        val sm = openStudy(R.id.tvDaily)
        tap(sm.binding.menuView, "独处\n共处")
        pickAttitudeAndMethod(sm)
        click(sm, R.id.tvGoCard)
        assertTrue(next(sm) is DailySignActivity)
        // Offline, the test waits for exactly one local alone/together row whose completeData is
        // "1".
        assertTrue(waitFor({ LitePal.findAll(DCGCSignDBEntity::class.java).singleOrNull()?.completeData == "1" }, 30_000))
    }
}
