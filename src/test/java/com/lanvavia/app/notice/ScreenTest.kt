package com.lanvavia.app.notice

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvavia.app.AppTest
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.task.RequestCallBackImp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Helpers for the feedback, notice and rest-schedule screens: tapping what a screen shows, asking the backend. */
abstract class ScreenTest : AppTest() {
    /** Lets [millis] of device time pass (animations, delayed posts), then the HTTP threads run. */
    fun settle(millis: Long = 600) {
        repeat((millis / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        waitFor(millis = 200)
    }

    /** Waits out the 2 s guard the app puts on repeated taps of one control. */
    fun pause(millis: Long = 2100) {
        Thread.sleep(millis)
        settle(millis)
    }

    /** The screen's views and those of open dialogs (bottom sheets), top-most first. */
    fun roots(activity: Activity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } + activity.window.decorView

    fun shown(activity: Activity): List<String> = roots(activity).flatMap { find<TextView>(it) }.map { it.text.toString() }

    /** Taps the shown text [text] (or the row holding it), as a finger would. */
    fun tap(activity: Activity, text: String) {
        var v: View? = roots(activity).firstNotNullOfOrNull { r -> find<TextView>(r).lastOrNull { it.text.toString() == text } }
            ?: error("no \"$text\" in ${shown(activity)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        settle()
    }

    /** Taps the shown view [id] (the top-most one where several are shown). */
    fun tap(activity: Activity, id: Int) {
        (roots(activity).firstNotNullOfOrNull { r -> find<View>(r).lastOrNull { it.id == id } } ?: error("no view $id shown")).performClick()
        settle()
    }

    /** Taps row [index] of the list [id]. */
    fun tapRow(activity: Activity, id: Int, index: Int) {
        val list = find<RecyclerView>(activity.findViewById(id)).first()
        list.getChildAt(index).performClick()
        settle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Sends request [name] as the signed-in user, the way the app sends it, and returns the answer. */
    inline fun <reified T> call(name: String, vararg params: Pair<String, String>): DataListModel<T> {
        var out: DataListModel<T>? = null
        OkHttpRequestUtils.getInstance().postRequest(name, hashMapOf(*params), object : RequestCallBackImp<DataListModel<T>>() {
            override fun onHttpSuccess(data: DataListModel<T>) { out = data }
        })
        waitFor({ out != null })
        return out ?: error("$name failed")
    }
}
