/*
 * Describes a diary week that can nest daily entries and audio, with cover, year and start_end
 * derived on read. year and start_end cache their first non-empty result, so set start_time and
 * end_time before either is first read or later changes won't show.
 */
package com.lanvavia.app.model

import com.lanvavia.app.u.dateCoverType

/**
 * This is the entity of the live diary.(这里是生活日记实体)
 */
class LitaLogEntity {
    var lita_week_log: ArrayList<LitaLogEntity>? = null
    var lita_week_log_audio: ArrayList<AudioEntity>? = null
    var lita_week_log_cover: LitaLogEntity? = null
        get() {
            // Recomputed on every read, so any assigned value is replaced by the first entry, or
            // by null when the list is null or empty.
            if (lita_week_log.isNullOrEmpty()) field = null
            else lita_week_log?.first().let {
                field = it
            }
            return field
        }
    var select: Boolean = false
    var element_ids = ""
    var method_ids = ""
    var study_object1 = ""
    var study_object2 = ""
    var study_object3 = ""
    var study_object4 = ""
    var lita_week_intro = ""
    var start_time = ""
    var end_time = ""
    var is_now = 2
    var element_names = ""
    var method_titles = ""
    var prev_week_day = ""
    var year: String = ""
        get() {
            if (field.isEmpty()) {
                field = start_time.dateCoverType("yyyy年")
            }
            return field
        }
    var start_end: String = ""
        get() {
            if (field.isEmpty()) {
                field = "${start_time.dateCoverType("M.dd")} - ${end_time.dateCoverType("M.dd")}"
            }
            return field
        }
}
