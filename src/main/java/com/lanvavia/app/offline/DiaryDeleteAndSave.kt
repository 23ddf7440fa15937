/*
 * Deletes all stored DiaryDBEntity rows and logs the count. It then schedules DiarySaveTask
 * through globalScopeMain with the element list, the event list and the source ZNElementEntity.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.model.ZNElementEntity
import com.lanvavia.app.offline.model.DiaryDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class DiaryDeleteAndSave(
    private val element: ArrayList<*>,
    private val rEvents: ArrayList<*>,
    private val entity: ZNElementEntity
) : (() -> Unit) {
    override fun invoke() {
        val count = LitePal.deleteAll(DiaryDBEntity::class.java)
        Logger.e("删除 $count 条数据 ${DiaryDBEntity::class.java}")
        // The delete finishes before the save is scheduled, so this deleteAll cannot remove the
        // diary row that is created next.
        globalScopeMain(DiarySaveTask(count, element, rEvents, entity))
    }
}
