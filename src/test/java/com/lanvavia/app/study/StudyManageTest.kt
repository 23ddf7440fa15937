package com.lanvavia.app.study

import android.view.View
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.model.SincereEntity
import com.lanvavia.app.ui.activity.GeneralSignActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.activity.StudyTimerActivity
import com.lanvavia.app.ui.activity.StudyTimerOfflineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Jobs 22–24: study management, resuming an interrupted session, making up yesterday's clock-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudyManageTest : StudyTest() {

    /** Job 22: self-study from home; the guide first, then attitude and method; the server keeps the picks; "start" opens the timer. */
    @Test
    fun selfStudyPicksAttitudeAndMethodThenStarts() {
        val user = signIn()
        val sm = openStudy(R.id.tvSelfStudy, guide = null)
        assertTrue(shown(sm.window.decorView).contains("学习管理功能说明"))
        closeGuide(sm)
        pass(2000)
        assertEquals("自修", sm.binding.titleBar.title)
        sm.binding.whlAttitude.binding.tvComplete.performClick()
        assertEquals("至少选择一项", ShadowToast.getTextOfLatestToast())
        pickAttitudeAndMethod(sm)
        println("Screen: " + shown(sm.window.decorView).take(12) + "\nScreenshot: " + screenshot(sm, "study-manage").absolutePath)
        assertTrue(sm.binding.ivStart.isShown)
        assertTrue(cacheIs(2) { wcyx_cache_pagetype == 1 })
        val log = backend.studyLogs(user.user_id.toInt()).single()
        assertEquals("2", log["type"])
        assertEquals(2, log["content"]!!.split(",").size)
        click(sm, R.id.ivStart)
        assertTrue(next(sm) is StudyTimerActivity)
    }

    /** Job 22, course mode: the course-type menu; an item whose stage the user hasn't reached is locked. */
    @Test
    fun courseTypeNotYetReachedIsLocked() {
        signIn()
        val sm = openStudy(R.id.tvCourse)
        assertEquals(listOf("晨读", "晚课", "静坐"), shown(sm.binding.menuView))
        tap(sm.binding.menuView, "静坐")
        assertEquals("定课-静坐", sm.binding.titleBar.title)
        views(sm.binding.whlAttitude).first { it.tag is SincereEntity }.performClick()
        pass(500)
        assertTrue(dialog(sm).contains("学习阶段未到修习此项目"))
        tap(sm, "返回首页")
        assertTrue(sm.isFinishing)
    }

    /** Job 23: after study management, coming back offers "start"; "重新学习管理" clears the session for a new study id. */
    @Test
    fun interruptedSessionCanBeRestarted() {
        signIn()
        pickAttitudeAndMethod(openStudy(R.id.tvSelfStudy).also { it.finish() })
        val studyId = cache(2).wcyx_cache_studyid
        val sm = openStudy(R.id.tvSelfStudy)
        assertTrue(passUntil { dialog(sm).isNotEmpty() })
        assertEquals("重新学习管理|开始|您已经进行过学习管理了\n是否开始自修？", dialog(sm))
        tap(sm, "重新学习管理")
        assertTrue(cacheIs(2) { wcyx_cache_pagetype == 0 })
        assertNotEquals(studyId, cache(2).wcyx_cache_studyid)
        assertEquals("", dialog(sm))
    }

    /** Job 23: a timed session that ended before its clock-in resumes at the clock-in with the timed minutes. */
    @Test
    fun endedTimerResumesAtClockIn() {
        signIn()
        for (status in listOf("1", "3")) {
            send(Constant.SET_WCYX_CACHE, mapOf("wcyx_cache_type" to "2", "wcyx_cache_pagetype" to "2", "wcyx_cache_status" to status, "wcyx_cache_sort" to "1"))
            backend.clockShift += 150
        }
        val sm = openStudy(R.id.tvSelfStudy)
        assertTrue(passUntil { dialog(sm).isNotEmpty() })
        assertEquals("重新学习管理|继续打卡|上次自修计时结束\n是否继续打卡？", dialog(sm))
        tap(sm, "继续打卡")
        val sign = next(sm) as GeneralSignActivity
        assertEquals(2, sign.intent.getIntExtra("minutes", -1))
        pass(1000)
        assertEquals("2", sign.binding.etDuration.text.toString())
        assertTrue(sm.isFinishing)
    }

    /** Job 23 offline: a session left after study management is found in the local breakpoint and resumed at the offline timer. */
    @Test
    fun offlineBreakpointResumesTimer() {
        signIn()
        next(start(SplashActivity::class.java))!!.also { pass(3000) }.finish()
        setOnline(false)
        val sm = openStudy(R.id.tvSelfStudy, home = SplashActivity::class.java)
        assertTrue(UserManager.isOfflineMode)
        pickAttitudeAndMethod(sm)
        click(sm, R.id.ivStart)
        next(sm)!!.finish()
        sm.finish()
        val again = openStudy(R.id.tvSelfStudy, home = SplashActivity::class.java)
        assertTrue(passUntil { dialog(again).isNotEmpty() })
        assertEquals("重新修学管理|开始|您已经进行过修学管理了\n是否开始自修？", dialog(again))
        tap(again, "开始")
        assertTrue(next(again) is StudyTimerOfflineActivity)
    }

    /** Job 24: yesterday's self-study clock-in is missing; the user makes it up. */
    @Test
    fun missedClockInIsMadeUp() {
        val user = signIn()
        val threeDaysAgo = System.currentTimeMillis() / 1000 - 3 * 86400
        send(Constant.SELF_STUDY_CLOCK_IN, mapOf("user_selfstudy_time" to "$threeDaysAgo", "user_selfstudy_length" to "600", "study_id" to "1"))
        val sm = openStudy(R.id.tvSelfStudy)
        assertTrue(passUntil { dialog(sm).isNotEmpty() })
        assertEquals("否|是|昨天没有打卡成功，是否需要补打卡？", dialog(sm))
        tap(sm, "是")
        assertEquals("补打卡成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, backend.clockIns(user.user_id.toInt()).count { it["bu"] == "1" })
        sm.finish()
        assertEquals("", dialog(openStudy(R.id.tvSelfStudy)))
    }
}
