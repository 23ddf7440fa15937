package com.lanvavia.app.u.date

import android.os.Build
import androidx.annotation.RequiresApi
import com.orhanobut.logger.Logger
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * 日期工具类
 *
 */
@RequiresApi(Build.VERSION_CODES.O)
object WeekDateUtils {

    /**
     * This is read once when the object is initialised, so later changes to the default zone are
     * not picked up here.
     */
    private val systemZone: ZoneId = ZoneId.systemDefault()

    /**
     * 获取指定日期所在周的起止时间戳
     * @param targetDate 需要计算的日期
     * @return Pair<周起始时间戳, 周结束时间戳>
     */
    private fun getWeekTimestampRange(targetDate: LocalDate = LocalDate.now()): Pair<Long, Long> {
        // 获取当前是星期几 (1=Monday, 7=Sunday)
        val dayOfWeek = targetDate.dayOfWeek.value
        // 计算到本周日的偏移量
        val daysFromSunday = if (dayOfWeek == DayOfWeek.SUNDAY.value) 0 else -dayOfWeek
        // 计算本周日
        val weekStart = targetDate.plusDays(daysFromSunday.toLong())
        // 计算本周六
        val weekEnd = weekStart.plusDays(6)
        // 转换为时间戳（毫秒）
        val startTimestamp = weekStart.atStartOfDay(systemZone).toInstant().toEpochMilli()
        // The end is the last millisecond of Saturday, so the range covers all seven days.
        val endTimestamp = weekEnd.atTime(23, 59, 59, 999_000_000)
            .atZone(systemZone)
            .toInstant()
            .toEpochMilli()
        return Pair(startTimestamp, endTimestamp)
    }

    // 时间戳重载
    fun getWeekTimestampRange(timestamp: Long = System.currentTimeMillis()): Pair<Long, Long> {
        // The timestamp becomes a local date in systemZone first, so which week it falls in
        // depends on that zone.
        val localDate = Instant.ofEpochMilli(timestamp).atZone(systemZone).toLocalDate()
        return getWeekTimestampRange(localDate)
    }

    /**
     * 将时间戳转换为 LocalDate
     * @param timestamp 毫秒时间戳
     * @return LocalDate 对象
     */
    private fun timestampToLocalDate(timestamp: Long): LocalDate {
        return Instant.ofEpochMilli(timestamp)
            .atZone(systemZone)
            .toLocalDate()
    }

    /**
     * 将 LocalDate 转换为时间戳（当天零点）
     * @param localDate LocalDate 对象
     * @return 毫秒时间戳
     */
    private fun localDateToTimestamp(localDate: LocalDate): Long {
        return localDate.atStartOfDay(systemZone).toInstant().toEpochMilli()
    }

    /**
     * 判断目标时间戳是否在指定时间段内
     * @param target 目标时间戳
     * @param start 时间段起始时间戳
     * @param end 时间段结束时间戳
     * @param includeTime 是否比较完整日期时间，默认false（只比较日期）
     * @return 是否在时间段内
     */
    fun isDateInPeriod(
        target: Long,
        start: Long,
        end: Long,
        includeTime: Boolean = false
    ): Boolean {
        // Zero counts as unset, so an epoch-zero instant is never reported as inside a period.
        if (start == 0L || end == 0L || target == 0L) {
            Logger.e("---------日期不能为0--------")
            return false
        }

        // This is a raw millisecond range, inclusive at both ends, so a week range from
        // getWeekTimestampRange covers all of Saturday.
        return if (includeTime) {
            // 完整日期时间比较（包括时分秒）
            target in start..end
        } else {
            // 只比较日期部分（忽略时分秒）
            val targetDate = timestampToLocalDate(target)
            val startDate = timestampToLocalDate(start)
            val endDate = timestampToLocalDate(end)

            // Both bounds are inclusive, so a target on the start or end date matches.
            !targetDate.isBefore(startDate) && !targetDate.isAfter(endDate)
        }
    }

