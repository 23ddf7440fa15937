/*
 * Turns the system's once-a-minute time tick into a DATA_CHANGE event on the default EventBus; any
 * other broadcast action is ignored.
 */
package com.lanvavia.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanvavia.app.model.EventData
import org.greenrobot.eventbus.EventBus

/**
 * 时间变化（每分钟 ACTION_TIME_TICK），通知首页刷新日期和红点
 */
class DataChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_TIME_TICK) EventBus.getDefault().post(EventData("DATA_CHANGE"))
    }
}
