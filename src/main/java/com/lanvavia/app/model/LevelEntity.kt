package com.lanvavia.app.model

/**
 *These are stages.(这里是各种阶段)
 */
class LevelEntity {
    var level = 0
    var score = 0
    var level_name = ""

    /**
     * All six detection scores default to -1, not 0 like the other counters, so an unset score
     * differs from zero.
     */
    var detection_score = -1
    var detection_score2 = -1
    var detection_score3 = -1
    var detection_score4 = -1
    var detection_score5 = -1
    var detection_score6 = -1
    var mind_standard_score = 0
    var mind_iscan_detection = 0
    var mind_practice_short_name = ""
    var mind_practice_intro = ""
    var mp_tag_id = 0

    // Tags below 4 count as positive; the stored value is not used by the getter
    var positive: Boolean = true
        get() = mp_tag_id < 4
    var list1: ArrayList<LevelEntity>? = null
    var list2: ArrayList<LevelEntity>? = null
}
