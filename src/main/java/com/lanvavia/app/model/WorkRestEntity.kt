/*
 * Holds one work/rest record as a serializable bean. Fields with a plain @Expose carry the stored
 * record. Fields whose @Expose turns off both directions hold screen state, and Gson skips them
 * when it is set to honour the annotation. Records nest: rw_content is a list of lists, and
 * workrestList, repeatList and workrestListCopy are flat lists of the same type.
 */
package com.lanvavia.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class WorkRestEntity : Serializable {

    @Expose
    var rw_id = 0


    //重复列表
    @Expose(deserialize = false, serialize = false)
    var repeatList: ArrayList<WorkRestEntity>? = null

    /**
     * Kept in JSON as nested arrays, so each inner list is read back as its own group of records.
     */
    @Expose
    var rw_content: ArrayList<ArrayList<WorkRestEntity>>? = null


    @Expose
    var rw_status = 0
    @Expose
    var rw_create_at = 0
    @Expose
    var workrest_time: Long = 0
    @Expose
    var workrest_alert = 0
    @Expose
    var workrest_length = 0
    @Expose
    var workrest_type1 = 0
    @Expose
    var workrest_type = 0
    @Expose
    var workrest_cycle = 0
    @Expose
    var workrest_weeks: String = ""
    @Expose
    var rw_name: String = ""
    @Expose
    var dates: String = ""
    @Expose
    var workrest_note: String = ""
    @Expose
    var workrest_id = 0
    @Expose
    var workrest_starttime: Long = 0

    //是否是模板
    @Expose(deserialize = false, serialize = false)
    var isTemplate = false

    //是否点击查看详情
    @Expose(deserialize = false, serialize = false)
    var click = false

    // 为空时以对象的 toString() 作为模板ID
    @Expose(deserialize = false, serialize = false)
    var templateId: String = ""
        get() {
            // The class is final and does not override toString, so the default
            // class-name-plus-hash string is used. It is cached in the backing field, so later
            // reads on this instance return the same ID, and resetting it to empty makes the next
            // read generate it again.
            if (field.isEmpty()) {
                field = toString()
            }
            return field
        }

    @Expose(deserialize = false, serialize = false)
    var hhmmTime: Long = 0

    //星期几
    @Expose(deserialize = false, serialize = false)
    var week: Int = 0


    //事件所在的层级
    @Expose(deserialize = false, serialize = false)
    var layerLever: Int = 0

    @Expose(deserialize = false, serialize = false)
    var userName: String = ""

    //工作和休息的集合
    @Expose
    var workrestList: ArrayList<WorkRestEntity>? = null

    /**
     * Starts as an empty list rather than null and is never serialized, unlike workrestList.
     */
    @Expose(deserialize = false, serialize = false)
    var workrestListCopy: ArrayList<WorkRestEntity> = ArrayList()

    @Expose(deserialize = false, serialize = false)
    var weekText: String = ""

    //是否重复
    @Expose(deserialize = false, serialize = false)
    var isRepeat = false


    //模板是否禁用
    @Expose(deserialize = false, serialize = false)
    var templateDelete = false

}
