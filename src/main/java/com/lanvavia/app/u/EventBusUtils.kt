/*
 * Registers and unregisters objects with the default EventBus. Checking isRegistered first means a
 * repeated call does nothing instead of throwing.
 */
package com.lanvavia.app.u

import org.greenrobot.eventbus.EventBus

object EventBusUtils {


    /**
     * 注册
     */
    fun registerEventBus(any: Any) {
        if (!EventBus.getDefault().isRegistered(any)) {
            EventBus.getDefault().register(any)
        }
    }

    /**
     * 在onDestroy中解绑
     */
    fun unregisterEventBus(any: Any) {
        if (EventBus.getDefault().isRegistered(any)) {
            EventBus.getDefault().unregister(any)
        }
    }

}
