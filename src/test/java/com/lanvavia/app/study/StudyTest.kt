package com.lanvavia.app.study

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvavia.app.AppTest
import com.lanvavia.app.Constant
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.SincereEntity
import com.lanvavia.app.model.WCYXCacheEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.activity.StudyManageActivity
import com.lanvavia.app.ui.view.guide.GuideImage
import com.telnotec.view.library.GraceAlertDialog
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.litepal.LitePal
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Helpers for the study flow: device time, views, alerts, and the server's study state. */
abstract class StudyTest : AppTest() {
    /** Screens of earlier tests stay subscribed to the app's event bus; they are let go so they don't answer this test's events. */
    @After
    fun releaseSubscribers() {
        val bus = EventBus.getDefault()
        val field = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (field.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        bus.removeAllStickyEvents()
    }

    /** The local database outlives the test (LitePal keeps it open); a later test would upload its offline rows. */
    @After
    fun dropLocalData() {
        LitePal.deleteDatabase("shengminghaiyang")
    }

    /** Lets [ms] of device time pass (animations, timers, delayed posts), the server's clock keeping step. */
    fun pass(ms: Long) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (it % 10 == 9) backend.clockShift++
        waitFor(millis = 10)
    }

    /** Like [pass] for long timed spans: whole device seconds at a time, the backend getting a moment after each. */
    fun passSeconds(seconds: Int) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.clockShift++
        waitFor(millis = 10)
    }

    fun views(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    fun shown(v: View) = views(v).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /** The alert shown over [a], if any. */
    fun alert(a: Activity): View? = views(a.window.decorView).lastOrNull { it is GraceAlertDialog && it.isShown }

    /** The texts of the alert over [a] ("" if none). */
    fun dialog(a: Activity): String = alert(a)?.let { shown(it).joinToString("|") } ?: ""

    /** The bottom sheet (or dialog) on top. */
    fun sheet(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Clicks what shows [text] inside [root]: a list row is clicked as the row. Then lets time pass. */
    fun tap(root: View, text: String) {
        var v: View = views(root).first { it is TextView && it.text.toString() == text && it.isShown }
        var row: View = v
        while (row.parent is View && row.parent !is RecyclerView) row = row.parent as View
        if (row.parent is RecyclerView) v = row
        v.performClick()
        pass(1000)
    }

    /** Clicks [text] in the alert over [a], or on the screen when no alert shows. */
    fun tap(a: Activity, text: String) = tap(alert(a) ?: a.window.decorView, text)

    fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        pass(1000)
    }

    /** Sends a request as the signed-in user and waits for its answer. */
    fun send(name: String, params: Map<String, String>) {
        var done = false
        OkHttpRequestUtils.getInstance().postRequest(name, HashMap(params), object : RequestCallBackImp<DataListModel<Any>>() {
            override fun onHttpSuccess(data: DataListModel<Any>) { done = true }
            override fun onError(stateCode: Int, errorMsg: String?) { done = true }
        })
        waitFor({ done })
    }

    /** The study cache the server keeps for mode [type]. */
    fun cache(type: Int): WCYXCacheEntity {
        var e: WCYXCacheEntity? = null
        OkHttpRequestUtils.getInstance().getRequest(Constant.GET_WCYX_CACHE, hashMapOf("wcyx_cache_type" to "$type"),
            object : RequestCallBackImp<DataListModel<WCYXCacheEntity>>() {
                override fun onHttpSuccess(data: DataListModel<WCYXCacheEntity>) { e = data.first }
            })
        waitFor({ e != null })
        return e!!
    }

    /** Lets device time pass in short steps until [done] holds (at most [ms] of it): for screens that wait on the backend's answer. */
    fun passUntil(ms: Long = 30_000, done: () -> Boolean): Boolean {
        repeat((ms / 500).toInt()) { if (done()) return true; pass(500) }
        return done()
    }

    /** Waits (up to 30 s) until the server's study cache for mode [type] meets [cond]; the app's saves are asynchronous. */
    fun cacheIs(type: Int, cond: WCYXCacheEntity.() -> Boolean) = waitFor({ cache(type).cond() }, 30_000)

    /** From the home screen, taps the mode [navId] (tvCourse, tvSelfStudy...) and returns the study screen. */
    fun openStudy(navId: Int, guide: GuideType? = GuideType.GUIDE_STUDY_MANAGER, home: Class<out Activity> = SplashActivity::class.java): StudyManageActivity {
        guide?.let { saveLongPreference(it.v) }
        val main = if (home == SplashActivity::class.java) next(start(home))!! else start(home)
        pass(1000)
        main.findViewById<View>(navId).performClick()
        return (next(main) as StudyManageActivity).also { pass(2000) }
    }

    /** Swipes the function guide shown over [a] to its last page and closes it with "我知道了". */
    fun closeGuide(a: Activity) {
        val pages = views(views(a.window.decorView).first { it is GuideImage && it.isShown }).filterIsInstance<RecyclerView>().first()
        pages.smoothScrollToPosition(pages.adapter!!.itemCount - 1)
        pass(2000)
        tap(a, "我知道了")
    }

    /** Ticks the first attitude and the first method and completes both lists. */
    fun pickAttitudeAndMethod(sm: StudyManageActivity) {
        for (list in listOf(sm.binding.whlAttitude, sm.binding.whlMethod)) {
            views(list).first { it.tag is SincereEntity }.performClick()
            list.binding.tvComplete.performClick()
            pass(1000)
        }
    }
}
