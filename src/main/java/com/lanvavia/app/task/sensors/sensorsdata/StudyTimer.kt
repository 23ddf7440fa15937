/*
 * Reports timed-study events. timingFinish sends a complete TimingFinish event built by putData.
 * updateCacheReport passes the result, the current studyId and the duration to
 * SensorsDataCache.updateEvent for TimingFinish, then sends and deletes the cached event if there
 * is one. recordFinish sends a separate RecordFinish event whose optional properties depend on the
 * current track.
 */
package com.lanvavia.app.task.sensors.sensorsdata

import com.lanvavia.app.task.sensors.SensorsData
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.task.sensors.SensorsDataEvent
import com.lanvavia.app.task.sensors.SensorsDataProperty
import com.lanvavia.app.task.sensors.SensorsDataValue

/**
 * Des: 定扫-定时学习
 */
object StudyTimer {
    //定扫-定时学习
    fun timingFinish(
        duration: String,
        stopCount: String,
        startTime: String,
        endTime: String,
        result: String
    ) {
        val data = putData(duration, stopCount, startTime, endTime, result)
        SensorsDataClient.trackEvent(data)
    }

    //更新缓存上报
    fun updateCacheReport(duration: String, result: String) {
        val tEvent = SensorsDataEvent.TimingFinish
        // All three updates are made before getEvent is read. When getEvent returns null, nothing
        // is sent or deleted.
        SensorsDataCache.updateEvent(tEvent, SensorsDataProperty.FinishResult.v, result)
        SensorsDataCache.updateEvent(tEvent, SensorsDataProperty.StudyId.v, SensorsDataCache.studyId)
        SensorsDataCache.updateEvent(tEvent, SensorsDataProperty.TimingResult.v, duration)
        SensorsDataCache.getEvent(SensorsDataEvent.TimingFinish)?.let {
            SensorsDataClient.trackEvent(it)
            SensorsDataCache.deleteEvent(it)
        }
    }

    /**
     * The track and studyId are read when putData runs, so the event reflects the state at the
     * timingFinish call.
     */
    private fun putData(
        duration: String,
        stopCount: String,
        startTime: String,
        endTime: String,
        result: String
    ): SensorsData {
        val data = SensorsData(SensorsDataEvent.TimingFinish)
        data.addProperty(SensorsDataProperty.FiveUseHeart, TrackData.getWCYXTrack())
        data.addProperty(SensorsDataProperty.StudyId, SensorsDataCache.studyId)
        // The duration argument is stored under TimingResult, the same key that updateCacheReport
        // fills from its duration.
        data.addProperty(SensorsDataProperty.TimingResult, duration)
        data.addProperty(SensorsDataProperty.StopCount, stopCount)
        data.addProperty(SensorsDataProperty.StartTimeStamp, startTime)
        data.addProperty(SensorsDataProperty.FinishTimeStamp, endTime)
        data.addProperty(SensorsDataProperty.FinishResult, result)
        return data
    }

    //定扫微舍
    fun recordFinish(isLate: String,timingResult: String,adjResult: String,result: String) {
        val data = SensorsData(SensorsDataEvent.RecordFinish)
        data.addProperty(SensorsDataProperty.FiveUseHeart, TrackData.getWCYXTrack())
        data.addProperty(SensorsDataProperty.StudyId, SensorsDataCache.studyId)
        //定扫定时学习时增加是否迟到
        if (TrackData.getWCYXTrack() == SensorsDataValue.WCYX.allStudy) {
            data.addProperty(SensorsDataProperty.IsLate, isLate)
        }
        //非常规扫描时增加计时结果与调整结果
        if (TrackData.getWCYXTrack() != SensorsDataValue.WCYX.regular) {
            data.addProperty(SensorsDataProperty.TimingResult, timingResult)
            data.addProperty(SensorsDataProperty.AdjustResult, adjResult)
        }
        data.addProperty(SensorsDataProperty.FinishResult,result)
        SensorsDataClient.trackEvent(data)
    }

}
