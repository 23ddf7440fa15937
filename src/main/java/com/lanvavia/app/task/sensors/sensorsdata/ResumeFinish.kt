/*
 * Reports the ResumeFinish analytics event in two ways. rFinish builds a new event and sends it at
 * once. updateCacheReport passes the current track from TrackData to SensorsDataCache.updateEvent
 * under FiveUseHeart, then reads the cached event back and sends it only when it already holds
 * FinishType. Both updateCacheReport and deleteCache remove any cached event they find.
 */
package com.lanvavia.app.task.sensors.sensorsdata

import com.orhanobut.logger.Logger
import com.lanvavia.app.task.sensors.SensorsData
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.task.sensors.SensorsDataEvent
import com.lanvavia.app.task.sensors.SensorsDataProperty

/**
 * Des: 打开APP续传 是否完成
 */
object ResumeFinish {
    fun rFinish(type: String, fType: String) {
        val data = putData(type, fType)
        SensorsDataClient.trackEvent(data)
    }

    fun updateCacheReport() {
        val tEvent = SensorsDataEvent.ResumeFinish
        SensorsDataCache.updateEvent(tEvent, SensorsDataProperty.FiveUseHeart.v, TrackData.getWCYXTrack())
        SensorsDataCache.getEvent(tEvent)?.let {
            // A cached event without FinishType is logged and not sent.
            if (it.mapData.containsKey(SensorsDataProperty.FinishType.v)) {
                SensorsDataClient.trackEvent(it)
            } else {
                Logger.e("神策统计 -没有经过断点续传")
            }
            // Deletion runs whether or not the event was sent, so a cached event without
            // FinishType is lost at this point.
            SensorsDataCache.deleteEvent(it)
        }
    }

    fun deleteCache() {
        SensorsDataCache.getEvent(SensorsDataEvent.ResumeFinish)?.let {
            SensorsDataCache.deleteEvent(it)
        }
    }

    private fun putData(type: String, fType: String):SensorsData{
        val data = SensorsData(SensorsDataEvent.ResumeFinish)
        data.addProperty(SensorsDataProperty.FiveUseHeart, TrackData.getWCYXTrack())
        //续传添加
        data.addProperty(SensorsDataProperty.Type, type)
        data.addProperty(SensorsDataProperty.FinishType, fType)
        return data
    }

}
