/*
 * Drives the statistics cards of the person model screen against records sent just before the
 * screen opens. Each test signs in a new user, sends clock-ins or journal entries with send,
 * starts PersonModelActivity, and reads the CourseView, SelfStudyView, CommStudyView, ServiceView
 * or DailyView card it holds. The backs of the cards are reached through their more or record
 * links, and detail dialogs through a row or a voice button. Voice playback is confirmed through
 * MusicPlayerManager. The last test follows a diary card from its details to the gallery and
 * checks the stored bytes.
 */
package com.lanvavia.app.model

import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.lanvavia.app.AppTest
import com.lanvavia.app.R
import com.lanvavia.app.ui.activity.PersonModelActivity
import com.lanvavia.app.ui.view.alert.AlertDiaryDetailsView
import com.lanvavia.app.ui.view.alert.AlertServiceLita
import com.lanvavia.app.ui.view.person.wcyx.CommStudyView
import com.lanvavia.app.ui.view.person.wcyx.CourseView
import com.lanvavia.app.ui.view.person.wcyx.DailyView
import com.lanvavia.app.ui.view.person.wcyx.SelfStudyView
import com.lanvavia.app.ui.view.person.wcyx.ServiceView
import com.lanvavia.app.library.music.MusicPlayerManager
import com.lanvavia.app.ui.view.AudioWaveImageView
import android.net.Uri
import android.provider.MediaStore
import com.lanvavia.app.ui.view.alert.AlertPreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 41-44: the behaviour statistics of the person model's second tab, from the user's records. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BehaviorTest : AppTest() {
    /**
     * Seconds since the epoch as text, read anew on each use, so every record is stamped at the
     * moment it is sent.
     */
    private val now get() = (System.currentTimeMillis() / 1000).toString()
    /**
     * Today's day of the month without a leading zero, for example "7", used as the key of today's
     * calendar cell.
     */
    private val day get() = java.time.LocalDate.now().dayOfMonth.toString()

    /**
     * Starts the screen afresh for each test and calls pass(3000) before any card is read.
     */
    private fun openModel(): PersonModelActivity = start(PersonModelActivity::class.java).also { pass(3000) }

    /**
     * True only if a player whose path is exactly this URL is also playing; a loaded but paused
     * player does not count.
     */
    private fun playing(url: String) = MusicPlayerManager.findPlayer { it.path == url && it.isPlaying() } != null
    private fun TextView.str() = text.toString()
    /**
     * Bar heights of the first data set in chart order; the tests expect last() to hold the bar
     * for the current period.
     */
    private fun BarChart.bars() = data.getDataSetByIndex(0).values.map { it.y }

    /** Job 41: a course clock-in shows in the week count, the calendar and the twelve-week and twelve-month bars. */
    @Test
    fun courseStatistics() {
        signIn()
        // This one course clock-in, stamped now, is the only course record, so every course figure
        // below comes from it.
        send("fixedCourseClockIn", mapOf("user_selfstudy_time" to now, "user_fixedcourse_length" to "1200", "wcyx_cache_type_fc" to "1", "study_id" to "1"))
        val course = openModel().all<CourseView>().single()
        // A single clock-in this week reads as 1 of 7.
        assertEquals("1 / 7", course.binding.tvCourseCount.str())
        // The calendar marks today, the day with a course, as done (已完成) and the month's other days as not done.
        val marks = course.binding.rvCalendar.all<TextView>().filter { it.id == R.id.tvNumber }.associate { cell ->
            cell.str() to (cell.parent as android.view.View).findViewById<android.view.View>(R.id.flLayout).background?.let { shadowOf(it).createdFromResId }
        }
        // marks maps each calendar cell's text to the resource its flLayout background was built
        // from, or null when it has none; today must carry the done background.
        assertEquals(R.drawable.bg_calendar_true, marks[day])
        // On the 1st, day 1 is today itself, so the not-done check runs only on other days.
        if (day != "1") assertEquals(R.drawable.bg_calendar_false, marks["1"])
        // Switches the chart to twelve weeks; the last bar, this week, counts the one clock-in.
        course.binding.tvMoreCourse.performClick()
        pass(500)
        assertEquals(12, course.binding.bcData.bars().size)
        assertEquals(1f, course.binding.bcData.bars().last())
        // The month toggle relabels the range as this month, and the last of its bars again holds
        // 1.
        course.binding.tvMonth.performClick()
        pass(500)
        assertEquals("(本月)", course.binding.tvType.str())
        assertEquals(1f, course.binding.bcData.bars().last())
    }

    /** Job 42: self-study minutes against the week's standard, and the group-study count. */
    @Test
    fun selfAndGroupStudyStatistics() {
        signIn()
        // The 1800 sent here reads back as 30 minutes below, so the length is given in seconds.
        send("selfStudyClockIn", mapOf("user_selfstudy_time" to now, "user_selfstudy_length" to "1800", "study_id" to "2"))
        send("allStudyClockIn", mapOf("user_selfstudy_time" to now, "user_allstudy_length" to "600", "user_allstudy_islate" to "0", "study_id" to "3"))
        val page = openModel()
        val self = page.all<SelfStudyView>().single()
        // 30 minutes studied against the 280 the card shows as the week's standard.
        assertEquals("30/280分钟", self.binding.tvCurrentTime.str())
        // Only some point of the line must sit at 30; the day it falls on is not checked.
        assertTrue(self.binding.lcCourse.data.getDataSetByIndex(0).values.any { it.y == 30f })
        // The single group-study clock-in makes the class count 1.
        assertEquals("1", page.all<CommStudyView>().single().binding.tvClassState.str())
    }

    /** Job 43: service counts, the service records and a past weekly journal opened in detail with its voice playing. */
    @Test
    fun serviceRecordsAndJournal() {
        playableAudio()
        signIn()
        send("serviceClockIn", mapOf("user_selfstudy_time" to now, "user_service_length" to "900", "service_id" to "2", "user_service_note" to "打扫楼道", "study_id" to "4"))
        // The journal's audio_url is relative; the URL checked later is the backend's /media/ path
        // with it appended.
        send("setWeekLitaLog", mapOf("element_ids" to "301", "method_ids" to "1", "study_object1" to "同事", "lita_week_intro" to "帮同事分担",
            "lita_week_log_audio" to """[{"audio_url":"release/litaweek_audio/w1.mp3","audio_long":2}]"""))
        val page = openModel()
        val service = page.all<ServiceView>().single()
        assertEquals("1", service.binding.tvServiceCount.str())
        assertEquals("1", service.binding.tvLtCount.str())
        // the records are on the card's back
        service.binding.tvServiceRecord.performClick()
        pass(1500)
        val records = service.binding.rvServiceList.all<TextView>().map { it.str() }
        // Both the service's label and the note sent with the clock-in must appear among the
        // record rows.
        assertTrue(records.toString(), "社区志愿" in records && "打扫楼道" in records)
        // Tapping the journal's voice row opens the AlertServiceLita details instead of playing at
        // once.
        service.binding.sLitaView.binding.audioView.performClick()
        pass(300)
        val details = page.shown<AlertServiceLita>().single()
        assertTrue("帮同事分担" in details.all<TextView>().map { it.str() })
        // Playback starts from the wave inside the dialog's own journal view.
        val wave = details.aBinding.serviceView.binding.liTaView.binding.audioView.binding.ivWave
        wave.performClick()
        pass(500)
        val url = "http://127.0.0.1:$port/media/release/litaweek_audio/w1.mp3"
        assertTrue(playing(url))
    }

    /** Job 44: the week's daily-life totals, today's diary events, and an event opened in detail with its voice playing. */
    @Test
    fun dailyDiaryCalendar() {
        playableAudio()
        signIn()
        // A daily clock-in, counted below as one.
        send("dailyClockIn", mapOf("user_daily_time" to now, "user_daily_type" to "3", "study_id" to "5"))
        // One event of 20 minutes, 10 of them mindful: the card totals read 20 and 10, and its row
        // reads 正念 10/20 分钟.
        send("setTodayZhengnianLog", mapOf("element_ids" to "101", "event_content" to
            """[{"study_event_id":1,"study_event_name":"早餐","study_event_intro":"用心吃一顿早餐","study_event_length":20,"study_event_xzlength":10,"audio_url":"release/zhengnian_audio/e1.mp3","audio_long":3}]"""))
        val page = openModel()
        val daily = page.all<DailyView>().single()
        assertEquals("1", daily.binding.tvAloneNumber.str())
        assertEquals("20 分钟", daily.binding.tvDuration.str())
        assertEquals("10 分钟", daily.binding.tvZnLength.str())
        // the day's events are on the card's back, under "更多"
        daily.binding.tvMore.performClick()
        pass(1500)
        val events = daily.binding.rvEvents.all<TextView>().map { it.str() }
        assertTrue(events.toString(), "早餐" in events && "正念 10/20 分钟" in events)
        // The first row of the event list opens the details dialog for that event.
        daily.binding.rvEvents.builder.recyclerView.getChildAt(0).performClick()
        pass(300)
        val details = page.shown<AlertDiaryDetailsView>().single()
        assertTrue("用心吃一顿早餐" in details.all<TextView>().map { it.str() })
        // Exactly one voice wave is expected, the one built from the event's audio_url.
        details.aBinding.rvEvents.all<AudioWaveImageView>().single().performClick()
        pass(500)
        assertTrue(playing("http://127.0.0.1:$port/media/release/zhengnian_audio/e1.mp3"))
    }

    /** Job 45: a two-event diary card saved as an image from the details' save button: rendered, stored in the gallery, "保存成功". */
    @Test
    fun diaryCardSavedAsImage() {
        signIn()
        // Two events of 30/30 and 10/15 minutes and no audio, so only the image path is exercised.
        send("setTodayZhengnianLog", mapOf("element_ids" to "101", "event_content" to
            """[{"study_event_id":2,"study_event_name":"散步","study_event_intro":"专注每一步","study_event_length":30,"study_event_xzlength":30},""" +
            """{"study_event_id":3,"study_event_name":"洗碗","study_event_intro":"感受水温","study_event_length":15,"study_event_xzlength":10}]"""))
        val page = openModel()
        val daily = page.all<DailyView>().single()
        daily.binding.tvMore.performClick()
        pass(1500)
        daily.binding.rvEvents.builder.recyclerView.getChildAt(0).performClick()
        pass(300)
        // The details' save button opens AlertPreview with the rendered card; nothing is stored
        // yet.
        page.shown<AlertDiaryDetailsView>().single().aBinding.btZnSave.binding.tvButton.performClick()
        pass(300)
        val gallery = java.io.ByteArrayOutputStream()  // the first image the gallery takes
        // Registered before the preview's save, so whatever the app writes to the first gallery
        // row lands in gallery.
        shadowOf(page.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery)
        val preview = page.shown<AlertPreview>().single()
        val card = preview.aBinding.ivDiary.drawable
        assertNotNull(card)
        // the card holds both events and is at least 16:9
        val cardEvents = page.shown<AlertDiaryDetailsView>().single().aBinding.dailyView.binding.rvEventsPre.all<TextView>().map { it.str() }
        assertTrue(cardEvents.toString(), "散步" in cardEvents && "洗碗" in cardEvents)
        // Integer check: a card 1080 wide needs a height of at least 1080 * 16 / 9 = 1920.
        assertTrue("${card.intrinsicWidth}x${card.intrinsicHeight}", card.intrinsicHeight >= card.intrinsicWidth * 16 / 9)
        preview.aBinding.btSave.binding.tvButton.performClick()
        // The save must end with 保存成功 shown on the page within the wait.
        assertTrue(pass(2000) { "保存成功" in texts(page) })
        // Exactly one insert into the external images table is allowed, and its display name must
        // end in .jpg.
        val saved = shadowOf(page.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertTrue(saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpg"))
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the bytes written form a JPEG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), gallery.toByteArray().take(2))
    }
}
