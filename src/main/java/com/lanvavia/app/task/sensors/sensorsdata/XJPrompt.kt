/*
 * Sends two analytics events for the same prompt. visit carries only PromptType, and xjFinish
 * carries PromptType and FinishResult. Each call builds a new SensorsData and passes it straight
 * to SensorsDataClient.trackEvent, with no caching.
 */
package com.lanvavia.app.task.sensors.sensorsdata

import com.lanvavia.app.task.sensors.SensorsData
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.task.sensors.SensorsDataEvent
import com.lanvavia.app.task.sensors.SensorsDataProperty

/**
 * Des: 小觉弹框
 */
object XJPrompt {
    fun visit(type: String){
        val data = SensorsData(SensorsDataEvent.XiaoJuePromptVisit)
        data.addProperty(SensorsDataProperty.PromptType,type)
        SensorsDataClient.trackEvent(data)
    }

    fun xjFinish(type: String, result: String){
        val data = SensorsData(SensorsDataEvent.XiaoJuePromptFinish)
        data.addProperty(SensorsDataProperty.PromptType,type)
        data.addProperty(SensorsDataProperty.FinishResult,result)
        SensorsDataClient.trackEvent(data)
    }
}
