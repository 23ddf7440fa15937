/*
 * Finds the last ServiceSignDBEntity row that matches the LitePal where condition and logs the
 * result. It then wraps the row, or null when nothing matches, in ServiceSignLastCallback and
 * passes that to globalScopeMain to deliver to action.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.ServiceSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class ServiceSignLastQuery(
    val condition: String,
    val action: (entity: Any?) -> Unit
) : () -> Unit {

    override fun invoke() {


        LitePal.where(condition)
            .findLast(ServiceSignDBEntity::class.java)
            .also {
                Logger.e("查询最后一条符合条件的数据 $it")

                globalScopeMain(ServiceSignLastCallback(action = action, entity = it))
            }

    }
}
