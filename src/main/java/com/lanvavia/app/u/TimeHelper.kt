/*
 * Formats counts of seconds as zero-padded clock text. Hours are not capped at 24, and
 * formatTimeMS does not cap minutes at 60, so 3725 with "'" gives "62'05".
 */
package com.lanvavia.app.u

/**
 * 时长格式化（参数为秒）
 */
object TimeHelper {

    /** 例如 3725 -> "01:02:05" */
    fun formatTime(seconds: Long): String =
        String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    fun formatTime(seconds: Int) = formatTime(seconds.toLong())

    /** 分秒，中间用 separator 隔开，例如 (95, "'") -> "01'35" */
    fun formatTimeMS(seconds: Long, separator: String): String =
        String.format("%02d%s%02d", seconds / 60, separator, seconds % 60)
}
