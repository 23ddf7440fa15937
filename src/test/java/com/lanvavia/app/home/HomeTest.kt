/*
 * Checks the home screen reached with home(this): the practice mode button, the reminder dots, the
 * sailing time card and its bell, the hint banner, and the offline switch. Tests change server
 * records with ask and then restart through SplashActivity, taking the MainActivity that follows
 * so the screen loads those records again. onScreen and hint read what a user can actually see and
 * tap. Network state is changed with setOnline and announced by a CONNECTIVITY_CHANGE broadcast,
 * which the offline tests send before and after each switch.
 */
package com.lanvavia.app.home

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.lanvavia.app.AppTest
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.SelfTestActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.activity.StudyManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Jobs 18–21: the home screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest : AppTest() {

    @Test
    fun job18_choosePracticeMode() {
        val main = home(this)
        assertTrue(main.findViewById<View>(R.id.vSelfRemind).isShown)  // no self-study clock-in today
        assertEquals("小觉问答", UserManager.timeEntity.xiaojue_title)  // GET_TIME_INTERVAL on resume
        assertTrue(onScreen(main.findViewById(R.id.tvSelfStudy)))
        main.findViewById<View>(R.id.tvSelfStudy).performClick()
        // StudyManageActivity itself is job 22; the home screen's part is the mode and the screen it opens.
        assertEquals(StudyManageActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Tapping self study must leave detectionType at 2.
        assertEquals(2, detectionType)
        // Back once warns, twice leaves.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // After the warning toast, the second back press finishes the activity.
        assertTrue(main.isFinishing)
    }

    /** Job 18's service and daily dots: lit while today's clock-ins and diary, or this week's journal, are still owed. */
    @Test
    fun job18_serviceAndDailyDotsFollowTheRecords() {
        val main = home(this)
        assertTrue(main.findViewById<View>(R.id.vServiceRemind).isShown)
        assertTrue(main.findViewById<View>(R.id.vDailyRemind).isShown)
        // Daily type 3 and a SET_TODAY_ZHENGNIAN_LOG entry with one element id are recorded on the
        // server through ask, not through the screen.
        ask<UserEntity>(this, Constant.DAILY_CLOCK_IN, mapOf("user_daily_type" to "3"))
        ask<UserEntity>(this, Constant.SET_TODAY_ZHENGNIAN_LOG, mapOf("element_ids" to "111", "event_content" to "[]"))
        // Restarting through SplashActivity builds a new home screen that loads the new records;
        // 1.5 s is left for the dots to update.
        val again = next(start(SplashActivity::class.java)) as MainActivity
        waitFor(millis = 1500)
        // The daily dot goes out with those two records while the service dot stays lit, so the
        // two dots follow different records.
        assertFalse(again.findViewById<View>(R.id.vDailyRemind).isShown)
        assertTrue(again.findViewById<View>(R.id.vServiceRemind).isShown)
    }

    @Test
    fun job19_sailingTimeAndBell() {
        val main = home(this)
        assertTrue(onScreen(main.findViewById(R.id.llDate2)))
        main.findViewById<View>(R.id.llDate2).performClick()
        until({ main.findViewById<View>(R.id.rvTime).isShown })
        // rvTime becomes shown first; the extra 500 ms lets it settle in place before onScreen
        // checks its position.
        waitFor(millis = 500)
        assertTrue(onScreen(main.findViewById(R.id.rvTime)))
        val bell = main.findViewById<View>(R.id.ivSwitch)
        bell.performClick()
        until({ texts(main).any { it.contains("正念钟设置提醒") } })
        assertTrue(texts(main).contains("开启"))
        // The bell's setting is saved on the server, where the fetched user's user_clock_open
        // becomes 1.
        until({ fetchUser(this).user_clock_open == 1 })
        assertEquals(1, fetchUser(this).user_clock_open)
    }

    @Test
    fun job20_homePromptAndPendingTests() {
        // Saving GUIDE_MAIN marks the home guide as seen, so it does not cover the hint.
        saveLongPreference(GuideType.GUIDE_MAIN.v)
        val main = home(this)
        // First visit: the identity hint.
        until({ hint(main) == main.getString(R.string.str_identity_setting) })
        tap(main.findViewById(R.id.tvToTest))
        // Tapping tvToTest closes the identity hint, and hint() returns an empty string while
        // rlHint is hidden.
        until({ hint(main) == "" })
        // Next time (the app asks on resume and after the update check): the unread welcome notice; tapping marks it read.
        main.showMainDialog()
        until({ hint(main).startsWith("欢迎使用") })
        tap(main.findViewById(R.id.tvToTest))
        // Tapping the welcome notice marks it read on the server, so the unread count drops to 0.
        until({ unread(this) == 0 })
        assertEquals(0, unread(this))
    }

    @Test
    fun job20_startTestPromptOpensSelfTestAndLaterHidesItForTheDay() {
        saveLongPreference(GuideType.GUIDE_MAIN.v)
        // With the guide and first setup marked seen and all notices read, the only hint left is
        // the start test prompt.
        saveLongPreference("FIRST_SETUP")
        signIn()
        markNoticesRead(this)
        val main = next(start(SplashActivity::class.java)) as MainActivity
        until({ hint(main).contains("启动测") })
        tap(main.findViewById(R.id.tvToTest))
        val test = shadowOf(main).nextStartedActivity
        assertEquals(SelfTestActivity::class.java.name, test.component?.className)
        assertEquals("5", test.getStringExtra("type"))
        // tvIKnow hides the prompt for the day, so the restarted home screen must keep rlHint
        // hidden.
        tap(main.findViewById(R.id.tvIKnow))
        val again = next(start(SplashActivity::class.java)) as MainActivity
        waitFor(millis = 2000)
        assertFalse(again.findViewById<View>(R.id.rlHint).isShown)
    }

    @Test
    fun job21_switchOfflineAndBack() {
        val main = home(this)
        main.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))  // the sticky one on registering
        // Going offline changes nothing on screen until the next broadcast announces it.
        setOnline(false)
        main.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        until({ texts(main).contains("切换离线版") })
        click(main, "切换离线版")
        assertTrue(UserManager.isOfflineMode())
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast())
        assertFalse(main.findViewById<View>(R.id.ivUser).isShown)
        assertFalse(main.findViewById<View>(R.id.ivCalendar).isShown)
        tap(main.findViewById(R.id.llDate2))  // the date card stays shut offline
        waitFor(millis = 600)
        assertFalse(main.findViewById<View>(R.id.viewDate).isShown)
        // Back online, tvOnline appears, and tapping it switches mode and restarts through
        // SplashActivity.
        setOnline(true)
        main.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        until({ main.findViewById<View>(R.id.tvOnline).isShown })
        main.findViewById<View>(R.id.tvOnline).performClick()
        assertTrue(UserManager.isOnlineMode())
        assertTrue(next(main) is SplashActivity)
    }

    @Test
    fun job21_reloadStartsTheAppAgain() {
        val main = home(this)
        main.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        setOnline(false)
        main.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        until({ texts(main).contains("重新加载") })
        // "重新加载" must start SplashActivity and finish the current home screen.
        click(main, "重新加载")
        assertTrue(next(main) is SplashActivity)
        assertTrue(main.isFinishing)
    }

    /** Shown, with room, and starting inside the window: what a user can see and tap. */
    private fun onScreen(v: View): Boolean {
        // getLocationInWindow writes x and y into the array; for example, a view at y = 2400 in a
        // window 2400 pixels tall fails, since until excludes the height.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return v.isShown && v.width > 0 && v.height > 0 &&
            at[0] in 0 until v.rootView.width && at[1] in 0 until v.rootView.height
    }

    /**
     * Returns the banner's tvContent text only while rlHint is shown and an empty string
     * otherwise, so tests can wait for "" to know the banner closed.
     */
    private fun hint(main: MainActivity): String =
        main.findViewById<View>(R.id.rlHint).takeIf { it.isShown }?.let { main.findViewById<android.widget.TextView>(R.id.tvContent).text.toString() } ?: ""
}
