/*
 * Builds and sends two analytics events through SensorsDataClient. mgrFinish picks its type
 * property from the current TrackData.getWCYXTrack value. toastEvent carries FixStudyType,
 * UserIdentity and a timestamp in seconds. Neither keeps state of its own, and studyId is read
 * from SensorsDataCache at call time.
 */
package com.lanvavia.app.task.sensors.sensorsdata

import com.lanvavia.app.task.sensors.SensorsData
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.task.sensors.SensorsDataEvent
import com.lanvavia.app.task.sensors.SensorsDataProperty
import com.lanvavia.app.task.sensors.SensorsDataValue

/**
 * Des: 神策事件埋点  微舍自助(自定扫描)
 */
object StudyMgrTrack {

    fun mgrFinish(costTime: String) {
        val data = SensorsData(SensorsDataEvent.StudyMgrFinish)
        var isIdentity: Boolean
        val track = TrackData.getWCYXTrack()
        // fixStudy adds FixStudyType, regular adds RegularType and serv adds ServType. Any other
        // track, such as allStudy or selfStudy, adds no type property but still sets isIdentity to
        // true.
        when {
            track == SensorsDataValue.WCYX.fixStudy -> {
                //定扫
                data.addProperty(SensorsDataProperty.FixStudyType, SensorsDataValue.getFixStudyType())
                isIdentity = true
            }
            track == SensorsDataValue.WCYX.regular -> {
                //常规扫描
                data.addProperty(SensorsDataProperty.RegularType, SensorsDataValue.getRcType())
                isIdentity = false
            }
            track == SensorsDataValue.WCYX.serv -> {
                //服务扫描
                data.addProperty(SensorsDataProperty.ServType, SensorsDataValue.fwType())
                isIdentity = false
            }
            else -> {
                isIdentity = true
            }
        }
        data.addProperty(SensorsDataProperty.FiveUseHeart, track)
        // The timestamp is taken when the event is built, in whole seconds.
        data.addProperty(SensorsDataProperty.FinishTimeStamp, TrackData.systemTime10().toString())
        // StudyId is added for fixStudy and the fallback tracks, never for regular or serv.
        if (isIdentity) data.addProperty(SensorsDataProperty.StudyId, SensorsDataCache.studyId)
        data.addProperty(SensorsDataProperty.CostTime, costTime)

        SensorsDataClient.trackEvent(data)
    }

    fun toastEvent() {
        val data = SensorsData(SensorsDataEvent.FixStudyToastEvent)
        data.addProperty(SensorsDataProperty.FixStudyType, SensorsDataValue.getFixStudyType())
        data.addProperty(SensorsDataProperty.UserIdentity, SensorsDataValue.userIdentityCover())
        data.addProperty(SensorsDataProperty.ToastTimeStamp, TrackData.systemTime10().toString())

        SensorsDataClient.trackEvent(data)
    }
}
