package com.lanvavia.app.u

/**
 * 计时器池
 */
val timerPool = ArrayList<TimerBuilder>()

/**
 * 生成一个倒计时计时器并加入计时器池
 * @param count Int 倒计时 n 秒
 * @param listener TimerListener 倒计时回调
 * @return TimerBuilder 返回一个计时器
 */
fun countdown(count: Int = 0, listener: TimerListener? = null): TimerBuilder {
    val timerBuilder = TimerBuilder(count, listener = listener)
    timerPool.add(timerBuilder)
    return timerBuilder
}

/**
 * 释放计时器
 * 两者都未指定时停止池中全部计时器
 * @param timerBuilder TimerBuilder?
 * @param pos Int
 */
fun releaseTimer(timerBuilder: TimerBuilder? = null, pos: Int = -1) {
    // With both defaults every pooled timer is stopped and timerPool is emptied.
    if (timerBuilder == null && pos == -1) {
        timerPool.forEach {
            it.stop()
        }
        timerPool.clear()
    } else {
        timerBuilder?.stop()
        if (pos != -1) {
            timerPool[pos]?.stop()
            timerPool.removeAt(pos)
        }
        // A passed builder and the entry at pos are both removed from the pool.
        timerBuilder?.let {
            timerPool.remove(it)
        }
    }
}
