/*
 * Writes a ServiceLTSignDBEntity row after a lookup. If no row was found, it builds a new one from
 * the map and the time range and creates it. Otherwise it applies the map to the found row and
 * updates it. The caller's action is passed on in both branches.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.ServiceLTSignDBEntity

class FWLTFirstCallback(private val rawEntity: Any?,
                                 private val action: (Any?) -> Unit,
                                 private val map: HashMap<String, String>,
                                 private val startTime: String,
                                 private val endTime: String) : (() -> Unit) {
    override fun invoke() {
        // Null passes this cast unchanged, while an object of another type throws
        // ClassCastException.
        val entity = rawEntity as ServiceLTSignDBEntity?
        Logger.e("是否需要重新创建利他周记数据 ${entity == null}")
        // Null means the lookup found no row. The start and end times are set only on this
        // creating path, never on an update.
        if (entity == null) {
            //服务中心利他 创建数据
            ServiceLTSignDBEntity().apply {
                applyMap(map)
                start_time = startTime
                end_time = endTime
                sign().complete()
                setTemId()
                create(action)
            }
        } else {
            //服务中心利他 更新数据
            entity.applyMap(map)
            // The found row keeps its stored start and end times; only the map values are applied.
            entity.update(FWLTUpdateCallback(action))
        }
    }
}
