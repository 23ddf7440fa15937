/*
 * Checks the user centre, which the home screen's user icon opens, after the user is given records
 * it can display. centre() builds that state and waits for the labels it produces. One test walks
 * the equipment, medal, notice and settings links. The other ends the study through its confirm
 * dialog and compares the screen with the backend.
 */
package com.lanvavia.app.home

import android.view.View
import com.lanvavia.app.AppTest
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.ui.activity.EditUserInfoActivity
import com.lanvavia.app.ui.activity.NoticeActivity
import com.lanvavia.app.ui.activity.SettingActivity
import com.lanvavia.app.ui.activity.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 57: the user centre. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserCenterTest : AppTest() {

    private fun centre(): UserCenterActivity {
        // home signs in a fresh user and waits on MainActivity, so both requests below run as that
        // user.
        val main = home(this)
        // An identity (job 6) and one self-study clock-in (job 24) give a level, a ship, a medal and a piece of equipment.
        ask<UserEntity>(this, Constant.EDIT_USER_INFO, mapOf("user_identity" to "1"))
        // Both requests finish before the centre opens, so it loads their results on creation.
        ask<UserEntity>(this, Constant.SELF_STUDY_CLOCK_IN, mapOf("user_selfstudy_length" to "600"))
        main.findViewById<View>(R.id.ivUser).performClick()
        val centre = next(main) as UserCenterActivity
        // until fails the test if these four labels never appear.
        until({ texts(centre).containsAll(listOf("初阶", "学士", "自修", "船桨")) })
        return centre
    }

    @Test
    fun job57_profileMedalsEquipmentAndWaysOn() {
        val centre = centre()
        val shown = texts(centre)
        println("User centre: $shown")
        screenshot(centre, "user-centre")
        assertTrue(shown.contains("修学中"))
        // Equipment: the first piece is lit by the clock-in, the next is not; a tap shows how it is won.
        assertEquals(centre.getColor(R.color.color_ffff), shownText(centre, "船桨").currentTextColor)
        assertEquals(centre.getColor(R.color.color_ffff_30), shownText(centre, "船舵").currentTextColor)
        // click climbs to the nearest parent with a click listener, so the label's row takes the
        // tap and shows how the piece is won.
        click(centre, "船桨")
        until({ texts(centre).contains("完成第1次打卡获得") })
        // A medal opens its levels; the self-study medal stands at level 1.
        click(centre, "自修")
        until({ texts(centre).contains("自修累计7天") })
        assertTrue(texts(centre).contains("Lv1"))
        // home's tap clears the click-throttle tag first, so taps made in quick succession here
        // each count.
        tap(centre.findViewById(R.id.relNoti))
        // Only the intent's target is checked; the notice screen is never started.
        assertEquals(NoticeActivity::class.java.name, shadowOf(centre).nextStartedActivity.component?.className)
        tap(centre.findViewById(R.id.ivSet))
        val settings = next(centre) as SettingActivity
        until({ texts(settings).contains("个人信息") })
        click(settings, "个人信息")
        assertEquals(EditUserInfoActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun job57_closeTheStudy() {
        val centre = centre()
        // The status label offers the close-study option that the following steps confirm.
        tap(centre.findViewById(R.id.tvCourseStatus))
        until({ texts(centre).contains("结课") })
        click(centre, "结课")
        until({ texts(centre).contains("确定") })
        click(centre, "确定")
        // 剩余7天 shows once closing is confirmed; the server status and the label are then compared.
        until({ texts(centre).contains("剩余7天") })
        assertEquals(5, fetchUser(this).user_study_status)
        assertEquals("结课", centre.findViewById<android.widget.TextView>(R.id.tvCourseStatus).text)
    }
}
