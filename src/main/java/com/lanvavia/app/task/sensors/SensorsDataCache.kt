/*
 * Keeps at most one SensorsData per event in a process-wide map, so adding an event replaces any
 * earlier entry with the same name.
 */
package com.lanvavia.app.task.sensors

import java.util.HashMap

/*
 *  did:在集合中存储数据
 */
object SensorsDataCache {

    var studyId = ""
    private val eventMap = HashMap<SensorsDataEvent,SensorsData>()

    fun addEvent(data:SensorsData) {
        eventMap[data.name] = data
    }

    fun deleteEvent(event: SensorsDataEvent) {
        eventMap.remove(event)
    }

    fun deleteEvent(event: SensorsData) {
        deleteEvent(event.name)
    }

    fun getEvent(event: SensorsDataEvent):SensorsData? {
        return eventMap[event]
    }

    /**
     * Creates an empty entry for an unseen event, then sets the raw-string property and returns
     * the cache so calls can chain.
     */
    fun updateEvent(event:SensorsDataEvent,property:String,value:String):SensorsDataCache {

       if (!eventMap.containsKey(event)) {
           eventMap[event] = SensorsData( event)
       }
        getEvent(event)?.mapData?.set(property,value)
        return this
    }


    /**
     * Gives an empty string when the event has no entry.
     */
    fun toJson(event: SensorsDataEvent):String {
        var json = ""
        eventMap[event]?.let {
            json = it.toJson()
        }
        return json
    }
}
