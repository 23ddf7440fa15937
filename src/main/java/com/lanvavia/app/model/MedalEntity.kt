/*
 * Carries a medal's display data and the user's progress on it; medal_detail nests per-level
 * entries of the same type, and click defaults to false.
 */
package com.lanvavia.app.model

class MedalEntity {
    var medal = 0
    var medalRes = arrayListOf<Int>()
    var medalLv5 = 0
    var medal_detail: ArrayList<MedalEntity>? = null
    var medal_id = 0
    var medal_info_level = 0
    var medal_info_title = ""
    var medal_info_intro = ""
    var user_medal_level = 0
    var user_medal_level_num = 0
    var user_medal_running_days = 0
    var medal_title = ""
    var medal_intro = ""
    var user_medal_running_days_intro = ""

    var click = false

}
