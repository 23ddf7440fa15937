/*
 * Finds the last ZNRJSignDBEntity row that matches the where clause and logs it. It then delivers
 * the row untyped, and possibly null, to the action through ZNLastDeliver and globalScopeMain.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.ZNRJSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class ZNLastQuery(
    private val condition: String,
    private val action: (((Any?) -> Unit))
) : (() -> Unit) {
    override fun invoke() {
        // findLast takes the final matching row, not the first, and it gives null when no row
        // matches.
        val entity = LitePal.where(condition).findLast(ZNRJSignDBEntity::class.java)
        Logger.e("查询最后一条符合条件的数据 "+entity)
        globalScopeMain(ZNLastDeliver(action, entity))
    }
}
