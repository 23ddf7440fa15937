/*
 * Describes one node of a practice tree whose children and score entries are nested lists of the
 * same type, both nullable. Two getters reshape stored values on read.
 */
package com.lanvavia.app.model

import java.util.ArrayList

class HeartEntity {

    var mp_tag_id: Int = 0
    var tagId: Int = 0
    var mp_level_id: Int = 0
    var mind_practice_short_name: String = ""
        get() {
            // Only names longer than 3 characters change. Every occurrence of the first two
            // characters gets a line break added after it: "ABCDE" becomes "AB\nCDE".
            return if (field.length > 3) {
                val substring = field.subSequence(0, 2).toString()
                field.replace(substring, "$substring\n")
            } else {
                field
            }
        }
    var mind_practice_exam: String = ""
    var mind_practice_exam_num: Int = 0
    var score: String = "0"
    var score_name: String = ""
    var level: String = ""
    var level_name: String = ""
    var mp_level_intro: String = ""
    var mp_level_intro_group: Int = 1
    var is_line_end: Int = 0
    var mind_children: ArrayList<HeartEntity>? = null
    var mind_practice_intro: String = ""
    var level_note: String = ""
    var mind_practice_id: Int = 0
    var mind_practice_type: Int = 0
    var mind_iscan_detection: Int = 0
    var detection_level: Int = 0
        get() {
            // Negative stored levels read as 0, so -1 reads as 0.
            return if (field < 0) 0 else field
        }
    var mind_standard_score: Int = -1
    var mind_standard_score_remind: String = ""
    var mind_standard_open: Int = 2

    /**
     * The default of -1 is never clamped here, unlike detection_level.
     */
    var detection_score: Int = -1
    var scoreInfo: ArrayList<HeartEntity>? = null
    var reset: Boolean = false
}
