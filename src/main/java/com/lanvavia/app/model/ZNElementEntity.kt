/*
 * Extends StudyElementEntity with log text, audio entries and child elements of the same type.
 * audioJson is derived from the audio list, and level starts at DEF_LEVEL.
 */
package com.lanvavia.app.model

import com.lanvavia.app.u.DataUtils

import java.util.ArrayList

class ZNElementEntity : StudyElementEntity() {

    var element_type_id: Int = 0
        set

    var element_ids: String = ""
        set
    var event_content: String = ""
        set

    var zhengnian_log_intro: String = ""
        set

    var zhengnian_log_create_de: String = ""
        set


    //是否点击
    var study_element_isclick = 1


    //自己
    var elementlist: ArrayList<ZNElementEntity>? = null
        set

    var zhengnian_log_audio: ArrayList<AudioEntity>? = null
        set

    // 读取时总是由 zhengnian_log_audio 序列化得到
    var audioJson: String = ""
        get() = if (zhengnian_log_audio != null) {
            // Computed on each read: a null or empty list gives an empty string, otherwise the
            // list as JSON through that Gson, with a null result also mapped to empty.
            if (zhengnian_log_audio!!.isNotEmpty()) DataUtils.getExGson().toJson(zhengnian_log_audio) ?: "" else ""
        } else ""
        set

    var element_type_name: String = ""
        set

    //默认的状态
    val DEF_LEVEL = -1

    var level: Int = 0
        set

    init {
        // DEF_LEVEL is declared above this block, so it is already -1 here; placed below, it would
        // still read 0.
        level = DEF_LEVEL
    }
}
