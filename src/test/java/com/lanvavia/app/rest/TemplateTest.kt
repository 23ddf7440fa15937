/*
 * Exercises the template editor inside MyRestActivity: a template is built in a seven-day grid,
 * saved, reopened, renamed, deleted, applied and stopped. Server state is read back through
 * templates() and itemsOn, where rw_content is a list of seven day lists, Monday first.
 * newTemplate opens the template strip and taps its create card, and addToGrid fills the grid one
 * study item at a time, so tests call newTemplate before addToGrid.
 */
package com.lanvavia.app.rest

import android.widget.EditText
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.ui.activity.MyRestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 62–63: rest templates: create, edit, delete; apply and stop using one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TemplateTest : RestScreenTest() {

    /**
     * Fetches the signed-in user's templates as saved on the server.
     */
    private fun templates() = call<WorkRestEntity>(Constant.GET_WORK_REST_TEMPLATE).data

    /** The template strip, then its last card (create). */
    private fun newTemplate(rest: MyRestActivity) {
        tap(rest, R.id.tvTemplate)
        // Gives the strip time to lay out its cards before they are counted.
        settle(800)
        // The create card is taken to be the last child the RecyclerView has laid out, at index
        // childCount - 1.
        tapRow(rest, R.id.rvTemplate, find<androidx.recyclerview.widget.RecyclerView>(rest.findViewById(R.id.rvTemplate)).first().childCount - 1)
    }

    /** ivAdd, a study item of one hour at 06:00 on the weekdays [days] (arr_week labels). */
    private fun addToGrid(rest: MyRestActivity, vararg days: String) {
        tap(rest, R.id.ivAdd)
        tap(rest, "学习作息")
        // Each weekday label is tapped once to select that day for the item.
        days.forEach { tap(rest, it) }
        pickHours(rest, 1)
        tap(rest, R.id.tvSure)
    }

    @Test
    fun job62_createEditDeleteTemplate() {
        signIn()
        val rest = openRest()
        newTemplate(rest)
        rest.findViewById<EditText>(R.id.etName).setText("工作日")
        // The labels 一 and 三 select Monday and Wednesday.
        addToGrid(rest, "一", "三")
        tap(rest, R.id.tvSave)
        assertTrue(shown(rest).contains("是否保存并创建作息?"))
        tap(rest, "确定")
        assertTrue(waitFor({ toast() == "添加成功" && texts(rest).contains("工作日") }))
        val saved = templates().single()
        // One item lands in each chosen day: index 0 (Monday) holds weeks "1" and index 2
        // (Wednesday) holds weeks "3"; the other five days stay empty.
        assertEquals(listOf(listOf("1"), listOf(), listOf("3"), listOf(), listOf(), listOf(), listOf()),
            saved.rw_content!!.map { day -> day.map { it.workrest_weeks } })
        // Edit: the card's "编辑" loads it back into the grid; saving keeps its id.
        tap(rest, "编辑")
        assertTrue(waitFor({ rest.findViewById<EditText>(R.id.etName).text.toString() == "工作日" }))
        rest.findViewById<EditText>(R.id.etName).setText("工作日班")
        pause()
        tap(rest, R.id.tvSave)
        tap(rest, "确定")
        assertTrue(waitFor({ texts(rest).contains("工作日班") }))
        // The rename must keep the same rw_id, so editing updates the template instead of creating
        // a second one.
        assertEquals(listOf(saved.rw_id to "工作日班"), templates().map { it.rw_id to it.rw_name })
        // Delete: an opened template's second button deletes it.
        pause()
        // Reopening the template brings up the delete button.
        tap(rest, "编辑")
        assertTrue(waitFor({ texts(rest).contains("删除模板") }))
        tap(rest, "删除模板")
        assertTrue(shown(rest).contains("您确定删除此模板吗？"))
        tap(rest, "删除")
        assertTrue(waitFor({ toast() == "模板已删除" }))
        assertTrue(templates().isEmpty())
    }

    /** Saving needs a name and an item; overlaps are refused; "save and apply" makes it the schedule. */
    @Test
    fun templateRulesAndSaveAndApply() {
        signIn()
        val rest = openRest()
        newTemplate(rest)
        // The name is checked first, so an empty template with no name reports only the missing
        // name.
        tap(rest, R.id.tvSave)
        assertEquals("请输入模板名称", toast())
        rest.findViewById<EditText>(R.id.etName).setText("每天")
        pause()
        tap(rest, R.id.tvSave)
        assertEquals("请为模板添加作息", toast())
        // The weekday value counts Monday as 1, so it is shifted to an index; a Thursday (4) picks
        // "四".
        val day = arrayOf("一", "二", "三", "四", "五", "六", "日")[today.dayOfWeek.value - 1]
        addToGrid(rest, day)
        pause()
        // A second 06:00 one-hour item on the same day overlaps the first and is refused.
        addToGrid(rest, day)
        assertEquals("作息时间冲突,请调整时间", toast())
        // The refused item's dialog is still open and is cancelled before the save-and-apply
        // button is tapped.
        tap(rest, R.id.tvCancel)
        tap(rest, "保存并应用为作息")
        assertTrue(shown(rest).contains("您确认将此作息设置为上班时间吗？"))
        tap(rest, "确定")
        assertTrue(waitFor({ templates().singleOrNull()?.rw_status == 1 }))
        // The template covers today's weekday, so applying it puts its 06:00 item into today's
        // schedule.
        assertEquals(listOf(at(6)), itemsOn().map { it.workrest_time })
    }

    @Test
    fun job63_applyThenStopTemplate() {
        signIn()
        val item = WorkRestEntity().apply {
            workrest_time = at(9); workrest_length = 60; workrest_type = 2; workrest_alert = -1; workrest_weeks = "${today.dayOfWeek.value}"
        }
        val content = List(7) { if (it == today.dayOfWeek.value - 1) listOf(item) else listOf() }
        // The template is created on the server with rw_type 1; its content is serialized with the
        // app's excludeGson rather than a plain Gson.
        call<WorkRestEntity>(Constant.SET_WORK_REST_TEMPLATE, "rw_type" to "1", "rw_name" to "周末", "rw_content" to DataUtils.excludeGson.toJson(content))
        val rest = openRest()
        tap(rest, R.id.tvTemplate)
        assertTrue(waitFor({ texts(rest).containsAll(listOf("周末", "使用模板")) }))
        tap(rest, "使用模板")
        assertTrue(shown(rest).contains("是否使用此模板?"))
        tap(rest, "确定")
        assertTrue(waitFor({ toast() == "应用成功" }))
        settle(800)
        // After the template is applied, its card reads "in use" and today's week shows the
        // template's 09:00 item.
        assertTrue(waitFor({ texts(rest).containsAll(listOf("正在使用", "09:00")) }))
        assertEquals(listOf(at(9)), itemsOn().map { it.workrest_time })
        pause(5100)
        tap(rest, R.id.tvTemplate)
        // Tapping the in-use card offers to stop the template.
        tap(rest, "正在使用")
        assertTrue(shown(rest).contains("是否取消使用此模板?"))
        tap(rest, "确定")
        assertTrue(waitFor({ toast() == "取消成功" }))
        // Stopping the template removes the items it put into today's schedule.
        assertTrue(itemsOn().isEmpty())
        settle(800)
        assertTrue(waitFor({ texts(rest).contains("使用模板") && !texts(rest).contains("09:00") }))
    }
}
