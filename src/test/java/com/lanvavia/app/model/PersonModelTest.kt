package com.lanvavia.app.model

import android.view.View
import android.widget.TextView
import com.lanvavia.app.AppTest
import com.lanvavia.app.R
import com.lanvavia.app.ui.activity.PersonModelActivity
import com.lanvavia.app.ui.view.SwitchButton
import com.lanvavia.app.ui.view.person.AccumulateLeftView
import com.lanvavia.app.ui.view.person.AccumulateRightView
import com.lanvavia.app.ui.view.person.wcyx.chart.HeartChangeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Jobs 39-40: the person model's heart data and curves, and one practice's level history. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonModelTest : AppTest() {

    private fun openModel(): PersonModelActivity {
        val page = start(PersonModelActivity::class.java)
        waitFor({ page.all<AccumulateRightView>().isNotEmpty() })
        return page
    }

    /** Job 39: every practice of the server's model in its tag row, the level names, and both curves behind the toggle. */
    @Test
    fun heartDataShowsPracticesAndCurves() {
        signIn()
        val page = openModel()
        val shown = texts(page)
        listOf("喜", "静", "悲", "忧", "欢喜心", "感恩心", "平静心", "慈悲心", "急躁心", "抱怨心", "萌芽", "圆满")
            .forEach { assertTrue("$it in $shown", it in shown) }
        val right = page.all<AccumulateRightView>().single()
        assertTrue(page.all<AccumulateLeftView>().single().isAttachedToWindow)
        assertEquals(View.INVISIBLE, right.visibility)
        page.findViewById<SwitchButton>(R.id.ivToggle).performClick()
        waitFor(millis = 300)
        assertEquals(View.VISIBLE, right.visibility)
        screenshot(page, "person-model")
    }

    /** Job 40: a tapped practice opens its level history with the level its last detection reached. */
    @Test
    fun practiceTapShowsLevelHistory() {
        signIn()
        send("setUserMpDetection", mapOf("detection_content" to """[{"mind_practice_id":"11","score":"6"}]""",
            "user_mp_detection_type" to "1", "is_end" to "1", "user_identity" to "0", "isnew_version" to "1"))
        val page = openModel()
        page.all<TextView>().first { it.id == R.id.tvTitle && it.text == "欢喜心" }.performClick()
        val history = page.all<HeartChangeLayout>().single()
        assertTrue(waitFor({ texts(page).any { it.startsWith("当前阶段") } }))
        assertEquals(View.VISIBLE, history.visibility)
        val shown = texts(page)
        assertTrue(shown.toString(), "当前阶段: 稳定" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("欢喜心") && it.contains("为他人的好而欢喜") })
    }

    /** Job 40's stage: the newest of the practice's scores, named as the app reads the server's stage table (each score an upper bound). */
    @Test
    fun levelHistoryNamesTheNewestScoresStage() {
        signIn()
        for (score in listOf(8, 4)) send("setUserMpDetection", mapOf("detection_content" to """[{"mind_practice_id":"21","score":"$score"}]""",
            "user_mp_detection_type" to "1", "is_end" to "1", "user_identity" to "0", "isnew_version" to "1"))
        val page = openModel()
        page.all<TextView>().first { it.id == R.id.tvTitle && it.text == "平静心" }.performClick()
        assertTrue(waitFor({ texts(page).any { it.startsWith("当前阶段") } }))
        assertTrue(texts(page).toString(), "当前阶段: 成长" in texts(page))
    }
}
