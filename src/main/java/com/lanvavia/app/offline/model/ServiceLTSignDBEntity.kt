/*
 * Holds a sign record's string fields, each marked with Gson's @Expose, on top of the fields
 * inherited from BaseSignDBEntity. applyMap copies eight of these fields from a key-to-value map.
 * Any missing or empty value goes to a remove method instead, and that method passes the field's
 * name to the inherited setToDefault. start_time and end_time are set only directly, because
 * applyMap never touches them. toString lists all ten fields and then appends the parent's text.
 */
package com.lanvavia.app.offline.model

import com.google.gson.annotations.Expose

import java.util.HashMap

class ServiceLTSignDBEntity : BaseSignDBEntity() {

    @Expose
    var element_ids: String = ""

    @Expose
    var method_ids: String = ""

    @Expose
    var study_object1: String = ""

    @Expose
    var study_object2: String = ""

    @Expose
    var study_object3: String = ""

    @Expose
    var study_object4: String = ""

    @Expose
    var lita_week_intro = ""

    @Expose
    var lita_week_log_audio = ""

    @Expose
    var start_time = ""

    @Expose
    var end_time = ""

    /**
     * Each remove method passes the field's name to setToDefault as a string literal, so renaming
     * a field means changing that literal too.
     */
    fun removeElementIds() {
        setToDefault("element_ids")
    }

    fun removeMethodIds() {
        setToDefault("method_ids")
    }

    fun removeStudyObject1() {
        setToDefault("study_object1")
    }

    fun removeStudyObject2() {
        setToDefault("study_object2")
    }

    fun removeStudyObject3() {
        setToDefault("study_object3")
    }

    fun removeStudyObject4() {
        setToDefault("study_object4")
    }

    fun removeIntro() {
        setToDefault("lita_week_intro")
    }

    fun removeAudio() {
        setToDefault("lita_week_log_audio")
    }

    /**
     * An absent key and an empty value are handled alike. For example, a map holding only
     * element_ids set to "3" assigns element_ids and calls the other seven remove methods.
     */
    fun applyMap(map: HashMap<String, String>) {
        fun assign(key: String, action: (String) -> Unit, removeAction: () -> Unit) {
            if (map[key].isNullOrEmpty()) {
                removeAction.invoke()
            } else {
                // The !! cannot throw here, because the check above has already ruled out null for
                // the same key.
                action.invoke(map[key]!!)
            }
        }

        assign("element_ids", { element_ids = it }, { removeElementIds() })
        assign("method_ids", { method_ids = it }, { removeMethodIds() })
        assign("study_object1", { study_object1 = it }, { removeStudyObject1() })
        assign("study_object2", { study_object2 = it }, { removeStudyObject2() })
        assign("study_object3", { study_object3 = it }, { removeStudyObject3() })
        assign("study_object4", { study_object4 = it }, { removeStudyObject4() })
        assign("lita_week_intro", { lita_week_intro = it }, { removeIntro() })
        assign("lita_week_log_audio", { lita_week_log_audio = it }, { removeAudio() })
    }

    override fun toString(): String {
        return "ServiceLTSignDBEntity(element_ids='$element_ids', " +
                "method_ids='$method_ids', " +
                "study_object1='$study_object1', " +
                "study_object2='$study_object2', " +
                "study_object3='$study_object3', " +
                "study_object4='$study_object4', " +
                "lita_week_intro='$lita_week_intro', " +
                "lita_week_log_audio='$lita_week_log_audio', " +
                "start_time='$start_time', " +
                "end_time='$end_time')\n" +
                super.toString()
    }
}
