/*
 * Mirrors most WorkRestEntity fields, except hhmmTime, with nested lists of its own type. It has
 * no Gson annotations and adds workrest_time_cover, a string beside the numeric workrest_time.
 */
package com.lanvavia.app.model

import java.io.Serializable
import java.util.ArrayList

class WorkRestEntityCover : Serializable {


    //重复列表
    var repeatList: ArrayList<WorkRestEntityCover>? = null

    var rw_content: ArrayList<ArrayList<WorkRestEntityCover>>? = null


    var rw_status = 0

    var rw_create_at = 0

    var workrest_time: Long = 0

    var workrest_time_cover: String = ""

    var workrest_alert = 0

    var workrest_length = 0

    var workrest_type1 = 0

    var workrest_type = 0

    var workrest_cycle = 0
    var workrest_note: String = ""
    var workrest_id = 0
    var rw_name: String = ""
    var workrest_starttime: Long = 0
    var dates: String = ""
    //是否是模板
    var isTemplate = false

    //是否点击查看详情
    var click = false

    //星期几
    var week = 0

    var rw_id = 0
    //事件所在的层级
    var layerLever: Int = 0
    var userName: String = ""

    //工作和休息的集合
    var workrestList: ArrayList<WorkRestEntityCover>? = null

    /**
     * Starts as an empty list, while workrestList and repeatList start as null.
     */
    var workrestListCopy: ArrayList<WorkRestEntityCover> = ArrayList()
    //模板ID
    var templateId: String = ""
        get() {
            // An empty ID is replaced by this object's default toString and cached, so it stays
            // fixed for the instance until it is set back to empty.
            if (field.isEmpty()) {
                field = toString()
            }
            return field
        }

    var weekText: String = ""

    //是否重复
    var isRepeat = false

    var workrest_weeks: String = ""
    //模板是否禁用
    var templateDelete = false
}
