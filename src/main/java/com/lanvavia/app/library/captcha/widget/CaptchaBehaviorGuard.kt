/*
 * Flags input that looks automated, using two timing checks. startTiming stamps a start time and
 * recordClick appends one timestamp per click. isTooFast and isIntervalTooUniform compare these
 * against fixed thresholds. Each positive result increments a shared rejectCount, which
 * isOverLimit compares with maxRetryCount. resetTiming clears the start time and clicks but not
 * rejectCount, so rejections build up for the whole life of the guard.
 */
package com.lanvavia.app.library.captcha.widget

import com.orhanobut.logger.Logger

class CaptchaBehaviorGuard {
    private var startTimestamp: Long = 0L
    private var thresholdMs: Long = 3000L
    private var intervalThresholdMs: Long = 100L
    private var rejectCount = 0
    private var maxRetryCount: Int = 3

    // 点击时间戳记录（允许重复，不去重）
    private val clickTimestamps = mutableListOf<Long>()
    /**
     * Written by recordClick and reset to -1, but neither check in this class reads them.
     */
    private var downX = -1f
    private var downY = -1f

    /**
     * 开始计时
     */
    fun startTiming() {
        startTimestamp = System.currentTimeMillis()
        Logger.e("CaptchaBehaviorGuard: 开始计时 $startTimestamp")
    }

    /**
     * 记录一次点击
     */
    fun recordClick(x: Float, y: Float) {
        clickTimestamps.add(System.currentTimeMillis())
        downX = x
        downY = y
    }

    /**
     * 重置计时
     */
    fun resetTiming() {
        startTimestamp = 0L
        clickTimestamps.clear()
        downX = -1f
        downY = -1f
        Logger.e("CaptchaBehaviorGuard: 重置状态")
    }

    /**
     * ============================================================
     *  规则1：全局计时 —— 判断是否过快
     * ============================================================
     */
    fun isTooFast(): Boolean {
        val threshold = thresholdMs
        // A non-positive threshold turns this check off without touching rejectCount.
        if (threshold <= 0) {
            return false
        }

        // Without a prior startTiming, startTimestamp is 0, so duration is the full epoch time and
        // the check passes. Clearing it makes a second call without a new startTiming pass too.
        val duration = System.currentTimeMillis() - startTimestamp
        startTimestamp = 0L

        if (duration < threshold) {
            rejectCount++
            Logger.e("CaptchaBehaviorGuard: 疑似机器行为! 耗时 ${duration}ms < 阈值 ${threshold}ms, 已拦截 $rejectCount 次")
            return true
        }
        Logger.e("CaptchaBehaviorGuard: 通过 耗时 ${duration}ms > 阈值 ${threshold}ms")
        return false
    }

    /**
     * 是否超过最大重试次数
     */
    fun isOverLimit(): Boolean {
        // For example, three rejections in total, from either rule, make this true.
        val result = rejectCount >= maxRetryCount
        Logger.e("CaptchaBehaviorGuard: 是否超过最大重试次数 $result")
        return result
    }

    /**
     * ============================================================
     *  规则2：点击时间间隔均匀度异常
     * ============================================================
     */
    fun isIntervalTooUniform(): Boolean {
        // At least 4 clicks are needed, giving 3 intervals to compare.
        if (clickTimestamps.size < 4) {
            return false
        }

        val intervals = mutableListOf<Long>()
        for (i in 1 until clickTimestamps.size) {
            intervals.add(clickTimestamps[i] - clickTimestamps[i - 1])
        }

        val max = intervals.maxOrNull() ?: return false
        val min = intervals.minOrNull() ?: return false

        // Clicks at 0, 500, 1000 and 1540 ms give intervals 500, 500 and 540, a range of 40, which
        // is under 100 and rejected. Clicks at 0, 300, 900 and 1200 give a range of 300, which
        // passes.
        if (max - min < intervalThresholdMs) {
            rejectCount++
            Logger.e("CaptchaBehaviorGuard: 点击间隔过于均匀! 极差 ${max - min}ms < 阈值 ${intervalThresholdMs}ms, 间隔序列: $intervals, 已拦截 $rejectCount 次")
            return true
        }
        Logger.e("CaptchaBehaviorGuard: 通过 间隔极差 ${max - min}ms > 阈值 ${intervalThresholdMs}ms")
        return false
    }
}
