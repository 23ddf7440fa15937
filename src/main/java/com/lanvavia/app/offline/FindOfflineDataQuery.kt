/*
 * Queries LitePal for rows of clazz that match condition. Inside globalScopeMain, it turns those
 * rows into JSON with DBBaseManager.offlineJson and passes both the rows and the JSON to
 * FindOfflineDataCallback, which calls action.
 */
package com.lanvavia.app.offline

import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

// 查询离线数据
class FindOfflineDataQuery<T>(
    val condition: String,
    val clazz: Class<T>,
    val action: (it: String) -> Unit
) : () -> Unit {

    override fun invoke() {

        LitePal.where(condition)
            .find<T>(clazz).also {
                // action receives the rows as JSON with only their @Expose fields.
                globalScopeMain {
                    @Suppress("UNCHECKED_CAST")
                    FindOfflineDataCallback(it as ArrayList<Any?>, action)(DBBaseManager.offlineJson(it))
                }
            }
    }
}
