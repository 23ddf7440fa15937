/*
 * Keeps study events in a list of DiaryEventView views built by the base adapter, one view per
 * entity. Order mode is a flag written onto every entity, after which each view redraws. onOrder
 * moves a view one slot up or down.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.orhanobut.logger.Logger
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.ui.view.recyclerimitate.RecyclerImitateAdapter
import com.lanvavia.app.ui.view.wcyx.diary.DiaryEventView

class DiaryEventAdapter(private val context: Context) :
    RecyclerImitateAdapter<StudyEventEntity>() {
    override fun setData(list: ArrayList<StudyEventEntity>) {
        createView(list) { DiaryEventView(context) }
    }

    fun addItem(entity: StudyEventEntity) {
        addItem(entity, DiaryEventView(context))
    }

    fun refreshView() {
        listView.forEach { it.refreshView() }
    }

    fun orderModel(order: Boolean) {
        data.forEach { it.orderModel = order }
        refreshView()
    }

    /**
     * The edge checks log and return, so the first view never moves up and the last never moves
     * down. Otherwise the view goes to the neighbouring index through the base addItem.
     */
    fun onOrder(top: Boolean, view: DiaryEventView) {
        val index = listView.indexOf(view)
        val target = if (top) {
            if (index == 0) {
                Logger.e("移动 第一个 禁止向上移动")
                return
            }
            index - 1
        } else {
            if (index == listView.lastIndex) {
                Logger.e("移动 最后一个 禁止向下移动")
                return
            }
            index + 1
        }
        Logger.e("移动 初始位置=$index 目标位置=$target")
        addItem(view, target)
    }

    fun getStudyEvents(): List<StudyEventEntity> {
        return data as List<StudyEventEntity>
    }
}
