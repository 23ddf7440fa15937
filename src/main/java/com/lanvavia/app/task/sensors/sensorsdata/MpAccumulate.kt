/*
 * Sends one MpAccumulateFinish event when accumulated study ends. The caller passes the result and
 * all counts already formatted as strings. The function adds FiveUseHeart from
 * TrackData.getWCYXTrack() and StudyId from SensorsDataCache.studyId, both read at call time.
 */
package com.lanvavia.app.task.sensors.sensorsdata

import com.lanvavia.app.task.sensors.SensorsData
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.task.sensors.SensorsDataEvent
import com.lanvavia.app.task.sensors.SensorsDataProperty

/**
 * 明觉-累积学习-完成
 *
 */
object MpAccumulate {

    // 完成 result 完成情况
    fun mpFinish(
            result: String//	完成情况
            , costTime: String//	完成累积所用时间
            , clkCount: String//	点击次数
            , basicCount: String//	点击基础字词次数
            , attachCount: String//	点击附带字词次数
            , compassCount: String//	点击罗盘次数
            , lhCount: String//	点击轮回次数

    ) {
        // None of the passed values is checked or converted here, so an empty count string reaches
        // the event as it is.
        val data = SensorsData(SensorsDataEvent.MpAccumulateFinish)
        data.addProperty(SensorsDataProperty.FiveUseHeart, TrackData.getWCYXTrack())
        data.addProperty(SensorsDataProperty.FinishResult, result)
        data.addProperty(SensorsDataProperty.CostTime, costTime)
        data.addProperty(SensorsDataProperty.ClkCount, clkCount)
        data.addProperty(SensorsDataProperty.ClkBasicCount, basicCount)
        data.addProperty(SensorsDataProperty.ClkAttachCount, attachCount)
        data.addProperty(SensorsDataProperty.ClkCompassCount, compassCount)
        data.addProperty(SensorsDataProperty.ClkLunhuiCount, lhCount)
        // The study id comes from the shared cache when the event is sent; if the cache was not
        // set for the current study, an earlier id is reported.
        data.addProperty(SensorsDataProperty.StudyId, SensorsDataCache.studyId)
        SensorsDataClient.trackEvent(data)
    }
}
