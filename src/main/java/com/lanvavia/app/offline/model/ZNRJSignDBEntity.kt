/*
 * Holds element_ids and event_content for a sign record. applyMap sets each field from a map, or
 * calls its remove method when the value is missing or empty. The remove method hands the field's
 * name to the inherited setToDefault.
 */
package com.lanvavia.app.offline.model

import com.google.gson.annotations.Expose

import java.util.HashMap

class ZNRJSignDBEntity : BaseSignDBEntity() {

    @Expose
    var element_ids = ""

    @Expose
    var event_content = ""

    fun removeElementIds() {
        setToDefault("element_ids")
    }

    fun removeEventContent() {
        setToDefault("event_content")
    }

    /**
     * Both keys are always visited, so a map that lacks one still sends that field through its
     * remove method.
     */
    fun applyMap(map: HashMap<String, String>) {
        fun assign(key: String, action: (String) -> Unit, removeAction: () -> Unit) {
            if (map[key].isNullOrEmpty()) {
                removeAction.invoke()
            } else {
                action.invoke(map[key]!!)
            }
        }

        assign("element_ids", { element_ids = it }, { removeElementIds() })
        assign("event_content", { event_content = it }, { removeEventContent() })
    }

    override fun toString(): String {
        return "DailySignDBEntity(element_ids='$element_ids',event_content='$event_content') \n" +
                super.toString()
    }

}
