package com.lanvavia.app.offline

import com.lanvavia.app.AppTest
import com.lanvavia.app.model.AudioDBEntity
import com.lanvavia.app.model.CourseTypeEntity
import com.lanvavia.app.model.pass
import com.lanvavia.app.model.send
import com.lanvavia.app.offline.model.CourseResDBEntity
import com.lanvavia.app.offline.model.DiaryDBEntity
import com.lanvavia.app.offline.model.ServiceDBEntity
import com.lanvavia.app.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineDataTest : AppTest() {
    @Test
    fun explore() {
        signIn()
        send("setTodayZhengnianLog", mapOf("element_ids" to "101", "event_content" to
            """[{"study_event_id":1,"study_event_name":"早餐","study_event_intro":"用心吃一顿早餐","study_event_length":20,"study_event_xzlength":10,"audio_url":"release/zhengnian_audio/e1.mp3","audio_long":3}]"""))
        send("setWeekLitaLog", mapOf("element_ids" to "301", "method_ids" to "1", "study_object1" to "同事", "lita_week_intro" to "帮同事分担",
            "lita_week_log_audio" to """[{"audio_url":"release/litaweek_audio/w1.mp3","audio_long":2}]"""))
        val main = next(start(SplashActivity::class.java))
        println("MAIN $main")
        pass(6000)
        println("AUDIO " + LitePal.findAll(AudioDBEntity::class.java).map { it.audioUrl + " " + it.filePath })
        println("DIARY " + LitePal.findAll(DiaryDBEntity::class.java).size + " SERVICE " + LitePal.findAll(ServiceDBEntity::class.java).size)
        println("RES " + LitePal.findAll(CourseResDBEntity::class.java).map { it.promptList.take(80) } + " TYPES " + LitePal.findAll(CourseTypeEntity::class.java).size)
    }
}
