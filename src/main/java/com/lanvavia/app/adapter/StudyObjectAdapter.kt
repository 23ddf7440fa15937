/*
 * Keeps a list of StudyElementEntity rows, each drawn by its own ServiceObject view. setData
 * builds one row per entry of a string-array resource. update() later writes entered text back
 * into those rows by index and refreshes every view.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.model.StudyElementEntity
import com.lanvavia.app.ui.view.recyclerimitate.RecyclerImitateAdapter
import com.lanvavia.app.ui.view.wcyx.service.ServiceObject

/**
 * 学习列表填写内容
 */

class StudyObjectAdapter(private val context: Context) :
    RecyclerImitateAdapter<StudyElementEntity>() {

    /** 内容回写 */
    fun update(selected: Array<String>) {
        // Written contents are matched to rows by index, so a mismatched array is ignored
        // entirely.
        if (dataList.size != selected.size) return
        dataList.forEachIndexed { index, entity ->
            val content = selected[index]

            // A row counts as selected exactly when its written content is non-empty.
            entity.select = content.isNotEmpty()
            entity.study_object_content = content
        }
        refreshView()
    }

    /** 刷新数据 */
    private fun refreshView() {
        for (view in listView) view.refreshView()
    }

    val dataList: List<StudyElementEntity>
        get() = super.data as List<StudyElementEntity>

    /**
     * Appends to the list passed in, so the caller's list gains one entity per resource name
     * before the views are created.
     */
    override fun setData(list: ArrayList<StudyElementEntity>) {
        val names = AppContext.resources.getStringArray(R.array.arr_litaduixiang)
        names.forEach {
            list.add(StudyElementEntity().apply { study_object_name = it })
        }
        createView(list) { ServiceObject(context) }
    }
}
