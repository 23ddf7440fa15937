/*
 * Gives action only the first weekly-service entry of a result list. An empty list skips action
 * entirely and is only logged.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.ServiceDBEntity

internal class ServiceResCallback(
    val action: (it: ServiceDBEntity) -> Unit
) : (ArrayList<ServiceDBEntity>) -> Unit {

    override fun invoke(it: ArrayList<ServiceDBEntity>) {

        if (it.isNotEmpty()) {
            action.invoke(it.first())
        } else {
            Logger.e("获取利他周记数据为空")
        }
    }
}
