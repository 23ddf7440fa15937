/*
 * Drives the account features end to end against the local backend: token expiry and renewal,
 * being signed out by a login elsewhere, logging out, creating and resetting a password, changing
 * the bound phone and deleting the account. Each test reaches its screen as a user would, through
 * the splash, Settings or the account screen. It then checks both what the app shows and what the
 * backend accepts afterwards through canLogIn.
 */
package com.lanvavia.app.account

import android.os.Looper
import android.view.View
import backend.addUser
import backend.expireTokens
import backend.lastCode
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.ui.activity.ChangePhoneActivity
import com.lanvavia.app.ui.activity.ChangePwdActivity
import com.lanvavia.app.ui.activity.CreatePwdActivity
import com.lanvavia.app.ui.activity.LoginActivity
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.PersonModelActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.activity.SettingActivity
import com.lanvavia.app.ui.fragment.PasswordFragment
import com.lanvavia.app.ui.view.alert.AlertHintView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Jobs 7–12: session expiry, log out, create / reset a password, change the phone, delete the account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSafetyTest : AccountTest() {

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRetried() {
        // Passes only if a request sent with an expired token still gets an answer: the same user
        // comes back and the stored token has been replaced.
        val user = signIn()
        val main = start(MainActivity::class.java)
        waitFor(millis = 1000)
        val token = UserManager.userData.user_token
        expireTokens()
        var fresh: UserEntity? = null
        main.refreshUserInfo { fresh = it }
        waitFor({ fresh != null })
        assertEquals(user.user_mobile, fresh?.user_mobile)
        assertNotEquals(token, UserManager.userData.user_token)
    }

    /** Job 7 when the person model's several requests expire together: each refreshes with the same token, and all are retried. */
    @Test
    fun requestsExpiringTogetherAreAllRetried() {
        signIn()
        // A signed-in user is routed from the splash to MainActivity.
        val main = next(start(SplashActivity::class.java)) as MainActivity
        waitFor(millis = 1500)
        expireTokens()
        main.findViewById<View>(R.id.ivModel).performClick()
        val model = next(main) as PersonModelActivity
        // Waits for the model screen to show content from its retried requests, then gives it two
        // more seconds to check that it was not closed.
        assertTrue(waitFor({ texts(model.window.decorView).contains("欢喜心") }))
        waitFor(millis = 2000)
        assertFalse(model.isFinishing)
        assertNotEquals("", UserManager.userData.user_token)
    }

    @Test
    fun loginOnAnotherPhoneSendsThisOneToLogin() {
        val user = signIn()
        val settings = start(SettingActivity::class.java)
        // Logging in with the same account from another device id moves the backend's session away
        // from this phone.
        assertTrue(canLogIn(user.user_mobile, "abc123"))
        // The next request from this phone is refused, and the app sends it to the login screen
        // and clears the token.
        settings.refreshUserInfo { }
        assertTrue(next(settings) is LoginActivity)
        waitFor({ toast() == "此账号已在其他设备上登录" })
        assertEquals("此账号已在其他设备上登录", toast())
        assertEquals("", UserManager.userData.user_token)
    }

    @Test
    fun logoutReturnsToLogin() {
        signIn()
        val account = accountScreen()
        tap(account.window.decorView, "退出登录")
        assertTrue(texts(account.window.decorView).contains("确定退出？"))
        // Confirms the dialog that the first tap opened; the user id is cleared afterwards.
        tap(account.window.decorView, "确定")
        assertTrue(next(account) is LoginActivity)
        assertEquals("", UserManager.userData.user_id)
    }

    @Test
    fun codeUserCreatesAPassword() {
        val mobile = newMobile()
        codeLogin(mobile)
        // A code login gives an account with is_create 1; after a password is set it reads 2.
        assertEquals(1, UserManager.userData.is_create)
        val account = accountScreen()
        tap(account.window.decorView, "修改密码")
        val create = next(account) as CreatePwdActivity
        create.binding.etPassword.setText("abc123")
        // A mismatching confirmation first, to check the app's own comparison.
        create.binding.etConfirm.setText("abc124")
        create.binding.tvSubmit.performClick()
        assertEquals("两次输入的密码不一致", toast())
        create.binding.etConfirm.setText("abc123")
        Thread.sleep(2000)
        create.binding.tvSubmit.performClick()
        waitFor({ toast() == "密码设置成功" })
        assertEquals(2, UserManager.userData.is_create)
        assertTrue(create.isFinishing)
        assertTrue(canLogIn(mobile, "abc123"))
    }

    @Test
    fun forgottenPasswordIsResetWithACode() {
        val mobile = newMobile()
        addUser(mobile, "abc123")
        val login = loginScreen()
        login.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().single().binding.tvForget.performClick()
        val reset = next(login) as ChangePwdActivity
        reset.binding.etPhone.setText(mobile)
        reset.binding.tvGetCode.performClick()
        passCaptcha(reset)
        // The regex accepts 50s to 59s, so the countdown has begun but has not run long.
        waitFor({ reset.binding.tvGetCode.text.endsWith("s") })
        assertTrue(reset.binding.tvGetCode.text.toString(), Regex("5\\ds").matches(reset.binding.tvGetCode.text)) // counting down from 60
        // lastCode reads the code the backend issued for this number.
        reset.binding.etCode.setText(lastCode(mobile))
        reset.binding.etPassword.setText("xyz789")
        reset.binding.etConfirm.setText("xyz789")
        reset.binding.tvSubmit.performClick()
        waitFor({ toast() == "重置成功" })
        assertTrue(next(reset) is LoginActivity)
        assertTrue(canLogIn(mobile, "xyz789"))
        assertFalse(canLogIn(mobile, "abc123"))
    }

    @Test
    fun boundPhoneIsChanged() {
        val user = signIn()
        val account = accountScreen()
        tap(account.window.decorView, "更换手机号")
        val change = next(account) as ChangePhoneActivity
        val mobile = newMobile()
        with(change.binding) {
            // The old number's code comes first, then a code for the new number, each through its
            // own captcha.
            etPhone.setText(user.user_mobile)
            tvGetCode.performClick()
            passCaptcha(change)
            waitFor({ tvGetCode.text.endsWith("s") })
            assertTrue(tvGetCode.text.toString(), Regex("5\\ds").matches(tvGetCode.text)) // counting down from 60
            etCode.setText(lastCode(user.user_mobile))
            etPhoneNew.setText(mobile)
            tvGetCodeNew.performClick()
            // The second captcha uses a different e-mail than the default that passCaptcha fills
            // in.
            passCaptcha(change, "new@example.com")
            etCodeNew.setText(lastCode(mobile))
            tvSubmit.performClick()
        }
        waitFor({ toast() == "变更手机号成功,请使用新手机号登录。" })
        assertTrue(next(change) is LoginActivity)
        // The password set at signIn moves with the account to the new number.
        assertTrue(canLogIn(mobile, "abc123"))
        assertFalse(canLogIn(user.user_mobile, "abc123"))
    }

    @Test
    fun accountIsDeletedAfterTheCountdown() {
        val user = signIn()
        val account = accountScreen()
        tap(account.window.decorView, "注销账号")
        // The confirm button starts unclickable and becomes clickable once its countdown ends.
        val confirm = find<AlertHintView>(account.window.decorView).single().aBinding.tvAlertConfirm
        assertFalse(confirm.isClickable)
        // Advances the main looper's clock by eleven seconds at once, past the countdown, without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(confirm.isClickable)
        confirm.performClick()
        waitFor({ toast() == "账号已注销" })
        assertTrue(next(account) is LoginActivity)
        assertFalse(canLogIn(user.user_mobile, "abc123"))
    }
}
