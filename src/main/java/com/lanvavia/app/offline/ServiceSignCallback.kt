/*
 * Casts a queried row to BaseSignDBEntity and gives it to the action. A null row still reaches the
 * action, and then the empty result is logged.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.BaseSignDBEntity

class ServiceSignCallback(private val rawEntity: Any?, private val action: ((BaseSignDBEntity?) -> Unit)) : (() -> Unit) {
    override fun invoke() {
        // Null passes this cast unchanged, while a value of another type throws
        // ClassCastException.
        val entity = rawEntity as BaseSignDBEntity?
        action(entity)
        if (entity == null) Logger.e("获取数据为空")
    }
}
