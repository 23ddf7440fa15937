/*
 * Drives the rest-schedule screens under Robolectric and checks each step twice: against what the
 * screens show or toast, and against what the server returns afterwards through call and itemsOn.
 * Most tests sign in and some seed items or templates on the server first. They then open
 * MyRestActivity and tap through its dialogs. Start times are compared as epoch seconds built by
 * at(hour) for today in the system zone, so a saved item must start exactly on the hour the test
 * expects.
 */
package com.lanvavia.app.rest

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import com.haibin.calendarview.MonthView
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.MyRestActivity
import com.lanvavia.app.ui.activity.RestCalendarActivity
import com.lanvavia.app.ui.activity.RestIntroActivity
import com.lanvavia.app.ui.activity.ScheduleListActivity
import com.lanvavia.app.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Jobs 58–61: the rest-schedule intro, the week view and date picking, adding, editing and deleting items. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class RestTest : RestScreenTest() {

    /**
     * Seeds an item straight through SET_WORK_REST without any screen. The default type 2 matches
     * what the study option saves in job60, and the default length of 60 matches a one-hour pick.
     * Length is counted in minutes, as job61's two-hour edit reading back 120 shows.
     */
    private fun addOnServer(hour: Int, length: Int = 60, type: Int = 2) = call<WorkRestEntity>(Constant.SET_WORK_REST,
        "workrest_starttime" to "${at(hour)}", "workrest_length" to "$length", "workrest_type" to "$type", "workrest_alert" to "-1", "workrest_note" to "")

    @Test
    fun job58_introOnFirstVisitThenStraightToSchedule() {
        // On the first visit the calendar icon leads to the intro, whose button opens the schedule
        // with from="intro" and finishes the intro.
        signIn()
        val main = next(start(SplashActivity::class.java)) as MainActivity
        tap(main, R.id.ivCalendar)
        val intro = next(main) as RestIntroActivity
        tap(intro, "设置作息")
        val rest = next(intro) as MyRestActivity
        assertEquals("intro", rest.intent.getStringExtra("from"))
        assertTrue(intro.isFinishing)
        pause()
        // The same home screen's icon must now skip the intro and open the schedule directly with
        // from="main", so the app has to remember that the intro was passed.
        tap(main, R.id.ivCalendar)
        val again = next(main)
        assertTrue("opened $again", again is MyRestActivity)
        assertEquals("main", again!!.intent.getStringExtra("from"))
    }

    @Test
    fun job59_weekScheduleAndDatePicking() {
        // The 08:00 item seeded here is what the week view must show, both on entry and again
        // after returning to today.
        signIn()
        addOnServer(8)
        // The page guide shows on the first visit only.
        val visit1 = openRest(guide = true)
        assertTrue(shown(visit1).contains("作息功能说明"))
        visit1.finish()
        // The guide is not pre-marked on either visit, so its absence here shows that the first
        // visit stored it as seen.
        val rest = openRest(guide = true)
        assertFalse(shown(rest).contains("作息功能说明"))
        assertTrue(waitFor({ texts(rest).contains("08:00") }))
        // The title on entry is zero-padded (MM), while the title checked after a pick uses the
        // plain month number; the two differ in months 1–9.
        val month = DateTimeFormatter.ofPattern("yyyy年MM月")
        assertEquals(today.format(month), texts(rest).first { it.endsWith("月") })
        // The month title opens the calendar; a tapped day comes back and its week is loaded.
        tap(rest, R.id.tvMonth)
        val calendar = next(rest) as RestCalendarActivity
        val view = find<MonthView>(calendar.window.decorView).first()
        // The month view goes through one drawing pass into an offscreen bitmap before it gets the
        // touch.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        val first = today.withDayOfMonth(1)
        // The grid starts on Sunday: dayOfWeek % 7 gives day 1's column (Sunday 0 … Saturday 6),
        // and day 15 lies 14 cells later. For a month starting on a Wednesday, cell = 3 + 14 = 17,
        // which is column 3 of row 2.
        val cell = first.dayOfWeek.value % 7 + 14
        val w = view.width / 7f
        val h = view.height / ((first.dayOfWeek.value % 7 + first.lengthOfMonth() + 6) / 7f)
        // Only an ACTION_UP is dispatched, aimed at the middle of the cell's column, two and a
        // half row heights down.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (cell % 7 + 0.5f) * w, (cell / 7 + 0.5f) * h, 0))
        assertTrue(calendar.isFinishing)
        val picked = shadowOf(calendar).resultIntent
        assertEquals(15, picked.getIntExtra("day", 0))
        // Robolectric hands the calendar's result code and intent back to the schedule screen as
        // if the calendar had returned normally.
        shadowOf(rest).receiveResult(Intent(rest, RestCalendarActivity::class.java), shadowOf(calendar).resultCode, picked)
        settle()
        assertTrue(waitFor({ texts(rest).contains("${today.year}年${today.monthValue}月") && texts(rest).contains("15") }))
        rest.binding.tvToday.performClick() // the bar's "today", not the week row's label
        settle()
        assertTrue(waitFor({ texts(rest).contains(today.format(month)) && texts(rest).contains("08:00") }))
    }

    /** checkPush asks once for the notification permission; "cancel" is remembered. */
    @Test
    fun notificationPromptAsksOnce() {
        signIn()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        shadowOf(manager).setNotificationsEnabled(false)
        // Notifications are switched off before the first open, so the reminder-permission prompt
        // appears.
        val rest = openRest()
        assertTrue(shown(rest).contains("请开启作息提醒权限。"))
        tap(rest, R.id.ivClose)
        assertFalse(shown(rest).contains("请开启作息提醒权限。"))
        // A fresh MyRestActivity no longer shows the prompt, so closing it once is remembered.
        assertFalse(shown(openRest()).contains("请开启作息提醒权限。"))
    }

    @Test
    fun job60_addRestItem() {
        signIn()
        val rest = openRest()
        // The top-right button opens the add menu, and the study option opens its settings dialog.
        tap(rest, R.id.ivRight)
        tap(rest, "学习作息")
        assertTrue(shown(rest).contains("学习作息设置"))
        pickHours(rest, 1)
        tap(rest, R.id.tvSure)
        assertTrue(waitFor({ toast() == "添加成功" }))
        val item = itemsOn().single()
        // Type and length are converted to Long so they compare in one list with the epoch seconds
        // of at(6), the start the dialog saves without a time pick.
        assertEquals(listOf(2L, 60L, at(6)), listOf(item.workrest_type.toLong(), item.workrest_length.toLong(), item.workrest_starttime))
        assertTrue(waitFor({ texts(rest).contains("06:00") }))
    }

    /** Service items need a service and every item a length; an item overlapping one of the day is refused. */
    @Test
    fun addChecksServiceLengthAndOverlap() {
        signIn()
        // The seeded 06:00–07:00 item is the one a new item at the dialog's 06:00 start collides
        // with.
        addOnServer(6)
        val rest = openRest()
        tap(rest, R.id.ivRight)
        tap(rest, "服务作息")
        assertTrue(shown(rest).contains("服务大众作息设置"))
        tap(rest, R.id.tvSure)
        assertEquals("请选择服务类型", toast())
        tap(rest, R.id.tvSelect)
        tap(rest, "社区志愿")
        pause()
        tap(rest, R.id.tvSure)
        assertEquals("请选择持续时间", toast())
        // Two hours from 06:00 would cover the seeded hour, so this save must be refused as a
        // conflict.
        pickHours(rest, 2)
        pause()
        tap(rest, R.id.tvSure)
        assertEquals("作息时间冲突,请调整时间", toast())
        // Dragging the hour picker up three rows moves the start from 06 to 09, which clears the
        // seeded item; the saved type-3 item at at(9) confirms it.
        drag(rest, R.id.npHour, 3)
        pause()
        tap(rest, R.id.tvSure)
        assertTrue(waitFor({ toast() == "添加成功" }))
        assertEquals(listOf(2 to at(6), 3 to at(9)), itemsOn().map { it.workrest_type to it.workrest_starttime })
    }

    @Test
    fun job61_editThenDeleteItem() {
        signIn()
        // The seeded item's id is kept to prove that editing updates that item rather than adding
        // a new one.
        val id = addOnServer(8).first.workrest_id
        val rest = openRest()
        waitFor({ texts(rest).contains("08:00") })
        // Tapping the item opens its detail; "settings" reopens the time dialog with its values.
        tap(rest, "08:00")
        assertTrue(shown(rest).contains("08:00-09:00"))
        tap(rest, R.id.tvSetting)
        pickHours(rest, 2)
        tap(rest, R.id.tvSure)
        assertTrue(waitFor({ toast() == "修改成功" }))
        assertEquals(listOf(Triple(id, at(8), 120)), itemsOn().map { Triple(it.workrest_id, it.workrest_starttime, it.workrest_length) })
        // A template saved as working hours (rw_type 2) adds a weekly share item (type 5) an hour into it:
        // the cell opens ScheduleListActivity with both, whose delete asks MyRestActivity to confirm.
        val share = itemsOn().single().workrest_time + 3600
        val day = today.dayOfWeek.value
        // rw_content is a JSON array of seven day arrays, Monday first; only today's slot holds
        // the share item. On a Wednesday (day 3) it reads [[],[],[{…}],[],[],[],[]].
        call<WorkRestEntity>(Constant.SET_WORK_REST_TEMPLATE, "rw_type" to "2", "rw_name" to "上班", "rw_content" to (1..7).joinToString(",", "[", "]") {
            if (it == day) """[{"workrest_time":$share,"workrest_length":60,"workrest_type":5,"workrest_weeks":"$day","workrest_alert":-1}]""" else "[]" })
        rest.binding.tvToday.performClick() // the bar's "today", not the week row's label
        settle()
        // The template's weekly item is marked isRepeat once it reaches the view, so this waits
        // for the template to show.
        assertTrue(waitFor({ rest.binding.svContent.list.any { it.isRepeat } }))
        // 09:00 now falls inside the edited 08:00–10:00 item, so the cell holds both items and
        // opens the list screen.
        tap(rest, Instant.ofEpochSecond(share).atZone(ZoneId.systemDefault()).toLocalTime().toString())
        val list = next(rest) as ScheduleListActivity
        assertTrue(shown(list).containsAll(listOf("自修", "共修", "每周")))
        tap(list, R.id.ivDel)  // the last row: the study item
        assertTrue(shown(rest).contains("是否删除作息?"))
        tap(rest, "确定")
        assertTrue(waitFor({ toast() == "删除成功" }))
        // Only the template's type-5 item remains after the study item is deleted.
        assertEquals(listOf(5), itemsOn().map { it.workrest_type })
        assertTrue(waitFor({ texts(rest).none { it == "08:00" } }))
    }
}
