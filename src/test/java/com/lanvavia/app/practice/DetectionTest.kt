package com.lanvavia.app.practice

import android.content.Intent
import com.lanvavia.app.AppTest
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.home.ask
import com.lanvavia.app.home.click
import com.lanvavia.app.home.markNoticesRead
import com.lanvavia.app.home.tap
import com.lanvavia.app.home.until
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.DetectionEntity
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.practice.PracticeTest.Companion.drag
import com.lanvavia.app.practice.PracticeTest.Companion.views
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.OceanOfLifeActivity
import com.lanvavia.app.ui.activity.SelfTestActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.view.progress.widget.VerticalRangeSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 35: the start, identity and periodic tests, with saved progress and the finish page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetectionTest : AppTest() {

    /** The tests the server says the user still owes. */
    private fun owed() = ask<DetectionEntity>(this, Constant.USER_DETECTION_LIST, mapOf("is_new" to "1")).map { it.user_mp_detection_type }

    /** A new user ([before] sets up the server's state) starts the app and taps "现在测" on the home prompt [prompt]. */
    private fun testFromHome(prompt: String = "启动测", before: () -> Unit = {}): Pair<MainActivity, Intent> {
        saveLongPreference(GuideType.GUIDE_MAIN.v)
        saveLongPreference("FIRST_SETUP")
        signIn()
        markNoticesRead(this)
        before()
        val main = next(start(SplashActivity::class.java)) as MainActivity
        until({ texts(main).any { it.contains(prompt) } })
        tap(main.findViewById(R.id.tvToTest))
        return main to shadowOf(main).peekNextStartedActivity()
    }

    /** Answers the test's pages (each at [fraction] of the slider) until [pages] are done or the finish page shows. */
    private fun answer(test: SelfTestActivity, fraction: Float = 0.5f, pages: Int = 99) {
        val b = test.binding
        var last: Any? = null  // the page answered last: the next one is a page the server sent since
        var done = 0
        repeat(40) {  // each step waits at most 10 s; a whole test takes fewer steps
            if (done == pages) return
            until({ b.detSampleLayout.isShown || b.detFinishLayout.isShown ||
                (b.relTest.isShown && b.detLayout.selfFilterData.firstOrNull().let { it != null && it !== last } && views<VerticalRangeSeekBar>(test).isNotEmpty()) })
            when {
                b.detFinishLayout.isShown -> return
                b.detSampleLayout.isShown -> tap(b.detSampleLayout.binding.tvStart)
                else -> {
                    last = b.detLayout.selfFilterData.first()
                    drag(views<VerticalRangeSeekBar>(test).first(), fraction)
                    tap(b.detLayout.binding.tvSubmit)
                    until({ b.detLayout.selfFilterData.firstOrNull() !== last || b.detSampleLayout.isShown || b.detFinishLayout.isShown })
                    done++
                }
            }
        }
        if (done < pages) fail("the test never reached its finish page")
    }

    @Test
    fun job35_startTestToTheFinishPage() {
        val (main, intent) = testFromHome()
        val test = next(main) as SelfTestActivity
        assertEquals("5", intent.getStringExtra("type"))
        until({ test.binding.detGuideLayout.isShown })
        tap(test.binding.detGuideLayout.binding.tvEnter)
        answer(test)
        until({ test.binding.detFinishLayout.isShown })
        assertFalse(5 in owed())
        tap(test.binding.detFinishLayout.binding.tvFinish1)
        until({ shadowOf(test).peekNextStartedActivity() != null })
        assertTrue(next(test) is OceanOfLifeActivity)
    }

    @Test
    fun job35_progressIsKeptAndOfferedOnReturn() {
        val (main, intent) = testFromHome()
        val test = next(main) as SelfTestActivity
        until({ test.binding.detGuideLayout.isShown })
        tap(test.binding.detGuideLayout.binding.tvEnter)
        answer(test, pages = 1)
        // Leaving midway warns; "later" keeps the progress.
        test.onBackPressedDispatcher.onBackPressed()
        until({ texts(test).any { it.contains("您还没有完成启动测") } })
        click(test, "稍后")
        until({ test.isFinishing })
        // Back on the test, it offers to go on where the user stopped: the second practice of the first part.
        val again = start(SelfTestActivity::class.java, intent)
        until({ texts(again).contains("继续完成") })
        click(again, "继续完成")
        until({ again.binding.detSampleLayout.isShown })
        tap(again.binding.detSampleLayout.binding.tvStart)
        until({ again.binding.relTest.isShown && again.binding.detLayout.selfFilterData.firstOrNull()?.mind_practice_short_name == "感恩心" })
        assertTrue(5 in owed())
    }

    @Test
    fun job35_identityTestAfterAnIdentityChange() {
        // A user who took the start test changes identity (job 13): home offers the identity test.
        val (main, intent) = testFromHome("身份测") {
            var sent = false
            OkHttpRequestUtils.getInstance().postRequest(Constant.SET_USER_MP_DETECTION, hashMapOf("user_mp_detection_type" to "5",
                "is_end" to "1", "detection_content" to """[{"mind_practice_id":"11","score":"3"}]"""),
                object : RequestCallBackImp<DataListModel<HeartEntity>>() { override fun onHttpSuccess(data: DataListModel<HeartEntity>) { sent = true } })
            until({ sent })
            waitFor(millis = 1100)  // (the server counts in seconds)
            ask<UserEntity>(this, Constant.EDIT_USER_INFO, mapOf("user_identity" to "2"))
            assertEquals(listOf(4), owed())
        }
        assertEquals("4", intent.getStringExtra("type"))
        val test = next(main) as SelfTestActivity
        until({ texts(test).contains("身份测") && test.binding.detGuideLayout.isShown })
        tap(test.binding.detGuideLayout.binding.tvEnter)
        answer(test)
        until({ test.binding.detFinishLayout.isShown })
        assertTrue(owed().isEmpty())
    }

    @Test
    fun job35_periodicTestShowsUnitResults() {
        signIn()
        // Started as the home prompt, the helper's task list and the bubbles page start it.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelfTestActivity::class.java)
            .putExtra("ids", arrayOf("8", "9", "10", "20", "21")).putExtra("type", "3").putExtra("tag_id", arrayOf("1", "1", "1", "2", "2"))
        val test = start(SelfTestActivity::class.java, intent)
        until({ texts(test).contains("定期测") && test.binding.detGuideLayout.isShown })
        tap(test.binding.detGuideLayout.binding.tvEnter)
        answer(test, fraction = 1f)
        until({ test.binding.detFinishLayout.isShown && texts(test).contains("专注心") })
        tap(test.binding.detFinishLayout.binding.tvLook1)
        until({ shadowOf(test).peekNextStartedActivity()?.component?.className?.endsWith("PersonModelActivity") == true })
    }
}
