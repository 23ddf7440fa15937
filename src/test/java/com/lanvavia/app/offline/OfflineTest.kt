/*
 * Drives the app on Robolectric against the test server to check what it stores for offline use,
 * how it records a session offline and how it uploads offline rows at the next online start. Each
 * test signs in, sets server state with send or saves LitePal rows directly, then starts the app
 * through the splash screen with home() and polls the tables with pass until the expected rows
 * appear. Tests that switch the network off with setOnline(false) do so before home(), so the
 * start takes its offline branch.
 */
package com.lanvavia.app.offline

import android.view.View
import com.lanvavia.app.AppTest
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.model.AudioDBEntity
import com.lanvavia.app.model.CourseTypeEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.pass
import com.lanvavia.app.model.send
import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.offline.model.CourseResDBEntity
import com.lanvavia.app.offline.model.DiaryDBEntity
import com.lanvavia.app.offline.model.ServiceDBEntity
import com.lanvavia.app.offline.model.StudySignDBEntity
import com.lanvavia.app.offline.model.ZNRJSignDBEntity
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.activity.StudyManageActivity
import com.lanvavia.app.ui.activity.StudyTimerOfflineActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.LocalDate

/** Jobs 64-66: data kept for offline use, offline session records, and their upload once back online. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineTest : AppTest() {
    /**
     * Epoch seconds as a string, read afresh each time; completed rows take it as their dakatime.
     */
    private val now get() = (System.currentTimeMillis() / 1000).toString()

    /**
     * Throws ClassCastException if the splash screen leads anywhere but the home screen.
     */
    private fun home(): MainActivity = next(start(SplashActivity::class.java)) as MainActivity

    /**
     * Reads every row of T's LitePal table, so each call sees the database as it is at that
     * moment.
     */
    private inline fun <reified T> rows(): List<T> = LitePal.findAll(T::class.java)

    /** Job 64: an online start stores today's diary, the weekly journal, their audio, the mind prompts and the course types. */
    @Test
    fun onlineStartStoresOfflineData() {
        signIn()
        // The event's audio_url is a server path, so the start has to download the file; it is one
        // of the two audio rows expected below.
        send("setTodayZhengnianLog", mapOf("element_ids" to "101", "event_content" to
            """[{"study_event_id":1,"study_event_name":"早餐","study_event_intro":"用心吃一顿早餐","study_event_length":20,"study_event_xzlength":10,"audio_url":"release/zhengnian_audio/e1.mp3","audio_long":3}]"""))
        // The journal's single audio item gives the second of the two expected AudioDBEntity rows.
        send("setWeekLitaLog", mapOf("element_ids" to "301", "method_ids" to "1", "study_object1" to "同事", "lita_week_intro" to "帮同事分担",
            "lita_week_log_audio" to """[{"audio_url":"release/litaweek_audio/w1.mp3","audio_long":2}]"""))
        home()
        // Polls for up to 8000 ms until every table is filled: 3 course types, and 2 audio rows,
        // one from each log sent above.
        assertTrue(pass(8000) { rows<CourseTypeEntity>().size == 3 && rows<AudioDBEntity>().size == 2 && rows<DiaryDBEntity>().isNotEmpty()
            && rows<ServiceDBEntity>().isNotEmpty() && rows<CourseResDBEntity>().any { it.promptList.isNotEmpty() } })
        // Maps each audio row's server path to the local file it was saved as.
        val audio = rows<AudioDBEntity>().associate { it.audioUrl to File(it.filePath) }
        assertEquals(setOf("release/zhengnian_audio/e1.mp3", "release/litaweek_audio/w1.mp3"), audio.keys)
        // Each download must be a non-empty file lying directly in ROOT_AUDIO_PATH.
        audio.values.forEach { assertTrue(it.isFile && it.length() > 0 && it.parentFile == ConstantsResources.ROOT_AUDIO_PATH) }
        assertTrue(rows<DiaryDBEntity>().single().eventEvent.contains("早餐"))
        // This test never sends "社区志愿", so it has to come from the server's service data.
        rows<ServiceDBEntity>().single().run { assertTrue(litaLog.contains("帮同事分担") && serviceList.contains("社区志愿")) }
        assertTrue(rows<CourseResDBEntity>().single().promptList.contains("mind_prompt_title"))
    }

    /** Job 64's other branch: a signed-in user without network gets the offline home, which downloads nothing. */
    @Test
    fun offlineStartHidesOnlinePartsAndDownloadsNothing() {
        signIn()
        // Switched off before the start, so the splash screen takes the offline branch.
        setOnline(false)
        val main = home()
        // Waits 2000 ms with no condition, so any download the start made would have had time to
        // land.
        pass(2000)
        listOf(main.binding.ivCalendar, main.binding.ivUser, main.binding.ivModel).forEach { assertEquals(View.GONE, it.visibility) }
        assertTrue(rows<CourseTypeEntity>().isEmpty() && rows<DiaryDBEntity>().isEmpty())
    }

    /** Job 65: offline, a self-study session started from the home menu is kept as a sign row under a fresh temporary id. */
    @Test
    fun offlineSessionIsRecorded() {
        signIn()
        setOnline(false)
        val main = home()
        main.binding.navigationView.binding.tvSelfStudy.performClick()
        val manage = next(main) as StudyManageActivity
        // Mode 2 is the self-study mode that the drawer's item set.
        assertEquals(2, detectionType)
        manage.binding.ivStart.performClick()
        assertTrue(pass(2000) { rows<StudySignDBEntity>().isNotEmpty() })
        val row = rows<StudySignDBEntity>().single()
        assertEquals(OfflineManager.getOfflineId(), row.temporaryId)
        assertEquals(LocalDate.now().toString(), row.date)
        assertEquals(1, row.pageType)
        // A session that has just begun is stored as not yet complete.
        assertEquals("0", row.completeData)
        assertTrue(next(manage) is StudyTimerOfflineActivity)
    }

    /** Job 66: back online, the start uploads the complete rows (diary audio to object storage first) and drops them; unfinished rows stay. */
    @Test
    fun completeRowsAreUploadedAtStart() {
        signIn()
        // The 3000-byte recording lets the uploaded copy be compared byte for byte.
        val recording = File(ConstantsResources.ROOT_AUDIO_PATH, "rec1.pcm").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000) { it.toByte() }) }
        StudySignDBEntity().apply { content = "1"; time_length = "1200"; dakatime = now; completeData = "1" }.save()
        // No completeData is set here, so this row stays unfinished and must not be uploaded.
        StudySignDBEntity().apply { content = "1"; time_length = "600" }.save()
        ZNRJSignDBEntity().apply { element_ids = "101"; dakatime = now; completeData = "1"
            // audio_url is a local .pcm path, so the upload has to send the file to object storage
            // first.
            event_content = """[{"study_event_id":2,"study_event_name":"散步","study_event_length":30,"study_event_xzlength":30,"audio_url":"${recording.path}","audio_long":2}]""" }.save()
        home()
        // Done once the diary table is empty and only one study row is left.
        assertTrue(pass(10_000) { rows<ZNRJSignDBEntity>().isEmpty() && rows<StudySignDBEntity>().size == 1 })
        assertEquals("0", rows<StudySignDBEntity>().single().completeData)
        // The uploaded 1200-second row counts as 20 minutes in the server's weekly total.
        assertTrue(send("getSelfStudyWeek", mapOf(), get = true).contains("\"selfstudy_week_num\":20"))
        val diary = send("getTodayZhengnianLog", mapOf(), get = true)
        // The stored path now names rec1.mp3 under the server folder, no longer the local .pcm
        // file.
        assertTrue(diary, diary.contains("release/zhengnian_audio/rec1.mp3"))
        assertTrue(recording.readBytes().contentEquals(URL("http://127.0.0.1:$port/media/release/zhengnian_audio/rec1.mp3").readBytes()))
    }

    /** Completes one pending row at each upload start, as a session that ends while the upload runs. */
    class CompleteAtUploadStart(private val pending: List<BaseSignDBEntity>, private val time: String) {
        /**
         * Index of the next pending row to complete; it only moves forward.
         */
        private var next = 0

        @Subscribe
        fun onEvent(event: EventData) {
            // Each upload start completes one more row, in list order; starts beyond the list's
            // size change nothing.
            if (event.what == "UPLOAD_OFFLINE_DATA_START" && next < pending.size) pending[next++].apply { dakatime = time; completeData = "1" }.save()
        }
    }

    /** Job 66's rule: a row completed while its type is being uploaded was not sent, so it stays for the next upload. */
    @Test
    fun rowCompletedDuringTheUploadStays() {
        signIn()
        StudySignDBEntity().apply { content = "1"; time_length = "1200"; dakatime = now; completeData = "1" }.save()
        // Together with 199, one complete row of each type, which the start should upload and
        // drop.
        ZNRJSignDBEntity().apply { element_ids = "101"; dakatime = now; completeData = "1" }.save()
        // The study upload starts first, then the diary one.
        val pending = listOf(StudySignDBEntity().apply { content = "1"; time_length = "600" }, ZNRJSignDBEntity().apply { element_ids = "102" })
        // Saved unfinished before the start, so neither row is in the batch when the upload
        // begins.
        pending.forEach { it.save() }
        val hook = CompleteAtUploadStart(pending, now)
        EventBus.getDefault().register(hook)
        try {
            home()
            // Only the two pending rows may be left: the study row of 600 s and the diary row 102.
            assertTrue(pass(10_000) { rows<StudySignDBEntity>().map { it.time_length } == listOf("600") && rows<ZNRJSignDBEntity>().map { it.element_ids } == listOf("102") })
            // The diary row is complete by now, yet it stays for the next upload.
            assertEquals("1", rows<ZNRJSignDBEntity>().single().completeData)
        } finally {
            // The default bus is process-wide, so the hook is removed even when an assertion
            // fails.
            EventBus.getDefault().unregister(hook)
        }
    }
}
