/*
 * Mutable holder of study lengths and counts, defaulting to zero or empty.
 */
package com.lanvavia.app.model

class CommEntity {
    var study_event_length: Int = 0

    var study_event_xzlength: Int = 0

    var click_num_daily3: String = ""

    var allstudy_week_num: String = ""

}
