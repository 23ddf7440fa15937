/*
 * Checks the study guide, the home feature guide and the self-check through the UI on Robolectric,
 * waiting with until for texts to show and then tapping views or texts. The feature-guide test
 * relies on order: home(this) shows the guide on the first start, and a second start must not show
 * it.
 */
package com.lanvavia.app.practice

import android.webkit.WebView
import com.lanvavia.app.AppTest
import com.lanvavia.app.R
import com.lanvavia.app.home.click
import com.lanvavia.app.home.home
import com.lanvavia.app.home.tap
import com.lanvavia.app.home.until
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.PsychTrialActivity
import com.lanvavia.app.ui.activity.SelfCheckActivity
import com.lanvavia.app.ui.activity.SelfCheckSelectActivity
import com.lanvavia.app.ui.activity.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 36–38: the study guide, the feature guide pages and the third-party self-check. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideTest : AppTest() {

    @Test
    fun job36_studyGuide() {
        signIn()
        // Opened directly, with no home screen in between.
        val trial = start(PsychTrialActivity::class.java)
        // First visit: the study guide opens by itself with the explanation the server keeps.
        until({ texts(trial).contains("四种身份心理建设说明") && texts(trial).contains("觉察第一阶段") })
        // Closing the guide must remove its text from the screen.
        tap(trial.findViewById(R.id.tvConfirm))
        until({ !texts(trial).contains("四种身份心理建设说明") })
        // Again from the helper's study item.
        tap(trial.binding.titleBar.binding.ivHelper)
        until({ texts(trial).contains("学习说明") })
        click(trial, "学习说明")
        until({ texts(trial).contains("四种身份心理建设说明") })
    }

    @Test
    fun job37_featureGuideOncePerScreenAndFromHelper() {
        val main = home(this)
        assertTrue(texts(main).contains("主页功能说明"))
        // The next start of the app shows no guide; the helper's feature item shows it again.
        val again = next(start(SplashActivity::class.java)) as MainActivity
        // An absence cannot be polled for, so the test waits a fixed 1000 ms before checking it.
        waitFor(millis = 1000)
        assertFalse(texts(again).contains("主页功能说明"))
        tap(again.findViewById(R.id.ivHelper))
        until({ texts(again).contains("功能说明") })
        click(again, "功能说明")
        // The helper's item has to reopen the guide that the start skipped.
        until({ texts(again).contains("主页功能说明") })
    }

    @Test
    fun job38_selfCheck() {
        val main = home(this)
        tap(main.findViewById(R.id.ivHelper))
        until({ texts(main).contains("心理自检") })
        click(main, "心理自检")
        // The helper's self-check item opens the selection screen.
        val select = next(main) as SelfCheckSelectActivity
        until({ texts(select).contains("压力自评") })
        click(select, "压力自评")
        val check = next(select) as SelfCheckActivity
        val web = check.findViewById<WebView>(R.id.webView)
        // Only the URL loaded into the WebView is checked; the page itself is not rendered.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("selfcheck/stress.html"))
        assertTrue(texts(check).contains("压力自评"))
    }
}
