/*
 * Checks the notices MainActivity shows once its home guide is dismissed, with the version
 * settings set on the test backend through setVersion. The first test switches on both the
 * maintenance and the update notice and expects them in that order, each dismissal saving a
 * preference. The second sets a version with an extra dotted segment and expects the identity hint
 * instead of an update popup. withdrawNotices runs after every test to set both switches back, so
 * later tests see neither notice.
 */
package com.lanvavia.app.account

import android.view.View
import backend.setVersion
import com.lanvavia.app.R
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.view.alert.AlertUpdateNotice
import com.lanvavia.app.ui.view.alert.AlertVersionNotic
import com.lanvavia.app.ui.view.guide.GuideImage
import com.lanvavia.app.u.findLongPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: after the home guide, the maintenance notice, then the update notice. */
@RunWith(RobolectricTestRunner::class)
class NoticeTest : AccountTest() {

    @After
    fun withdrawNotices() = setVersion("stop_ecs_remind_open" to 0, "version_upredmin_status" to 2)

    @Test
    fun maintenanceThenUpdateNoticeShowAfterTheHomeGuide() {
        setVersion("stop_ecs_remind_open" to 1, "stop_ecs_remind_time" to "1760000000", "stop_ecs_remind_content" to "今晚22点停服维护\\n约1小时",
            "version_upredmin_status" to 1, "version_upredmin_number_android" to "1.0.261016", "version_upredmin_title" to "发现新版本")
        signIn()
        val main = start(MainActivity::class.java)
        val root = main.window.decorView
        find<GuideImage>(root).single().binding.tvIKnow.performClick()
        var outage: AlertVersionNotic? = null
        waitFor({ outage = find<AlertVersionNotic>(root).singleOrNull(); outage != null })
        // The content is sent with an escaped backslash-n and must show a real line break, so the
        // two characters are turned into a newline before display.
        assertEquals("今晚22点停服维护\n约1小时", outage!!.aBinding.tvAlertContent.text.toString())
        outage!!.aBinding.tvAlertConfirm.performClick()
        // Confirming the notice stores its time value under STOP_SERVER, read back here with "0"
        // as the default.
        assertEquals("1760000000", "STOP_SERVER".findLongPreference("0"))
        var update: AlertUpdateNotice? = null
        waitFor({ update = find<AlertUpdateNotice>(root).singleOrNull(); update != null })
        assertTrue(texts(root).contains("发现新版本"))
        update!!.aBinding.ivClose.performClick()
        assertTrue("later saved", "UPDATE_NOTICE".findLongPreference("").isNotEmpty())
        // Closing the update notice saves UPDATE_NOTICE and must also remove the notice from the
        // screen.
        assertTrue(find<AlertUpdateNotice>(root).isEmpty())
    }

    @Test
    fun homePopupShowsWhenTheNewVersionHasAnotherSegmentCount() {
        setVersion("version_upredmin_status" to 1, "version_upredmin_number_android" to "1.0.261016.1")
        signIn()
        val main = start(MainActivity::class.java)
        val root = main.window.decorView
        find<GuideImage>(root).single().binding.tvIKnow.performClick()
        waitFor({ main.findViewById<View>(R.id.rlHint).isShown })
        assertTrue(texts(root).contains(main.getString(R.string.str_identity_setting)))
        assertTrue(find<AlertUpdateNotice>(root).isEmpty())
    }
}
