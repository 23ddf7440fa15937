/*
 * Runs the study pages under Robolectric with native graphics: the daily mindfulness diary, the
 * weekly altruism journal and the hint page after the daily clock-in, each online and offline.
 * Online tests read the saved log back from the server as JSON with get() and check the uploaded
 * recording through backend. Offline tests run the online start-up once, switch the network off
 * and read LitePal rows instead. openPage prepares the microphone and marks the page guide as seen
 * before opening the page. press clears the controls' double-tap guard so a repeated tap counts,
 * and item climbs from a label up to its grid cell.
 */
package com.lanvavia.app.study

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.library.record.RecorderLayout
import com.github.dfqin.grantor.PermissionActivity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.activity.BubblesActivity
import com.lanvavia.app.ui.activity.DailySignActivity
import com.lanvavia.app.ui.activity.MentalHintActivity
import com.lanvavia.app.ui.activity.StudyManageActivity
import com.lanvavia.app.ui.view.divideview.DivideBaseView
import com.lanvavia.app.ui.view.wcyx.diary.DiaryEventView
import com.lanvavia.app.ui.view.wcyx.service.ServiceObject
import com.lanvavia.app.offline.model.DCGCSignDBEntity
import com.lanvavia.app.offline.model.ServiceLTSignDBEntity
import com.lanvavia.app.offline.model.ZNRJSignDBEntity
import com.lanvavia.app.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.litepal.LitePal
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast

