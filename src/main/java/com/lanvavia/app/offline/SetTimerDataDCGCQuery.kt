/*
 * Finds the first DCGC sign row matching condition and hands it, with duration and action, to the
 * Apply step through globalScopeMain.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.offline.model.DCGCSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class SetTimerDataDCGCQuery(private val condition: String,
                            private val duration: Int,
                            private val action: (BaseSignDBEntity) -> Unit) : () -> Unit {
    override fun invoke() {
        // findFirst returns null when no row matches, and the Apply step handles that case.
        val dbEntity = LitePal.where(condition).findFirst(DCGCSignDBEntity::class.java)
        globalScopeMain(SetTimerDataDCGCApply(dbEntity, duration, action))
    }
}
