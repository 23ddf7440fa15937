/*
 * Deletes every ZNRJSignDBEntity row through LitePal and logs the count, then passes that count
 * and the tag to DeleteZnrjCountTask through globalScopeMain.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.ZNRJSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class DeleteZnrjDataTask(
    private val tag: String,
) : () -> Unit {
    override fun invoke() {
        val delete = LitePal.deleteAll(ZNRJSignDBEntity::class.java)
        Logger.e("删除 ${delete} 条数据 ${ZNRJSignDBEntity::class.java}")
        globalScopeMain(DeleteZnrjCountTask(delete, tag))
    }
}
