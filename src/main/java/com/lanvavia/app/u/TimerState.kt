/*
 * After STOP, TimerBuilder runs again only through start, restart or process.
 */
package com.lanvavia.app.u

/**
 * 计时器状态：等待开始、计时中、暂停、已停止
 */
enum class TimerState {
    WAIT, RUNNING, PAUSE, STOP
}
