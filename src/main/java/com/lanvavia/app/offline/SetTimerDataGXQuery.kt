/*
 * Queries the first GX sign row matching condition and schedules the Apply step with that row,
 * duration and action through globalScopeMain.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.offline.model.GXSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class SetTimerDataGXQuery(private val condition: String,
                          private val duration: Int,
                          private val action: (BaseSignDBEntity) -> Unit) : () -> Unit {
    override fun invoke() {
        // The result is null when nothing matches, and the Apply step handles the null.
        val dbEntity = LitePal.where(condition).findFirst(GXSignDBEntity::class.java)
        globalScopeMain(SetTimerDataGXApply(dbEntity, duration, action))
    }
}
