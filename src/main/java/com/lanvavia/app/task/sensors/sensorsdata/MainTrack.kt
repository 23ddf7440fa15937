/*
 * Reports home-page tracking events. intoPageTrack first sends the user profile through
 * SensorsDataClient.profileSet. Only when autoType is 1 does it also send a LoginFinish event.
 * visit and pageClick each build one SensorsData, add their properties and hand it to
 * SensorsDataClient.trackEvent.
 */
package com.lanvavia.app.task.sensors.sensorsdata

import com.orhanobut.logger.Logger
import com.lanvavia.app.task.sensors.SensorsData
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.task.sensors.SensorsDataEvent
import com.lanvavia.app.task.sensors.SensorsDataProperty
import com.lanvavia.app.task.sensors.SensorsDataValue

/**
 * 主页-进入页面（自动登录直接调用），自动登录
 * 主页-点击学习，点击选项
 */
object MainTrack {

    // 主页-进入页面（自动登录直接调用）
    // autoType 1 自动登陆
    fun intoPageTrack(autoType: Int) {

        // The profile is sent before any login event, whatever the value of autoType.
        profileSet()

        // Any value other than 1, including 0, only writes a log line and sends no login event.
        if (autoType == 1) {
            this.auto()
            Logger.e("神策统计-自动登录")
        } else {
            Logger.e("神策统计-非自动登录")
        }
    }

    // 用户信息
    private fun profileSet() {
        SensorsDataClient.profileSet()
    }

    // 自动登录
    private fun auto() {
        // An automatic login is always reported with the result suc.
        val data = SensorsData(SensorsDataEvent.LoginFinish)
        data.addProperty(SensorsDataProperty.LoginType, SensorsDataValue.LoginType.auto)
        data.addProperty(SensorsDataProperty.LoginResult, SensorsDataValue.LoginResult.suc)
        SensorsDataClient.trackEvent(data)
    }

    // 主页-进入页面
    fun visit() {
        val data = SensorsData(SensorsDataEvent.HomePageVisit)
        data.addProperty(SensorsDataProperty.UserIdentity, SensorsDataValue.userIdentityCover())
        SensorsDataClient.trackEvent(data)
    }

    // 主页-点击学习
    fun pageClick(itemName: String, itemValue: String = "") {
        val data = SensorsData(SensorsDataEvent.HomePageClk)
        data.addProperty(SensorsDataProperty.ClkItem, itemName)
        // ClkItemValue is added only for the fiveUseHeart item; for every other item, itemValue is
        // ignored, and it defaults to an empty string.
        if (itemName == SensorsDataValue.ClkItem.fiveUseHeart)
            data.addProperty(SensorsDataProperty.ClkItemValue, itemValue)
        data.addProperty(SensorsDataProperty.ClkTimeStamp, TrackData.systemTime10().toString())// 点击时间戳，长度10
        SensorsDataClient.trackEvent(data)
    }

}