    /**
     * 判断日期是否属于当前周（只比较日期部分）
     * @param targetTimestamp 目标时间戳
     * @param referenceTimestamp 参考时间戳（默认当前时间）
     * @return 是否在当前周
     */
    fun isDateInCurrentWeek(
        targetTimestamp: Long,
        referenceTimestamp: Long = System.currentTimeMillis()
    ): Boolean {
        val (weekStart, weekEnd) = getWeekTimestampRange(referenceTimestamp)

        // The date-only comparison keeps any time on Saturday inside the week.
        return isDateInPeriod(
            targetTimestamp, weekStart, weekEnd, includeTime = false
        )
    }

    /**
     * 获取一周的所有日期字符串
     * @param targetDate 目标日期，默认今天
     * @return 七个日期字符串的列表
     */
    fun getWeekAllDatesString(targetDate: LocalDate = LocalDate.now()): List<String> {
        val weekRange = getWeekDateRange(targetDate)
        val startDate = weekRange.first
        val dates = mutableListOf<String>()
        // 0..6 is inclusive, giving seven dates that start with Sunday.
        for (i in 0..6) {
            val currentDate = startDate.plusDays(i.toLong())
            dates.add(currentDate.format(DateTimeFormatter.ISO_LOCAL_DATE))
        }
        return dates
    }

    fun getWeekAllTimestamps(targetDate: LocalDate = LocalDate.now()): List<Long> {
        val weekRange = getWeekDateRange(targetDate)
        val startDate = weekRange.first
        val timestamps = mutableListOf<Long>()

        // Each entry is local midnight, so neighbours can be 23 or 25 hours apart across a
        // daylight-saving change.
        for (i in 0..6) {
            val currentDate = startDate.plusDays(i.toLong())
            // 将LocalDate转换为时间戳（当天零点）
            val timestamp = currentDate.atStartOfDay(systemZone).toInstant().toEpochMilli()
            timestamps.add(timestamp)
        }
        return timestamps
    }

    // 时间戳作为参数
    fun getWeekAllTimestamps(timestamp: Long): List<Long> {
        // 将时间戳转换为LocalDate
        val localDate = timestampToLocalDate(timestamp)
        return getWeekAllTimestamps(localDate)
    }

