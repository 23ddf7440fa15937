package com.lanvavia.app.model

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lanvavia.app.AppTest
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.task.RequestCallBackImp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Every view of type [T] under this activity's window (visible or not). */
inline fun <reified T : View> Activity.all(): List<T> = window.decorView.all()

/** The shown views of type [T] (the app's alerts are overlays in the activity's content). */
inline fun <reified T : View> Activity.shown(): List<T> = all<T>().filter { it.isShown }

/** Lets every audio source decode (two seconds long) on Robolectric's media player. */
fun playableAudio() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }

inline fun <reified T : View> View.all(): List<T> = tree(this).filterIsInstance<T>()

fun tree(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { tree(v.getChildAt(it)) } else listOf()

/** Sends [name] as the app does (its own request layer, the signed-in user's token) and waits for the answer. */
fun AppTest.send(name: String, params: Map<String, String>, get: Boolean = false): String {
    var answer: String? = null
    val callback = object : RequestCallBackImp<DataListModel<UserEntity>>() {
        override fun onJsonString(response: String?) { answer = response ?: "" }
        override fun onError(stateCode: Int, errorMsg: String?) { if (answer == null) answer = "error $stateCode $errorMsg" }
    }
    if (get) OkHttpRequestUtils.getInstance().getRequest(name, HashMap(params), callback)
    else OkHttpRequestUtils.getInstance().postRequest(name, HashMap(params), callback)
    waitFor({ answer != null })
    return answer ?: "no answer"
}

/**
 * Lets [millis] of the app's clock pass (delayed posts, animations) while the HTTP threads run, or until [done].
 * The app's clock runs ahead of real threads (HTTP, downloads, players), so a [done] not met by then gets real time too.
 */
fun AppTest.pass(millis: Long, done: (() -> Boolean)? = null): Boolean {
    repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done?.invoke() == true) return true
        Thread.sleep(25)
    }
    return if (done == null) waitFor(millis = 200) else waitFor(done, 30_000)
}
