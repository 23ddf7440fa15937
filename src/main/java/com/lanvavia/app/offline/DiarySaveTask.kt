/*
 * Builds one DiaryDBEntity from a ZNElementEntity and two lists that DataUtils.toJson turns into
 * text. It then creates the row, and the only report is the log written by DiaryCreateCallback.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.model.ZNElementEntity
import com.lanvavia.app.offline.model.DiaryDBEntity
import com.lanvavia.app.u.DataUtils

class DiarySaveTask(
    private val count: Int,
    private val element: ArrayList<*>,
    private val rEvents: ArrayList<*>,
    private val entity: ZNElementEntity
) : (() -> Unit) {
    override fun invoke() {
        // Both lists are stored as DataUtils.toJson output, not as objects.
        val allElements = DataUtils.toJson(element)
        val recommendEvents = DataUtils.toJson(rEvents)
        val dbEntity = DiaryDBEntity()
        dbEntity.elementIds = entity.element_ids
        dbEntity.createTime = entity.zhengnian_log_create_de
        dbEntity.elements = allElements
        dbEntity.eventEvent = entity.event_content
        dbEntity.recommendEvents = recommendEvents
        // The result is only logged, so the code that scheduled this task is never told whether
        // the creation failed.
        dbEntity.create(DiaryCreateCallback)
    }
}
