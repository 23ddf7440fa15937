package com.lanvavia.app.rest

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.notice.ScreenTest
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.activity.MyRestActivity
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId

/** Helpers for the rest-schedule screens. */
abstract class RestScreenTest : ScreenTest() {
    val today: LocalDate get() = LocalDate.now()

    /** Epoch seconds of [hour]:00 on [day]. */
    fun at(hour: Int, day: LocalDate = today) = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond()

    /** MyRestActivity as the home calendar icon opens it on later visits (page guide already seen unless [guide]). */
    fun openRest(guide: Boolean = false): MyRestActivity {
        if (!guide) saveLongPreference(GuideType.GUIDE_MYREST.v.toString())
        val rest = start(MyRestActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyRestActivity::class.java).putExtra("from", "main"))
        waitFor({ rest.findViewById<View>(R.id.svContent).visibility == View.VISIBLE })
        settle()
        return rest
    }

    /** The server's items on [day]. */
    fun itemsOn(day: LocalDate = today): List<WorkRestEntity> =
        call<WorkRestEntity>(Constant.GET_USER_WORK_REST_LIST, "dates" to "$day").data.first { it.dates == "$day" }.workrestList.orEmpty()

    /** Picks the length in SetRestTimeView: the hours sheet, then [hours]. */
    fun pickHours(rest: MyRestActivity, hours: Int) {
        tap(rest, R.id.tvSelectHour)
        tap(rest, "$hours")
    }

    /** Drags the number picker [id] up by [rows] rows, as a finger would. */
    fun drag(rest: MyRestActivity, id: Int, rows: Int) {
        val picker = find<View>(rest.window.decorView).last { it.id == id }
        val row = picker.height / 3f
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, row * 2, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, row * (2 - rows), 0))
    }
}
