/*
 * Finds the first DK sign row for condition, then passes the row, which may be null, with duration
 * and action to the Apply step via globalScopeMain.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.offline.model.DKSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class SetTimerDataDKQuery(private val condition: String,
                          private val duration: Int,
                          private val action: (BaseSignDBEntity) -> Unit) : () -> Unit {
    override fun invoke() {
        // A missing row gives null here, and the Apply step only logs it.
        val dbEntity = LitePal.where(condition).findFirst(DKSignDBEntity::class.java)
        globalScopeMain(SetTimerDataDKApply(dbEntity, duration, action))
    }
}
