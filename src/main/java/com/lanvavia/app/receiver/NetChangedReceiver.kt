/*
 * Posts NET_CHANGE on the default EventBus for every broadcast received, without reading the
 * intent's action or the network state.
 */
package com.lanvavia.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanvavia.app.model.EventData
import org.greenrobot.eventbus.EventBus

/**
 * 网络连接变化，通知首页切换在线/离线模式
 */
class NetChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        EventBus.getDefault().post(EventData("NET_CHANGE"))
    }
}
