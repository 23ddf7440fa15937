/*
 * Holds one event name with a string-to-string property map that is filled through enum keys and
 * read or removed by raw string keys; trackEvent copies this map into JSON for upload.
 */
package com.lanvavia.app.task.sensors

import com.lanvavia.app.u.DataUtils

import java.util.HashMap

class SensorsData (val name:SensorsDataEvent){

    val mapData = HashMap<String, String>()

    fun addProperty(property: SensorsDataProperty, value: String) {
        mapData[property.v] = value
    }
    /**
     * The value is stored only when action returns true, and action runs on every call.
     */
    fun addProperty(property: SensorsDataProperty, newValue: String, action:()-> Boolean) {
        if (action()) {
            addProperty(property,newValue)
        }
    }

    fun deleteProperty(property: String) {
        mapData.remove(property)
    }

    fun getProperty(property: String): String? {
        return mapData[property]
    }

    fun clearProperty() {
        mapData.clear()
    }

    fun toJson():String {
       return DataUtils.toJson(this)
    }


    override fun toString(): String {
        return "事件 ${name.v} 属性 $mapData"
    }


}
