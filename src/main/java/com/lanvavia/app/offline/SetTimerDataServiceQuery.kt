/*
 * Looks up the first service sign row that meets condition and passes it, with duration and
 * action, to the Apply step through globalScopeMain.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.offline.model.ServiceSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class SetTimerDataServiceQuery(private val condition: String,
                               private val duration: Int,
                               private val action: (BaseSignDBEntity) -> Unit) : () -> Unit {
    override fun invoke() {
        // findFirst gives null when no row matches, and the Apply step then logs the empty result.
        val dbEntity = LitePal.where(condition).findFirst(ServiceSignDBEntity::class.java)
        globalScopeMain(SetTimerDataServiceApply(dbEntity, duration, action))
    }
}
