/*
 * Finds the first StudySignDBEntity row that matches the given where clause. It passes the result,
 * or null, to StudySignCallback through globalScopeMain, and that callback runs the action.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.offline.model.StudySignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class StudySignQuery(private val condition: String, private val action: ((BaseSignDBEntity?) -> Unit)) : (() -> Unit) {
    override fun invoke() {
        // The condition goes to LitePal unchanged as the where clause, so it must suit this table.
        val entity = LitePal.where(condition).findFirst(StudySignDBEntity::class.java)
        globalScopeMain(StudySignCallback(entity, action))
    }
}
