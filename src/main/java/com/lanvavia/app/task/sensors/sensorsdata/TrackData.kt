/*
 * Maps the shared detectionType value to a track constant from SensorsDataValue.WCYX, with regular
 * for any unlisted value. Also gives the current time in seconds to the event builders in this
 * package.
 */
package com.lanvavia.app.task.sensors.sensorsdata

import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.task.sensors.SensorsDataValue

object TrackData {
    //微舍运行方式 1-定扫 2-自定扫 3-定扫定时学习 4-服务扫描
    fun getWCYXTrack(): String = when (detectionType) {
        1 -> {
            //定时定扫
            SensorsDataValue.WCYX.fixStudy
        }
        2 -> {
            //自定义定时
            SensorsDataValue.WCYX.selfStudy
        }
        3 -> {
            //定扫定时学习
            SensorsDataValue.WCYX.allStudy
        }
        4 -> {
            //服务扫描
            SensorsDataValue.WCYX.serv
        }
        else -> SensorsDataValue.WCYX.regular
    }

    /**
     * Integer division drops the milliseconds, for example 12999 ms gives 12.
     */
    fun systemTime10() = System.currentTimeMillis() / 1000
}
