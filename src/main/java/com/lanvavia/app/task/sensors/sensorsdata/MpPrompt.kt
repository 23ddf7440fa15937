/*
 * Sends the MpPromptFinish event for the prompt dialog, carrying only the result and the time
 * taken, along with FiveUseHeart and the study id.
 */
package com.lanvavia.app.task.sensors.sensorsdata

import com.lanvavia.app.task.sensors.SensorsData
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.task.sensors.SensorsDataEvent
import com.lanvavia.app.task.sensors.SensorsDataProperty

/**
 * 明觉-提示明觉弹窗
 */
object MpPrompt {

    // 完成 result 完成情况
    fun mpFinish(result: String, costTime: String) {
        // The study id is read from SensorsDataCache at send time, as in the other finish events.
        val data = SensorsData(SensorsDataEvent.MpPromptFinish)
        data.addProperty(SensorsDataProperty.FiveUseHeart, TrackData.getWCYXTrack())
        data.addProperty(SensorsDataProperty.FinishResult, result)
        data.addProperty(SensorsDataProperty.CostTime, costTime)
        data.addProperty(SensorsDataProperty.StudyId, SensorsDataCache.studyId)
        SensorsDataClient.trackEvent(data)
    }

}
