/*
 * Both counters default to 0 until they are set from a response.
 */
package com.lanvavia.app.model

/**
 * 打卡结果：今日累计次数与分钟数
 */
class CourseEntity {
    var count = 0
    var length = 0
}
