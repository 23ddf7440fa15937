/*
 * Sends one MpDetectFinish event when a detection round ends. The caller supplies the counts as
 * strings and a score map keyed by HeartType values. The function adds the shared FiveUseHeart and
 * StudyId properties, then turns each recognised map entry into its own score property before
 * sending.
 */
package com.lanvavia.app.task.sensors.sensorsdata

import com.lanvavia.app.constant.HeartType
import com.lanvavia.app.task.sensors.SensorsData
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.task.sensors.SensorsDataEvent
import com.lanvavia.app.task.sensors.SensorsDataProperty
import java.util.HashMap

/**
 * 明觉-检测-完成
 */
object MpDetect {

    // 完成 result 完成情况
    // basicScore, attachScore, compassScore, lunhuiScore 分别对应基础字、附带字，罗盘，轮回四种类型的分数，所有detect
    // 开头的为检测相关内容
    fun mpFinish(
            result: String
            , costTime: String
            , dtCount: String
            , basicCount: String
            , attachCount: String
            , compassCount: String
            , lhCount: String
            , score: HashMap<String, String>
    ) {
        // The count properties here use the Detect names, while MpAccumulate reports its counts
        // under the Clk names.
        val data = SensorsData(SensorsDataEvent.MpDetectFinish)
        data.addProperty(SensorsDataProperty.FiveUseHeart, TrackData.getWCYXTrack())
        data.addProperty(SensorsDataProperty.FinishResult, result)
        data.addProperty(SensorsDataProperty.CostTime, costTime)
        data.addProperty(SensorsDataProperty.DetectCount, dtCount)
        data.addProperty(SensorsDataProperty.DetectBasicCount, basicCount)
        data.addProperty(SensorsDataProperty.DetectAttachCount, attachCount)
        data.addProperty(SensorsDataProperty.DetectCompassCount, compassCount)
        data.addProperty(SensorsDataProperty.DetectLunhuiCount, lhCount)
        data.addProperty(SensorsDataProperty.StudyId, SensorsDataCache.studyId)
        // Only keys equal to one of the four HeartType values add a score. For example, a map
        // holding the BASIC key with "80" plus any unrelated key adds only BasicScore "80". Score
        // types that are absent from the map produce no property at all.
        score.forEach {
            when (it.key) {
                HeartType.BASIC.v ->
                    data.addProperty(SensorsDataProperty.BasicScore, it.value)
                HeartType.ATTACH.v ->
                    data.addProperty(SensorsDataProperty.AttachScore, it.value)
                HeartType.COMPASS.v ->
                    data.addProperty(SensorsDataProperty.CompassScore, it.value)
                HeartType.LUNHUI.v ->
                    data.addProperty(SensorsDataProperty.LunhuiScore, it.value)
            }
        }
        // The event is sent only after all score properties have been added, so every score
        // travels in this one event.
        SensorsDataClient.trackEvent(data)
    }
}
