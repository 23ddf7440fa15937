/*
 * Starts the app from SplashActivity against the local backend and checks that a new user reaches
 * the login screen showing the agreement text.
 */
package com.lanvavia.app

import com.lanvavia.app.ui.activity.LoginActivity
import com.lanvavia.app.ui.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: SplashActivity fetches the gate settings and routes a new user to the login screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest : AppTest() {
    @Test
    fun newUserIsRoutedFromSplashToLogin() {
        val splash = start(SplashActivity::class.java)
        val screen = next(splash)
        assertTrue("routed to $screen", screen is LoginActivity)
        // With no condition, waitFor runs the whole second, letting the login screen settle before
        // its texts are read.
        waitFor(millis = 1000)
        val shown = texts(screen!!)
        println("Screen: ${screen.javaClass.simpleName}\n" + shown.joinToString("\n") { "  $it" })
        println("Screenshot: " + screenshot(screen, "start").absolutePath)
        assertTrue(shown.any { it.contains("用户协议") })
        // The gate settings came from the backend that pointAtBackend set up on 127.0.0.1.
        assertTrue(UserManager.gateData.url.startsWith("http://127.0.0.1"))
    }
}
