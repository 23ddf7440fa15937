/*
 * Deletes every ServiceLTSignDBEntity row and logs the count. It then schedules LtzjDeleteLogTask
 * on the main scope to log that count with the tag.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.ServiceLTSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

internal class LtzjDeleteAllTask(private val tag: String) : () -> Unit {
    override fun invoke() {
        // The count is zero when the table is already empty.
        val deletedCount = LitePal.deleteAll(ServiceLTSignDBEntity::class.java)
        Logger.e("删除 $deletedCount 条数据 ${ServiceLTSignDBEntity::class.java.toString()}")
        globalScopeMain(LtzjDeleteLogTask(deletedCount, tag))
    }
}
