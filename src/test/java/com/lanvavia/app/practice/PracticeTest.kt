package com.lanvavia.app.practice

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvavia.app.AppTest
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.home.ask
import com.lanvavia.app.home.click
import com.lanvavia.app.home.home
import com.lanvavia.app.home.tap
import com.lanvavia.app.home.until
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.WCYXCacheEntity
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.activity.BubblesActivity
import com.lanvavia.app.ui.activity.PersonModelActivity
import com.lanvavia.app.ui.activity.PsychTrialActivity
import com.lanvavia.app.ui.activity.SelfTestActivity
import com.lanvavia.app.ui.activity.StudyManageActivity
import com.lanvavia.app.ui.view.BubblesView
import com.lanvavia.app.ui.view.progress.widget.VerticalRangeSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Jobs 32–34: mind-practice bubbles, the detection lab and the practice self-test. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PracticeTest : AppTest() {

    /** The practice groups as the server keeps them for the signed-in user. */
    private fun practice(id: String): BubblesEntity =
        ask<BubblesEntity>(this, Constant.FIXED_COURSE, mapOf("isnew_version" to "1")).flatMap { it.mind_practice.orEmpty() }.first { it.mind_practice_id == id }

    /** The bubbles screen, opened in self-study mode as the mental-hint page opens it. */
    private fun bubbles(mode: Int = 2): BubblesActivity {
        signIn()
        detectionType = mode
        val screen = start(BubblesActivity::class.java)
        until({ texts(screen).contains("欢喜心") })
        return screen
    }

    @Test
    fun job32_accumulateMindPractices() {
        val screen = bubbles()
        val bubble = views<BubblesView>(screen).first { it.binding.tvBubbles.text == "欢喜心" }
        tap(bubble.binding.vBubbles)
        assertEquals("1", bubble.binding.tvCount.text.toString())
        tap(screen.findViewById(R.id.tvNext))
        assertTrue(next(screen) is PsychTrialActivity)
        assertEquals(1, practice("11").total_num)
    }

    @Test
    fun job32_groupStudyOffersThePendingTestAndBackSavesThePage() {
        val screen = bubbles(mode = 3)
        // A new user owes the start test: in group study the complete button leads to it.
        until({ texts(screen).contains("启动测") })
        click(screen, "启动测")
        until({ shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals("5", shadowOf(screen).nextStartedActivity.getStringExtra("type"))
        // Leaving before completing warns; "later" keeps the page to come back to.
        screen.onBackPressedDispatcher.onBackPressed()
        until({ texts(screen).any { it.contains("心理积累") } })
        click(screen, "稍后")
        until({ screen.isFinishing })
        until({ ask<WCYXCacheEntity>(this, Constant.GET_WCYX_CACHE, mapOf("wcyx_cache_type" to "3")).first().wcyx_cache_pagetype == 3 })
    }

    @Test
    fun job33_detectionLab() {
        signIn()
        val trial = start(PsychTrialActivity::class.java)
        until({ texts(trial).contains("欢喜心") })
        click(trial, "欢喜心")
        val test = shadowOf(trial).nextStartedActivity
        assertEquals(SelfTestActivity::class.java.name, test.component?.className)
        assertEquals("1", test.getStringExtra("type"))
        assertEquals(listOf("11"), test.getStringArrayExtra("ids")!!.toList())
        assertEquals("1", test.getStringExtra("mp_tag_id"))
        tap(trial.findViewById(R.id.tvMode))
        until({ shadowOf(trial).peekNextStartedActivity()?.component?.className == PersonModelActivity::class.java.name })
    }

    @Test
    fun job34_practiceSelfTest() {
        signIn()
        // Started as the detection lab starts it for the practice tapped (job 33).
        val test = start(SelfTestActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SelfTestActivity::class.java)
            .putExtra("ids", arrayOf("11")).putExtra("type", "1").putExtra("tag_id", arrayOf("1")).putExtra("mp_tag_id", "1"))
        until({ texts(test).any { it.contains("欢喜心") } && views<VerticalRangeSeekBar>(test).isNotEmpty() })
        // Submitting without a choice is refused.
        tap(test.findViewById(R.id.tvSubmit))
        until({ ShadowToast.getTextOfLatestToast() == "请选择符合自己的选项" })
        // A level's name opens its explanation (job 36).
        click(test, "偶尔")
        until({ test.binding.introLayer.isShown })
        drag(views<VerticalRangeSeekBar>(test).first(), 1f)
        tap(test.findViewById(R.id.tvSubmit))
        until({ test.isFinishing })
        assertTrue(practice("11").detection_level > 0)
    }

    /** Job 34 from the journal (job 30): a phase chip of a practice the identity is tested on opens its compass test; the others need none. */
    @Test
    fun job34_journalChipOpensTheCompassTest() {
        saveLongPreference(GuideType.GUIDE_STUDY_MANAGER.v)
        saveLongPreference(GuideType.GUIDE_STUDY_MANAGER_LTZJ.v)
        val main = home(this)
        tap(main.findViewById(R.id.tvService))
        val manage = next(main) as StudyManageActivity
        until({ texts(manage).contains("利他周记") })
        click(manage, "利他周记")
        until({ texts(manage).contains("包容心") })
        click(manage, "欢喜心")
        until({ ShadowToast.getTextOfLatestToast()?.startsWith("当前身份无需检测") == true })
        click(manage, "包容心")
        val test = shadowOf(manage).nextStartedActivity
        assertEquals(SelfTestActivity::class.java.name, test.component?.className)
        assertEquals(listOf("8"), test.getStringArrayExtra("ids")!!.toList())
    }

    companion object {
        /** Every view of type [T] in the screen. */
        inline fun <reified T : View> views(activity: Activity): List<T> {
            val out = mutableListOf<T>()
            val queue = ArrayDeque<View>(listOf(activity.window.decorView))
            while (queue.isNotEmpty()) {
                val v = queue.removeFirst()
                if (v is T) out.add(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) queue.add(v.getChildAt(i))
            }
            return out
        }

        /** A finger pressed on the slider at [fraction] of its length and lifted there. */
        fun drag(bar: View, fraction: Float) {
            val t = SystemClock.uptimeMillis()
            val x = bar.width / 2f
            val y = bar.height * fraction
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0))
        }
    }
}
