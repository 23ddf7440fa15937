package com.lanvavia.app.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lanvavia.app.R
import com.lanvavia.app.AppTest
import com.lanvavia.app.Constant
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.MessageEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.SplashActivity
import org.junit.Assert.assertTrue

/** A signed-in user starts the app and lands on the home screen. */
fun home(t: AppTest): MainActivity {
    t.signIn()
    val main = t.next(t.start(SplashActivity::class.java))
    assertTrue("routed to $main", main is MainActivity)
    t.waitFor(millis = 1500)
    return main as MainActivity
}

/** A user's tap: the app ignores a second tap on one control within 2 s, so each tap here counts as one after a pause. */
fun tap(view: View) {
    view.setTag(R.id.tag_click_id, null)
    view.performClick()
}

/** The shown text view whose text is [text] (or, failing that, starts with it). */
fun shownText(activity: Activity, text: String): TextView {
    val shown = mutableListOf<TextView>()
    fun collect(v: View) {
        if (!v.isShown) return
        if (v is TextView && v !is EditText) shown.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(activity.window.decorView)
    return shown.firstOrNull { it.text.toString().trim() == text } ?: shown.firstOrNull { it.text.toString().trim().startsWith(text) }
        ?: error("no \"$text\" on ${activity.javaClass.simpleName}, which shows ${shown.map { it.text }}")
}

/** Taps the text [text] (or its nearest parent that listens for taps). */
fun click(activity: Activity, text: String) {
    var target: View? = shownText(activity, text)
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    tap(target ?: shownText(activity, text))
}

/** One answer of the backend, asked as the signed-in user. */
inline fun <reified T> ask(t: AppTest, name: String, params: Map<String, String> = mapOf()): List<T> {
    var out: List<T>? = null
    OkHttpRequestUtils.getInstance().getRequest(name, HashMap(params), object : RequestCallBackImp<DataListModel<T>>() {
        override fun onHttpSuccess(data: DataListModel<T>) { out = data.data ?: listOf() }
    })
    t.waitFor({ out != null })
    return out!!
}

fun fetchUser(t: AppTest): UserEntity = ask<UserEntity>(t, Constant.GET_USER_INFO).first()
fun unread(t: AppTest): Int = ask<MessageEntity>(t, Constant.GET_USER_MESSAGE_UNREAD, mapOf("new_version" to "1")).first().count
fun markNoticesRead(t: AppTest) { ask<UserEntity>(t, Constant.SET_MESSAGE_READ) }

/** Waits until [done] holds, and fails the test if it never does. */
fun AppTest.until(done: () -> Boolean) = assertTrue("waited 10 s in vain", waitFor(done))
