package com.lanvavia.app.offline

import com.lanvavia.app.AppContext
import com.lanvavia.app.AppTest
import com.lanvavia.app.UserManager
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.model.pass
import com.lanvavia.app.model.playableAudio
import com.lanvavia.app.model.send
import com.lanvavia.app.model.shown
import com.lanvavia.app.model.all
import com.lanvavia.app.task.AudioCacheServer
import com.lanvavia.app.u.AliYunOss
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.PersonModelActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.view.alert.AlertServiceLita
import com.lanvavia.app.ui.view.person.wcyx.ServiceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/** Jobs 67-69: the audio cache and downloads, usage analytics, the start's token swap and the object-storage key. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlumbingTest : AppTest() {
    private val base get() = "http://127.0.0.1:$port/"

    private fun home(): MainActivity = next(start(SplashActivity::class.java)) as MainActivity

    /** Job 67: the start downloads the journal's voice for offline play; played online, the voice is cached by the proxy and then played from the file. */
    @Test
    fun audioIsDownloadedAndCached() {
        playableAudio()
        signIn()
        send("setWeekLitaLog", mapOf("element_ids" to "301", "method_ids" to "1", "lita_week_intro" to "帮同事分担",
            "lita_week_log_audio" to """[{"audio_url":"release/litaweek_audio/w2.mp3","audio_long":1}]"""))
        home()
        val local = File(ConstantsResources.ROOT_AUDIO_PATH, "w2.mp3")
        assertTrue(pass(5000) { AudioDBManager.getPlayUrlByFileName("w2.mp3") == local.path })
        val url = base + "media/release/litaweek_audio/w2.mp3"
        val served = URL(url).readBytes()
        assertTrue(local.readBytes().contentEquals(served))
        val page = start(PersonModelActivity::class.java).also { pass(3000) }
        page.all<ServiceView>().single().binding.sLitaView.binding.audioView.performClick()
        pass(300)
        page.shown<AlertServiceLita>().single().aBinding.serviceView.binding.liTaView.binding.audioView.binding.ivWave.performClick()
        assertTrue(pass(3000) { AudioCacheServer.proxy.getProxyUrl(url).startsWith("file:") })
        val cached = File(java.net.URI(AudioCacheServer.proxy.getProxyUrl(url)))
        assertEquals("audio-cache/w2.mp3", cached.parentFile!!.name + "/" + cached.name)
        assertTrue(cached.readBytes().contentEquals(served))
        local.delete()
        assertEquals("", AudioDBManager.getPlayUrlByFileName("w2.mp3"))
    }

    /** Job 68: the start configures analytics from the gate (server URL with the token), tracks the home visit with the user's super properties, and sends the profile. */
    @Test
    fun startIsTracked() {
        SensorsDataAPI.sharedInstance().events.clear()
        val user = signIn()
        home()
        val token = URL(base + "getSensorsToken").readText()
        assertEquals(base + "sa?token=" + token, SensorsDataAPI.sharedInstance().serverUrl)
        val events = SensorsDataAPI.sharedInstance().events
        val visit = events.first { it.getString("event") == "HomePageVisit" }.getJSONObject("super_properties")
        assertEquals("mem_" + user.user_id, visit.getString("puti_user_id"))
        assertEquals("smhy_nav", visit.getString("project"))
        assertTrue(events.any { it.getString("event") == "LoginFinish" })
        assertEquals(user.user_id, SensorsDataAPI.sharedInstance().profiles.last().getString("uid"))
    }

    /** Job 68's rule: nothing is tracked in offline mode. */
    @Test
    fun offlineIsNotTracked() {
        signIn()
        setOnline(false)
        SensorsDataAPI.sharedInstance().events.clear()
        home()
        pass(1000)
        assertTrue(SensorsDataAPI.sharedInstance().events.none { it.getString("event") == "HomePageVisit" })
    }

    /** Job 69: the start swaps the session for a fresh token pair; the STS key uploads objects and signs their URLs with the resize styles. */
    @Test
    fun tokenAndObjectStorageKey() {
        val old = signIn().user_token
        // With no screen to ask for the key, the upload fails instead of waiting for ever.
        var failed: String? = null
        GlobalScope.launch { failed = AliYunOss.uploadAwait("feedback/none.png", File(AppContext.cacheDir, "none.png").path) }
        assertTrue(pass(2000) { failed != null })
        assertEquals("", failed)
        home()
        assertTrue(pass(3000) { UserManager.userData.user_token != old })
        assertTrue(send("getUserInfo", mapOf(), get = true).contains("\"code\":0"))
        val image = File(AppContext.cacheDir, "pic.png").apply { writeBytes(ByteArray(500) { 7 }) }
        var key: String? = null
        GlobalScope.launch { key = AliYunOss.uploadAwait("feedback/pic.png", image.path) }
        assertTrue(pass(5000) { key != null })
        assertEquals("feedback/pic.png", key)
        val signed = AliYunOss.getUrl("feedback/pic.png", AliYunOss.ImgType.SIZE_100)
        assertTrue(signed, signed.contains("x-oss-process=image/resize%2Cl_100"))
        assertTrue(Regex("Expires=(\\d+)").find(signed)!!.groupValues[1].toLong() > System.currentTimeMillis() / 1000)
        assertTrue(URL(signed).readBytes().contentEquals(image.readBytes()))
        assertNotEquals("", AliYunOss.getUrl("feedback/pic.png"))
    }
}