/** Jobs 29–31: the mindfulness diary, the weekly altruism journal, the mental hints after a clock-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryTest : StudyTest() {

    /** Job 29: daily life → 正念日记; a recommended event with a voice note and a ticked feeling are saved; the voice goes to OSS. */
    @Test
    fun diaryWithVoiceNoteIsSaved() {
        signIn()
        val sm = openPage(R.id.tvDaily, "正念日记", GuideType.GUIDE_STUDY_MANAGER_ZNRJ)
        // No tap comes before this, so the add-event sheet is already showing when the diary page
        // opens.
        val add = sheet()
        assertEquals(listOf("早餐", "散步", "阅读"), shown(add).take(3))
        item(add, "散步").performClick()
        pass(1000)
        assertEquals("散步", views(add).filterIsInstance<EditText>().first { it.id == R.id.etEventName }.text.toString())
        click(add, R.id.btConfirm)
        // Confirming the sheet adds exactly one event view to the diary.
        val event = views(sm.binding.diaryLayout).filterIsInstance<DiaryEventView>().single()
        // A feeling is ticked through the vSelected view inside its grid cell.
        views(item(sm.binding.diaryLayout, "愉悦")).first { it.id == R.id.vSelected }.performClick()
        record(event)
        // Prints the visible texts and a screenshot path for manual inspection; nothing is
        // asserted on them.
        println("Screen: " + shown(sm.binding.diaryLayout) + "\nScreenshot: " + screenshot(sm, "diary").absolutePath)
        sm.binding.btZnSave.performClick()
        // The page finishes once the save completes, which can take up to 30 seconds with the
        // audio upload.
        waitFor({ sm.isFinishing }, 30_000)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val saved = get(Constant.GET_TODAY_ZHENGNIAN_LOG)
        // The saved log carries the ticked feeling under element_ids.
        assertTrue(saved, saved.contains("\"element_ids\":\"111\""))
        // The log holds the uploaded recording's key, a numbered .mp3 under
        // release/zhengnian_audio/.
        val audio = Regex("release/zhengnian_audio/\\d+\\.mp3").find(saved)!!.value
        // The events are nested in the log as a JSON-encoded string, so their quotes appear
        // escaped; 30 is the length the chosen recommendation brings, since none was typed.
        assertTrue(saved, saved.contains("散步") && saved.contains("study_event_length\\\":30"))
        // The recording must exist in object storage under that key and be larger than 44 bytes.
        assertTrue(backend.ossObject(audio)!!.size > 44)
    }

    /** Job 30: service → 利他周记; an element, a method and one study object with its text, and a recorded intro are saved. */
    @Test
    fun journalWithVoiceIntroIsSaved() {
        signIn()
        val sm = openPage(R.id.tvService, "利他周记", GuideType.GUIDE_STUDY_MANAGER_LTZJ)
        val sp = sm.binding.servicePeople
        // The element is ticked through its cell's vSelected view, while methods and objects are
        // tapped by their label.
        views(item(sp, "社区")).first { it.id == R.id.vSelected }.performClick()
        tap(sp, "换位思考")
        tap(sp, "同事")
        // The objects appear in the order family, colleague, friend, so index 1 is the colleague;
        // its text is saved as study_object2.
        val colleague = views(sp).filterIsInstance<ServiceObject>()[1]
        views(colleague).filterIsInstance<EditText>().single().setText("帮同事分担")
        record(sp)
        println("Screen: " + shown(sp) + "\nScreenshot: " + screenshot(sm, "journal").absolutePath)
        sm.binding.tvLtConfirm.performClick()
        waitFor({ sm.isFinishing }, 30_000)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val saved = get(Constant.GET_WEEK_LITA_LOG)
        assertTrue(saved, saved.contains("\"element_ids\":\"302\"") && saved.contains("\"method_ids\":\"1\"") && saved.contains("\"study_object2\":\"帮同事分担\""))
        assertTrue(backend.ossObject(Regex("release/litaweek_audio/\\d+\\.mp3").find(saved)!!.value)!!.size > 44)
        // Captures the month and day of the saved end_time exactly as written, zero-padding
        // included.
        val end = Regex("\"end_time\":\"\\d+-(\\d+)-(\\d+)\"").find(saved)!!.groupValues
        val again = openPage(R.id.tvService, "利他周记", GuideType.GUIDE_STUDY_MANAGER_LTZJ).binding.servicePeople
        // On a second visit, the end label must show that captured month and day.
        assertEquals("${end[1]}月${end[2]}日", again.binding.tvEndMonth.text.toString())
    }

    /** Job 31: after the daily clock-in, "next" shows both hint panels and keeps the page; "next" again opens the bubbles. */
    @Test
    fun hintsAfterDailyClockInLeadToBubbles() {
        signIn()
        // Marks the hint page's guide as seen, so the hints show without it.
        saveLongPreference(GuideType.GUIDE_MENTAL_HINT.v)
        val sm = openStudy(R.id.tvDaily)
        tap(sm, "独处\n共处")
        pickAttitudeAndMethod(sm)
        click(sm, R.id.tvGoCard)
        val sign = next(sm) as DailySignActivity
        // Waits until the clock-in's cache row (type 7) reaches page type 3.
        assertTrue(waitFor({ cache(7).wcyx_cache_pagetype == 3 }, 30_000))
        send(Constant.SET_WCYX_CACHE, mapOf("wcyx_cache_type" to "7", "wcyx_cache_pagetype" to "2"))
        click(sign, R.id.tvNext)
        val hint = next(sign) as MentalHintActivity
        pass(1000)
        val screen = shown(hint.window.decorView)
        println("Screen: $screen\nScreenshot: " + screenshot(hint, "mental-hint").absolutePath)
        assertTrue(screen.toString(), screen.containsAll(listOf("觉察提示", "觉察独处时的念头", "练习提示", "与人相处时多倾听")))
        assertEquals(3, cache(7).wcyx_cache_pagetype)
        click(hint, R.id.tvNext)
        // A second "next" leaves the hint page for the bubbles screen and finishes the hint page.
        assertTrue(next(hint) is BubblesActivity)
        assertTrue(hint.isFinishing)
    }

    /** Job 29's checks: an empty diary isn't saved; an event needs a name and a length; no save while recording. */
    @Test
    fun diaryRefusesEmptyInput() {
        signIn()
        val sm = openPage(R.id.tvDaily, "正念日记", GuideType.GUIDE_STUDY_MANAGER_ZNRJ)
        val add = sheet()
        click(add, R.id.btConfirm)
        assertEquals("事件名称不能为空", ShadowToast.getTextOfLatestToast())
        views(add).filterIsInstance<EditText>().first { it.id == R.id.etEventName }.setText("喝茶")
        // press clears the guard set by the first confirm, so this tap is not swallowed and the
        // length check is reached.
        press(views(add).first { it.id == R.id.btConfirm })
        assertEquals("事件时长必须大于0", ShadowToast.getTextOfLatestToast())
        click(add, R.id.tvCancel)
        sm.binding.btZnSave.performClick()
        pass(1000)
        assertEquals("请添加正念事件", ShadowToast.getTextOfLatestToast())
        // After the sheet is cancelled it has to be reopened with the add button.
        click(sm, R.id.ivAddEvent)
        item(sheet(), "早餐").performClick()
        pass(1000)
        press(views(sheet()).first { it.id == R.id.btConfirm })
        val event = views(sm.binding.diaryLayout).filterIsInstance<DiaryEventView>().single()
        click(event, R.id.ivStartAudio)
        press(sm.binding.btZnSave)
        val toast = ShadowToast.getTextOfLatestToast()
        click(event, R.id.llIvStop)
        assertEquals("录音进行中,请先完成录音", toast)
        // The server's log for today still has an empty event_content, so nothing was saved during
        // the recording.
        assertTrue(get(Constant.GET_TODAY_ZHENGNIAN_LOG).contains("\"event_content\":\"\""))
        assertTrue(!sm.isFinishing)
    }

    /** Job 29 offline: the diary is kept on the device with its recording's local path. */
    @Test
    fun offlineDiaryIsKeptLocally() {
        signIn()
        next(start(SplashActivity::class.java))!!.also { pass(3000) }.finish()
        setOnline(false)
        val sm = openPage(R.id.tvDaily, "正念日记", GuideType.GUIDE_STUDY_MANAGER_ZNRJ)
        item(sheet(), "阅读").performClick()
        pass(1000)
        click(sheet(), R.id.btConfirm)
        record(views(sm.binding.diaryLayout).filterIsInstance<DiaryEventView>().single())
        sm.binding.btZnSave.performClick()
        waitFor({ sm.isFinishing }, 30_000)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val row = LitePal.findAll(ZNRJSignDBEntity::class.java).firstOrNull()
        // Offline, audio_url is an absolute path on the device ending in .mp3 instead of a storage
        // key.
        assertTrue(row!!.event_content, Regex("\"audio_url\":\"/[^\"]+\\.mp3\"").containsMatchIn(row.event_content))
    }

    /** Job 30's checks, in the order the code makes them: element, method, an object, the object's text, text without the tick. */
    @Test
    fun journalNamesWhatIsMissing() {
        signIn()
        val sm = openPage(R.id.tvService, "利他周记", GuideType.GUIDE_STUDY_MANAGER_LTZJ)
        val sp = sm.binding.servicePeople
        // Each save goes through press, so repeated saves within the guard window still register,
        // and it returns the toast that followed.
        fun save(): String? { press(sm.binding.tvLtConfirm); return ShadowToast.getTextOfLatestToast() }
        assertEquals("修行元素至少选择一项才能保存", save())
        views(item(sp, "家庭")).first { it.id == R.id.vSelected }.performClick()
        assertEquals("修行方法至少选择一项才能保存", save())
        tap(sp, "主动帮助")
        assertEquals("修行对象至少选择一项才能保存", save())
        tap(sp, "家人")
        assertEquals("修行对象-家人-填写内容才能保存", save())
        val objects = views(sp).filterIsInstance<ServiceObject>()
        views(objects[0]).filterIsInstance<EditText>().single().setText("陪父母散步")
        // The friend's text is filled without ticking the friend, which is the last check the save
        // makes.
        views(objects[2]).filterIsInstance<EditText>().single().setText("请朋友喝茶")
        assertEquals("修行对象-朋友-选中按钮才能保存", save())
        // Every save was refused, so the server still has an empty week log ("[]").
        assertEquals("[]", get(Constant.GET_WEEK_LITA_LOG))
    }

    /** Job 30 offline: the journal is kept on the device for the current week. */
    @Test
    fun offlineJournalIsKeptLocally() {
        signIn()
        next(start(SplashActivity::class.java))!!.also { pass(3000) }.finish()
        setOnline(false)
        val sm = openPage(R.id.tvService, "利他周记", GuideType.GUIDE_STUDY_MANAGER_LTZJ)
        val sp = sm.binding.servicePeople
        views(item(sp, "家庭")).first { it.id == R.id.vSelected }.performClick()
        tap(sp, "主动帮助")
        tap(sp, "朋友")
        views(views(sp).filterIsInstance<ServiceObject>()[2]).filterIsInstance<EditText>().single().setText("请朋友喝茶")
        sm.binding.tvLtConfirm.performClick()
        waitFor({ sm.isFinishing }, 30_000)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val row = LitePal.findAll(ServiceLTSignDBEntity::class.java).last()
        // The friend, at index 2, is stored in study_object3, next to the ticked element and
        // method ids.
        assertEquals(listOf("301", "2", "请朋友喝茶"), listOf(row.element_ids, row.method_ids, row.study_object3))
        val today = java.time.LocalDate.now().toString()
        // The dates are compared as strings, which orders them correctly when both are yyyy-MM-dd
        // text of equal width.
        assertTrue("$row", row.start_time <= today && today <= row.end_time)
    }

    /** Job 31 offline: after the offline daily clock-in the hints come from the stored prompt list, the button reads "完成" and the sign row is marked complete. */
    @Test
    fun offlineHintsCompleteTheSignRow() {
        signIn()
        saveLongPreference(GuideType.GUIDE_MENTAL_HINT.v)
        next(start(SplashActivity::class.java))!!.also { pass(3000) }.finish()
        setOnline(false)
        val sm = openStudy(R.id.tvDaily)
        tap(sm, "独处\n共处")
        pickAttitudeAndMethod(sm)
        click(sm, R.id.tvGoCard)
        val sign = next(sm) as DailySignActivity
        // Offline, the clock-in writes a local sign row whose page type is 21 before the hint page
        // opens.
        assertTrue(waitFor({ LitePal.findAll(DCGCSignDBEntity::class.java).lastOrNull()?.pageType == 21 }))
        click(sign, R.id.tvNext)
        val hint = next(sign) as MentalHintActivity
        pass(1000)
        val screen = shown(hint.window.decorView)
        assertTrue(screen.toString(), screen.containsAll(listOf("觉察独处时的念头", "与人相处时多倾听", "完成")))
        // Opening the hint page moves that row to page type 3.
        assertTrue(waitFor({ LitePal.findAll(DCGCSignDBEntity::class.java).last().pageType == 3 }))
        click(hint, R.id.tvNext)
        assertTrue(hint.isFinishing)
        // Offline, the last "next" only closes the hint page and starts no other screen.
        assertEquals(null, shadowOf(hint).nextStartedActivity)
    }

    /** Job 29, microphone not yet allowed: record opens grantor's permission screen; once it reports the grant, recording starts. */
    @Test
    fun recordAsksForTheMicrophoneFirst() {
        signIn()
        val sm = openPage(R.id.tvDaily, "正念日记", GuideType.GUIDE_STUDY_MANAGER_ZNRJ)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // openPage has just granted the microphone, so it is denied again here to force the
        // request.
        app.denyPermissions(Manifest.permission.RECORD_AUDIO)
        item(sheet(), "早餐").performClick()
        pass(1000)
        click(sheet(), R.id.btConfirm)
        val event = views(sm.binding.diaryLayout).filterIsInstance<DiaryEventView>().single()
        val recorder = views(event).filterIsInstance<RecorderLayout>().single()
        click(event, R.id.ivStartAudio)
        val ask = next(sm) as PermissionActivity
        // The grantor screen asks for the microphone alone.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(ask).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(!recorder.mRecording)
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Reports the grant to the permission screen directly, as the system would after the user
        // allowed it.
        ask.onRequestPermissionsResult(64, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(ask.isFinishing && recorder.mRecording)
        // Stops the recording that the grant started.
        click(event, R.id.llIvStop)
    }

    /** From home, mode [navId], then the menu item [page] (its guide already seen). */
    private fun openPage(navId: Int, page: String, guide: GuideType): StudyManageActivity {
        // Granted up front so that record starts recording without the permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone gives its samples at its own pace (16 a millisecond at 16 kHz), not all at once.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Sleeps for the time the requested samples take at 16 per millisecond, so 1600
                // shorts take 100 ms, and reports the whole request as read.
                Thread.sleep(sizeInShorts / 16L)
                return sizeInShorts
            }
        })
        // Marks the page's own guide as seen, so the menu tap lands on the page instead of its
        // guide.
        saveLongPreference(guide.v)
        return openStudy(navId).also { tap(it, page); pass(1000) }
    }

    /** Records a few seconds with the record control inside [root] and stops. */
    private fun record(root: View) {
        click(root, R.id.ivStartAudio)
        // Three seconds of paced samples give the recording some length before it stops.
        pass(3000)
        click(root, R.id.llIvStop)
    }

    /** Taps [v] as a user does after the controls' two-second guard against double taps. */
    private fun press(v: View) {
        // The guard keeps its mark in the tag_click_id tag; clearing it on v and every view under
        // it lets performClick through.
        views(v).forEach { it.setTag(R.id.tag_click_id, null) }
        v.performClick()
        pass(1000)
    }

    /** The grid cell (DivideLayout item) that shows [text]. */
    private fun item(root: View, text: String): View {
        // Takes the first shown TextView whose text matches exactly, then climbs its parents until
        // it reaches the DivideBaseView that holds it.
        var v: View = views(root).first { it is TextView && it.text.toString() == text && it.isShown }
        while (v !is DivideBaseView<*, *>) v = v.parent as View
        return v
    }

    private fun click(root: View, id: Int) {
        // Only shown views count, so a hidden view with the same id is skipped.
        views(root).first { it.id == id && it.isShown }.performClick()
        pass(1000)
    }

    /** The server's answer to [name] for the signed-in user (its data list, as JSON). */
    private fun get(name: String): String {
        var out: String? = null
        // The request is sent with an empty parameter map, and out is set only when the success
        // callback runs, to the Gson JSON of the data list; an empty list gives "[]".
        OkHttpRequestUtils.getInstance().getRequest(name, HashMap(), object : RequestCallBackImp<DataListModel<Any>>() {
            override fun onHttpSuccess(data: DataListModel<Any>) { out = Gson().toJson(data.data) }
        })
        // Polls until the callback has filled out; if it never does, out is still null when the
        // function returns.
        waitFor({ out != null })
        return out!!
    }
}