    /**
     * 获取指定日期所在周的起始周日字符串
     * @param targetDate 目标日期，默认今天
     * @return 周日的日期字符串
     */
    fun getWeekStartDateString(targetDate: LocalDate = LocalDate.now()): String {
        val weekRange = getWeekDateRange(targetDate)
        val sunday = weekRange.first
        return sunday.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    /**
     * 获取指定日期所在周的结束周六字符串
     * @param targetDate 目标日期，默认今天
     * @return 周六的日期字符串
     */
    fun getWeekEndDateString(targetDate: LocalDate = LocalDate.now()): String {
        val weekRange = getWeekDateRange(targetDate)
        val saturday = weekRange.second
        return saturday.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    /**
     * 内部方法：获取一周的日期范围
     */
    private fun getWeekDateRange(targetDate: LocalDate = LocalDate.now()): Pair<LocalDate, LocalDate> {
        // 获取当前是星期几 (1=Monday, 7=Sunday)
        val dayOfWeek = targetDate.dayOfWeek.value
        // 计算到本周日的偏移量
        // 如果targetDate是周日(7)，则offset=0；否则offset= -dayOfWeek
        val daysFromSunday = if (dayOfWeek == DayOfWeek.SUNDAY.value) 0 else -dayOfWeek
        // 计算本周日
        val weekStart = targetDate.plusDays(daysFromSunday.toLong())
        // 计算本周六
        val weekEnd = weekStart.plusDays(6)
        // Weeks run Sunday to Saturday. For example, Wednesday (value 3) moves back 3 days to
        // Sunday, and Sunday (value 7) stays as the start.
        return Pair(weekStart, weekEnd)
    }

    /**
     * 判断两个时间戳是否为同一天
     */
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val date1 = timestampToLocalDate(timestamp1)
        val date2 = timestampToLocalDate(timestamp2)
        // Calendar dates are compared in systemZone, so 23:59 and 00:01 the next day are different
        // days.
        return date1.isEqual(date2)
    }

    /**
     * 将时间戳转换为指定格式的日期字符串
     * @param timestamp 毫秒时间戳
     * @param pattern 日期格式模式，默认为 "yyyy-MM-dd"
     * @return 格式化后的日期字符串
     */
    fun timestampToDateString(timestamp: Long, pattern: String = "yyyy-MM-dd"): String {
        // ofPattern throws IllegalArgumentException on an invalid pattern, and the formatter is
        // rebuilt on every call.
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return timestampToLocalDate(timestamp).format(formatter)
    }

    /**
     * 将日期字符串转换为时间戳
     * @param dateString 日期字符串
     * @param pattern 日期格式模式，默认为 "yyyy-MM-dd"
     * @return 毫秒时间戳
     */
    fun dateStringToTimestamp(dateString: String, pattern: String = "yyyy-MM-dd"): Long {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        // Throws DateTimeParseException when the text does not match or the pattern lacks a full
        // date.
        val localDate = LocalDate.parse(dateString, formatter)
        return localDateToTimestamp(localDate)
    }

    /**
     * 获取当前时间戳
     * @return 毫秒时间戳
     */
    fun getCurrentTimestamp(): Long = System.currentTimeMillis()

    /**
     * 获取当天日期字符串
     * @param pattern 日期格式模式，默认为 "yyyy-MM-dd"
     * @return 当天日期字符串
     */
    fun getTodayString(pattern: String = "yyyy-MM-dd"): String {
        return LocalDate.now()
            .format(DateTimeFormatter.ofPattern(pattern))
    }

    /**
     * 获取当天零点时间戳
     * @return 当天零点毫秒时间戳
     */
    fun getTodayStartTimestamp(): Long {
        return LocalDate.now()
            .atStartOfDay(systemZone)
            .toInstant()
            .toEpochMilli()
    }

    /**
     * 获取当天23:59:59.999时间戳
     * @return 当天最后一毫秒时间戳
     */
    fun getTodayEndTimestamp(): Long {
        // 999_000_000 ns is .999 s, the last millisecond before the next midnight.
        return LocalDate.now()
            .atTime(23, 59, 59, 999_000_000)
            .atZone(systemZone)
            .toInstant()
            .toEpochMilli()
    }

    /**
     * 获取指定日期的零点时间戳
     * @param timestamp 毫秒时间戳
     * @return 当天零点毫秒时间戳
     */
    fun getDayStartTimestamp(timestamp: Long): Long {
        return timestampToLocalDate(timestamp)
            .atStartOfDay(systemZone)
            .toInstant()
            .toEpochMilli()
    }

    /**
     * 获取指定日期的23:59:59.999时间戳
     * @param timestamp 毫秒时间戳
     * @return 当天最后一毫秒时间戳
     */
    fun getDayEndTimestamp(timestamp: Long): Long {
        return timestampToLocalDate(timestamp)
            .atTime(23, 59, 59, 999_000_000)
            .atZone(systemZone)
            .toInstant()
            .toEpochMilli()
    }

    /**
     * 获取指定日期是星期几（中文）
     * @param timestamp 毫秒时间戳
     * @return 星期几的中文表示
     */
    fun getDayOfWeekChinese(timestamp: Long = System.currentTimeMillis()): String {
        val dayOfWeek = timestampToLocalDate(timestamp).dayOfWeek
        // The when is exhaustive over DayOfWeek, so no else branch is needed.
        return when (dayOfWeek) {
            DayOfWeek.MONDAY -> "周一"
            DayOfWeek.TUESDAY -> "周二"
            DayOfWeek.WEDNESDAY -> "周三"
            DayOfWeek.THURSDAY -> "周四"
            DayOfWeek.FRIDAY -> "周五"
            DayOfWeek.SATURDAY -> "周六"
            DayOfWeek.SUNDAY -> "周日"
        }
    }

    /**
     * 获取指定日期是星期几（英文）
     * @param timestamp 毫秒时间戳
     * @return 星期几的英文简写
     */
    fun getDayOfWeekEnglish(timestamp: Long = System.currentTimeMillis()): String {
        val dayOfWeek = timestampToLocalDate(timestamp).dayOfWeek
        return when (dayOfWeek) {
            DayOfWeek.MONDAY -> "Mon"
            DayOfWeek.TUESDAY -> "Tue"
            DayOfWeek.WEDNESDAY -> "Wed"
            DayOfWeek.THURSDAY -> "Thu"
            DayOfWeek.FRIDAY -> "Fri"
            DayOfWeek.SATURDAY -> "Sat"
            DayOfWeek.SUNDAY -> "Sun"
        }
    }

    /**
     * 获取两个日期之间的天数差
     * @param timestamp1 第一个时间戳
     * @param timestamp2 第二个时间戳
     * @return 天数差的绝对值，任一时间戳为0时返回-1
     */
    fun getDayDifference(timestamp1: Long, timestamp2: Long): Long {
        // -1 marks a zero input; any other result is non-negative because of abs.
        if (timestamp1 == 0L || timestamp2 == 0L) {
            Logger.e("---------时间戳不能为0--------")
            return -1
        }
        val date1 = timestampToLocalDate(timestamp1)
        val date2 = timestampToLocalDate(timestamp2)
        // until counts whole calendar days between the dates, so 23:00 and 01:00 the next day give
        // 1.
        return date1.until(date2, ChronoUnit.DAYS).let { abs(it) }
    }


    /**
     * 计算指定时间戳的 N 天后的时间戳
     * @param baseTimestamp 基准时间戳（毫秒），默认为当前时间
     * @param daysAfter 要添加的天数
     * @param returnStartOfDay 是否返回当天的开始时刻（0:00），默认为 true
     * @return N 天后的时间戳（毫秒）
     */
    fun getTimestampAfterDays(
        baseTimestamp: Long = System.currentTimeMillis(),
        daysAfter: Int,
        returnStartOfDay: Boolean = true
    ): Long {
        // A zero base returns 0, the same value used for errors below.
        if (baseTimestamp == 0L) {
            Logger.e("---------基准时间戳不能为0--------")
            return 0L
        }

        // Exceptions thrown by the date arithmetic are logged and turned into 0.
        return try {
            val baseInstant = Instant.ofEpochMilli(baseTimestamp)
            // With returnStartOfDay, 15:30 plus 2 days gives 00:00 two days later; otherwise local
            // 15:30 is kept, stepping by local time across daylight-saving changes.
            val baseDateTime = baseInstant.atZone(systemZone)

            // 计算目标时间
            val targetDateTime = if (returnStartOfDay) {
                // 保持一天的开始时刻（0:00）
                baseDateTime.toLocalDate()
                    .plusDays(daysAfter.toLong())
                    .atStartOfDay(systemZone)
            } else {
                // 保持原始时刻，只增加天数
                baseDateTime.plusDays(daysAfter.toLong())
            }

            targetDateTime.toInstant().toEpochMilli()
        } catch (e: Exception) {
            Logger.e("---------计算 N 天后时间戳出错: ${e.message}--------")
            0L
        }
    }

    /**
     * 重载方法：计算从当前时间开始 N 天后的时间戳
     */
    fun getTimestampDaysFromNow(daysAfter: Int): Long {
        // The result is local midnight of the target day.
        return getTimestampAfterDays(
            baseTimestamp = System.currentTimeMillis(),
            daysAfter = daysAfter,
            returnStartOfDay = true
        )
    }

    /**
     * 重载方法：计算从当前时间开始 N 天后的时间戳（保持原始时刻）
     */
    fun getTimestampDaysFromNowWithTime(daysAfter: Int): Long {
        // Keeps the current local time of day on the target day.
        return getTimestampAfterDays(
            baseTimestamp = System.currentTimeMillis(),
            daysAfter = daysAfter,
            returnStartOfDay = false
        )
    }
}
