/*
 * Queries the entity table with the where-condition string. It then passes the list to
 * FullDataToJsonTask on the main scope, which ends by resuming the continuation with JSON.
 */
package com.lanvavia.app.offline

import com.telnotec.utils.cmhlibrary.globalScopeMain
import kotlin.coroutines.Continuation
import org.litepal.LitePal

private class FindOfflineDataTask<T>(
    private val condition: String,
    private val cont: Continuation<String>,
    private val entityClass: Class<T>
) : () -> Unit {
    override fun invoke() {
        // Execute database query directly
        val query = LitePal.where(condition)
        val list = query.find(entityClass)
        globalScopeMain(FullDataToJsonTask(list, cont, entityClass))
    }
}
