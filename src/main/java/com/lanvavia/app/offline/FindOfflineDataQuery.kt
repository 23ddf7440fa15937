package com.lanvavia.app.offline

import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

// 查询离线数据
class FindOfflineDataQuery(
    val condition: String,
    val action: (it: String) -> Unit
) : () -> Unit {

    override fun invoke() {

        // Runs the query on the calling thread, then hands the result to globalScopeMain.
        LitePal.where(condition)
            .find<Any?>(Any::class.java).also {
                // action receives the list's toString() text, not the list items.
                globalScopeMain {
                    @Suppress("UNCHECKED_CAST")
                    FindOfflineDataCallback(it as ArrayList<Any?>, action)(it.toString())
                }
            }
    }
}
