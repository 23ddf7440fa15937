/*
 * Finds the first ServiceSignDBEntity row that matches a where clause. It passes the result, which
 * may be null, to ServiceSignCallback through globalScopeMain, and that callback runs the action.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.offline.model.ServiceSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class ServiceSignQuery(private val condition: String, private val action: ((BaseSignDBEntity?) -> Unit)) : (() -> Unit) {
    override fun invoke() {
        // The condition is the raw LitePal where clause, so it must be valid for this table.
        val entity = LitePal.where(condition).findFirst(ServiceSignDBEntity::class.java)
        globalScopeMain(ServiceSignCallback(entity, action))
    }
}
