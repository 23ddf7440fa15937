/*
 * Stores the duration and timer status 3 on a DK record, then calls update with a callback that
 * forwards the same record to action.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.u.helper.getStr

class SetTimerDataDKApply(private val entity: BaseSignDBEntity?,
                          private val duration: Int,
                          private val action: (BaseSignDBEntity) -> Unit) : () -> Unit {
    override fun invoke() {
        entity?.time_length = getStr(duration)
        entity?.timerStatus = 3
        entity?.update(SetTimerDataDKCallback(action, entity))
        // With no entity, the safe calls above do nothing, so this log is the only effect and
        // action is never reached.
        if (entity == null) {
            Logger.e("获取数据为空")
        }
    }
}
