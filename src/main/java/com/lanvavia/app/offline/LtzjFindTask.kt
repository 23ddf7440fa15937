/*
 * Fetches ServiceLTSignDBEntity rows matching the where-condition string. It hands them to
 * LtzjToJsonTask on the main scope, which leads to the continuation resuming with JSON or an empty
 * string.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.ServiceLTSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import kotlin.coroutines.Continuation
import org.litepal.LitePal

private class LtzjFindTask(private val condition: String, private val cont: Continuation<String>) : () -> Unit {
    override fun invoke() {
        // Execute database query directly
        val list = LitePal.where(condition).find<ServiceLTSignDBEntity>(ServiceLTSignDBEntity::class.java)
        globalScopeMain(LtzjToJsonTask(list, cont))
    }
}
