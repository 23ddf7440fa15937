/*
 * Deletes every stored CourseTypeEntity row with LitePal and logs how many went. It then hands the
 * new list to CourseTypesSaveScheduler through globalScopeMain so the list gets saved.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.model.CourseTypeEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class CourseTypesDeleteAndSave(private val list: List<CourseTypeEntity>) : (() -> Unit) {
    override fun invoke() {
        // The rows are deleted before the save is scheduled, so this deleteAll cannot remove the
        // rows saved next.
        val count = LitePal.deleteAll(CourseTypeEntity::class.java)
        Logger.e("删除 $count 条数据 ${CourseTypeEntity::class.java}")
        globalScopeMain(CourseTypesSaveScheduler(count, list))
    }
}
