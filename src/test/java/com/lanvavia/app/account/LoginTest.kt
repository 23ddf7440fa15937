/*
 * Exercises the login screen's two pager pages, PasswordFragment and CodeFragment, and its
 * agreement text. Each test takes a fragment from supportFragmentManager, types into its binding
 * and taps, then reads the latest toast, the next activity or UserManager.userData. The agreement
 * checkbox ivCheck gates both login and the code request: a tap before it is ticked only toasts,
 * and the 2 s sleep after ticking lets the throttled button take another tap. passCaptcha and
 * lastCode tie the code request to the test backend.
 */
package com.lanvavia.app.account

import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import backend.addUser
import backend.lastCode
import com.lanvavia.app.UserManager
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.activity.AgreementActivity
import com.lanvavia.app.ui.activity.LoginActivity
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.fragment.CodeFragment
import com.lanvavia.app.ui.fragment.PasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 1–4: log in with a password, get a code through the captcha, log in with the code, read the agreement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest : AccountTest() {

    @Test
    fun passwordLoginOpensHome() {
        saveLongPreference("FIRST_LOGIN") // this device has already seen the guide video
        val mobile = newMobile()
        addUser(mobile, "abc123", identity = 1)
        val login = loginScreen()
        // The page is found by type; single() fails the test if none or more than one such
        // fragment is attached.
        val page = login.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().single()
        page.binding.etPhone.setText(mobile)
        page.binding.etPassword.setText("abc123")
        page.binding.tvLogin.performClick()
        // This first tap must be refused because ivCheck is not yet ticked; waiting for any toast
        // and then checking its text shows why it was refused.
        waitFor({ toast() != null })
        assertEquals("请先阅读并同意用户协议及隐私政策", toast())
        login.binding.ivCheck.performClick()
        Thread.sleep(2000) // the button takes one tap per 2 s
        page.binding.tvLogin.performClick()
        val main = next(login)
        assertTrue("opened $main", main is MainActivity)
        assertEquals("登录成功", toast())
        assertEquals(mobile, UserManager.userData.user_mobile)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val mobile = newMobile()
        addUser(mobile, "abc123")
        val login = passwordLogin(mobile, "abc124")
        val page = login.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().single()
        waitFor({ toast() == "账号或密码错误" })
        assertEquals("账号或密码错误", toast())
        // After a refused login the button must still be clickable, so the user can try again.
        assertTrue(page.binding.tvLogin.isClickable)
    }

    @Test
    fun codeIsSentAfterTheCaptcha() {
        val mobile = newMobile()
        val login = loginScreen()
        login.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().single().binding.etPhone.setText(mobile)
        // Setting currentItem to 0 switches the pager to the code page.
        login.binding.svLoginModel.currentItem = 0
        val page = login.supportFragmentManager.fragments.filterIsInstance<CodeFragment>().single()
        assertEquals(mobile, page.binding.etPhone.text.toString()) // the number carries over between the pages
        page.binding.tvGetCode.performClick()
        assertEquals("请先阅读并同意用户协议及隐私政策", toast())
        login.binding.ivCheck.performClick()
        Thread.sleep(2000) // the button takes one tap per 2 s
        page.binding.tvGetCode.performClick()
        // The captcha is passed with an address, and the last assert checks that the last code
        // recorded for the number equals the last one recorded for that address.
        passCaptcha(login, "me@example.com")
        waitFor({ page.binding.tvGetCode.text.endsWith("s") })
        // The regex matches "50s" to "59s"; a label such as "60s" or "49s" fails, so the countdown
        // must have started and run less than eleven seconds.
        assertTrue(page.binding.tvGetCode.text.toString(), Regex("5\\ds").matches(page.binding.tvGetCode.text)) // counting down from 60
        assertEquals(lastCode(mobile), lastCode("me@example.com"))
    }

    @Test
    fun codeLoginOfANewNumberPlaysTheGuide() {
        val mobile = newMobile()
        val login = codeLogin(mobile)
        // No addUser call and no saved FIRST_LOGIN precede this login, so the number is new and
        // the guide video is expected.
        waitFor({ login.guideShown() })
        assertTrue(login.guideShown())
    }

    @Test
    fun agreementOpensFromTheLoginText() {
        val login = loginScreen()
        val text = login.binding.tvAgreement.text as Spanned
        val at = text.indexOf("用户协议")
        // The clickable span covering the first character of "用户协议" is taken, and calling its
        // onClick directly acts as a tap on that word.
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(login.binding.tvAgreement)
        val page = next(login) as AgreementActivity
        assertTrue(texts(page.window.decorView).contains("用户协议"))
        assertEquals("https://app-api.example/xieyi/agreement.html", shadowOf(page.binding.web).lastLoadedUrl)
    }

    @Test
    fun eyeShowsThePasswordAsText() {
        val login = loginScreen()
        val page = login.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().single()
        page.binding.etPassword.setText("abc123")
        page.binding.ivPwd.performClick()
        waitFor(millis = 300)
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so the check holds whatever
        // variation flags remain set.
        assertEquals(InputType.TYPE_CLASS_TEXT, page.binding.etPassword.inputType and InputType.TYPE_MASK_CLASS)
        // Reading layout.text checks the text as drawn, which differs from the typed text while a
        // password transformation is applied.
        assertEquals("abc123", page.binding.etPassword.layout.text.toString())
    }

    /**
     * True when at least one VideoGuideView is attached under this activity's decor view.
     */
    private fun LoginActivity.guideShown() = find<com.lanvavia.app.ui.view.guide.VideoGuideView>(window.decorView).isNotEmpty()
}
