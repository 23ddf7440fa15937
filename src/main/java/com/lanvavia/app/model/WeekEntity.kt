/*
 * Holds one week's course data; nested days reuse this type, and day_number is computed from
 * week_day.
 */
package com.lanvavia.app.model

class WeekEntity {
    var fc_week_num: String = "0" //周id
    var is_fixedcourse: Int = 1 //1:没有 2:有
    var week_day: String = "" //周时间
    var week_days: ArrayList<WeekEntity>? = null
    var fixedcourse_num: Int = 0 //0-无数据/ 1以上是课程数量
    /**
     * The getter splits week_day on "-" into Ints each read, so "3-15" gives [3, 15]; an empty or
     * non-numeric part throws NumberFormatException.
     */
    var day_number: List<Int>? = null
        get() = week_day.split("-").map { it.toInt() }
}
