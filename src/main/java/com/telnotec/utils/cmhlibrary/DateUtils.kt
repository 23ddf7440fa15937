/*
 * Converts between date strings and Unix timestamps with SimpleDateFormat, Locale.CHINA and the
 * device's default time zone. Timestamp strings go through toMillis, which reads up to 10
 * characters as seconds and longer strings as milliseconds, so these functions accept either form.
 * Numbers or dates that cannot be parsed fall back to 0, to the epoch, or, in getAfterDay, to the
 * current date.
 */
package com.telnotec.utils.cmhlibrary

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期与时间戳；时间戳字符串 10 位按秒、13 位按毫秒
 */
const val COMM_DATE_TIME_ZONE = "GMT+08:00"

/**
 * A new formatter is made for each call, so no instance is shared between threads.
 */
private fun dateFormat(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA)

/** An empty or non-numeric stamp counts as 0 (list header rows carry none). */
private fun toMillis(stamp: String): Long = (stamp.trim().toLongOrNull() ?: 0).let { if (stamp.trim().length <= 10) it * 1000 else it }

/** 时间戳转日期 */
fun stampToDate(stamp: String, pattern: String): String = dateFormat(pattern).format(Date(toMillis(stamp)))

@JvmName("stampToDateOf")
fun String.stampToDate(pattern: String): String = stampToDate(this, pattern)

/** 日期转秒级时间戳，无法解析时为 "0"；给的是时间戳时按格式截断（"yyyy-MM-dd" 得当天零点） */
fun dateToStamp(date: String, pattern: String): String {
    // A string of 10 or more digits counts as a timestamp. It is formatted with the pattern and
    // parsed again, which cuts it to the pattern's precision: with "yyyy-MM-dd", a midday stamp
    // becomes that day's local midnight.
    val text = if (date.length >= 10 && date.all { it.isDigit() }) stampToDate(date, pattern) else date
    // Text that cannot be parsed gives Date(0), and so "0". Seconds come from integer division of
    // the milliseconds.
    return ((runCatching { dateFormat(pattern).parse(text) }.getOrNull() ?: Date(0)).time / 1000).toString()
}

@JvmName("dateToStampOf")
fun String.dateToStamp(pattern: String = "yyyy-MM-dd"): String = dateToStamp(this, pattern)

/** 日期换一种格式显示 */
fun dateCoverType(date: String, require: String, type: String = "yyyy-MM-dd"): String =
    stampToDate(dateToStamp(date, type), require)

@JvmName("dateCoverTypeOf")
fun String.dateCoverType(require: String, type: String = "yyyy-MM-dd"): String = dateCoverType(this, require, type)

/** 当前时间；不给格式时为毫秒时间戳 */
fun getSysTimeType(pattern: String = ""): String =
    if (pattern.isEmpty()) System.currentTimeMillis().toString() else dateFormat(pattern).format(Date())

/** 两个时间戳相差的毫秒数（other - this） */
fun String.timeStampDiffMillis(other: String): Long = toMillis(other) - toMillis(this)

/** 星期几，如 星期一 */
fun getWeekOfDate(millis: Long): String {
    val week = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
    val calendar = Calendar.getInstance().apply { timeInMillis = millis }
    // Subtracts 1 because Calendar numbers Sunday as 1 through Saturday as 7, while the array
    // starts at index 0.
    return week[calendar.get(Calendar.DAY_OF_WEEK) - 1]
}

/** 两个时间戳相差的天数（end - start） */
fun getApartDay(start: String, end: String): Long = (toMillis(end) - toMillis(start)) / (24 * 60 * 60 * 1000L)

/**
 * Like getApartDay, division truncates toward zero: stamps 36 hours apart give 1, or -1 when end
 * is 36 hours before start.
 */
@JvmName("getApartDayOf")
fun String.getApartDay(end: String): Long = getApartDay(this, end)

/** 时间戳转 yyyy-MM-dd */
fun getToDateYmd(stamp: String): String = stampToDate(stamp, "yyyy-MM-dd")

@JvmName("getToDateYmdOf")
fun String.getToDateYmd(): String = getToDateYmd(this)

/**
 * The Long is turned into text first, so values of up to 10 digits are read as seconds and
 * 13-digit values as milliseconds.
 */
val Long.toDateYmd: String get() = stampToDate(toString(), "yyyy-MM-dd")

/** yyyy-MM-dd 转毫秒时间戳 */
val String.toStamp13: String get() = (dateToStamp(this, "yyyy-MM-dd").toLong() * 1000).toString()

/** 转秒级时间戳 */
fun getToStamp10(stamp: Any): String = (toMillis(stamp.toString()) / 1000).toString()

/** 日期加减天数 */
fun String.getAfterDay(pattern: String, day: Int): String {
    val calendar = Calendar.getInstance().apply {
        // If the date does not parse with the pattern, the current time is used, so the result is
        // today plus day.
        time = runCatching { dateFormat(pattern).parse(this@getAfterDay) }.getOrNull() ?: Date()
        // Adding to DAY_OF_MONTH rolls over months and years: 2 days after the 30th of a 31-day
        // month is the 1st of the next month.
        add(Calendar.DAY_OF_MONTH, day)
    }
    return dateFormat(pattern).format(calendar.time)
}
