/*
 * Adapts the update completion to action. The reported BaseDBEntity is not used; the entity held
 * since construction is passed on instead.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseDBEntity
import com.lanvavia.app.offline.model.BaseSignDBEntity

class SetTimerDataServiceCallback(private val action: (BaseSignDBEntity) -> Unit,
                                  private val entity: BaseSignDBEntity)
    : (BaseDBEntity) -> Unit {
    override fun invoke(data: BaseDBEntity) {
        action(entity)
    }
}
