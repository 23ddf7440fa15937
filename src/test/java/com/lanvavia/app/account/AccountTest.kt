package com.lanvavia.app.account

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.lastCode
import com.lanvavia.app.AppTest
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.ui.activity.AccountActivity
import com.lanvavia.app.ui.activity.SettingActivity
import com.lanvavia.app.ui.fragment.CodeFragment
import com.lanvavia.app.ui.activity.LoginActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.fragment.PasswordFragment
import com.lanvavia.app.library.captcha.widget.WordCaptchaDialog
import com.lanvavia.app.ui.view.alert.AlertEmailCaptcha
import com.telnotec.view.library.GraceAlertManager
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Helpers for the login and account screens: tapping what a screen shows, and the captcha a code needs. */
abstract class AccountTest : AppTest() {
    private var phones = 0

    /** The phone starts with nobody logged in (the app's state outlives one test in this JVM). */
    @Before
    fun nobodyLoggedIn() = UserManager.logout()

    /** A phone number no test used yet. */
    fun newMobile() = "137" + (20_000_000 + System.nanoTime() % 1_000_000 * 10 + ++phones % 10)

    /** The login screen as the program reaches it: SplashActivity routes there. */
    fun loginScreen() = next(start(SplashActivity::class.java)) as LoginActivity

    /** From the start: the password page filled in, the agreement ticked and "log in" tapped. */
    fun passwordLogin(mobile: String, password: String): LoginActivity {
        val login = loginScreen()
        login.binding.ivCheck.performClick()
        val page = login.supportFragmentManager.fragments.filterIsInstance<PasswordFragment>().single()
        page.binding.etPhone.setText(mobile)
        page.binding.etPassword.setText(password)
        page.binding.tvLogin.performClick()
        return login
    }

    /** From the start: a code asked for [mobile] through the captcha, then "log in" with it. */
    fun codeLogin(mobile: String): LoginActivity {
        val login = loginScreen()
        login.binding.ivCheck.performClick()
        login.binding.svLoginModel.currentItem = 0
        val page = login.supportFragmentManager.fragments.filterIsInstance<CodeFragment>().single()
        page.binding.etPhone.setText(mobile)
        page.binding.tvGetCode.performClick()
        passCaptcha(login)
        page.binding.etCode.setText(lastCode(mobile))
        page.binding.tvLogin.performClick()
        waitFor({ UserManager.userData.user_mobile == mobile })
        return login
    }

    /** Settings (as the user centre opens it) → "账号与安全". */
    fun accountScreen(): AccountActivity {
        val settings = start(SettingActivity::class.java)
        tap(settings.window.decorView, "账号与安全")
        return next(settings) as AccountActivity
    }

    /** Whether the backend now takes [password] for [mobile] (its password-login request, from another phone). */
    fun canLogIn(mobile: String, password: String): Boolean {
        var answer: Boolean? = null
        OkHttpRequestUtils.getInstance().postRequest(Constant.PASSWORD_LOGIN,
            hashMapOf("user_mobile" to mobile, "user_password" to password, "device_id" to "other", "device_type" to "1"),
            object : RequestCallBackImp<DataListModel<UserEntity>>() {
                override fun onHttpSuccess(data: DataListModel<UserEntity>) { answer = true }
                override fun onStateError(statusCode: Int, errorMsg: String?) { answer = false }
            })
        waitFor({ answer != null })
        return answer!!
    }

    /** The signed-in user as the backend now holds it (its getUserInfo request). */
    fun serverUser(): UserEntity {
        var user: UserEntity? = null
        OkHttpRequestUtils.getInstance().getRequest(Constant.GET_USER_INFO, hashMapOf(),
            object : RequestCallBackImp<DataListModel<UserEntity>>() {
                override fun onHttpSuccess(data: DataListModel<UserEntity>) { user = data.first }
            })
        waitFor({ user != null })
        return user!!
    }

    /** Taps the text [text] shown under [root] (or the row holding it), as a finger would. */
    fun tap(root: View, text: String) {
        waitFor({ text in texts(root) })
        var v: View? = find<TextView>(root).lastOrNull { it.text.toString() == text } ?: error("no \"$text\" in ${texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        waitFor(millis = 300)
    }

    fun texts(root: View) = find<TextView>(root).map { it.text.toString() }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * After a "get code" tap: confirms the emulator hint (Robolectric counts as an emulator, so e-mail is the
     * only way offered), picks e-mail, enters [email] and clicks the words of the captcha where the backend
     * drew them. Returns once the app says the code was sent.
     */
    fun passCaptcha(activity: Activity, email: String = "me@example.com") {
        val toasts = ShadowToast.shownToastCount()
        val content = activity.window.decorView
        waitFor({ texts(content).contains(GraceAlertManager.textOk) })
        tap(content, GraceAlertManager.textOk)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "通过邮箱发送")
        val mail = find<AlertEmailCaptcha>(content).single()
        mail.aBinding.etEmail.setText(email)
        mail.aBinding.tvSubmit.performClick()
        var word: WordCaptchaDialog? = null
        waitFor({ word = find<WordCaptchaDialog>(content).singleOrNull(); word?.aBinding?.wordView?.drawable != null })
        val view = word!!.aBinding.wordView
        Thread.sleep(3100) // the captcha refuses answers given faster than a person could
        waitFor(millis = 100)
        val image = view.drawable
        backend.captchaWords().forEach { (x, y) ->
            val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * view.width / image.intrinsicWidth.toFloat(), y * view.height / image.intrinsicHeight.toFloat(), 0)
            view.dispatchTouchEvent(event)
            Thread.sleep(150)
        }
        waitFor({ ShadowToast.shownToastCount() > toasts && toast() == "验证码已发送" })
    }
}
