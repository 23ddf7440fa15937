/*
 * Reads every Activity the manifest declares and starts each one for a signed-in user, collecting
 * one line per failure so that a single run reports them all.
 */
package com.lanvavia.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.ui.activity.ScheduleListActivity
import com.lanvavia.app.ui.activity.SelfTestActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every screen of the manifest inflates its layout and resources for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {
    @Test
    fun everyDeclaredActivityOpens() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // Read from the app's own manifest, so new screens are covered without editing this test.
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val failed = activities.mapNotNull { info ->
            try {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(info.name) as Class<Activity>
                // the extras the app always passes to these two
                val intent = Intent(app, cls)
                if (cls == ScheduleListActivity::class.java) intent.putExtra("list", WorkRestEntity())
                if (cls == SelfTestActivity::class.java) intent.putExtra("type", "4")
                start(cls, intent)
                waitFor(millis = 300)
                null
            } catch (e: Throwable) {
                "${info.name}: $e"
            }
        }
        // Comparing with an empty string makes a failure print every collected line.
        assertEquals("", failed.joinToString("\n"))
    }
}
