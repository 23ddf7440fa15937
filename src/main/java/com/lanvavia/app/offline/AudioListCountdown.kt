/*
 * Fires action when a shared atomic counter is counted down to zero.
 */
package com.lanvavia.app.offline

import java.util.concurrent.atomic.AtomicInteger

/**
 *  描述：音频列表下载完毕回调
 */
class AudioListCountdown(
    private val counter: AtomicInteger,//多线程，原子整型
    private val action: (() -> Unit)
) : (() -> Unit) {
    override fun invoke() {
        // A counter starting at 3 fires on the third call, but one starting at 0 never fires.
        if (counter.decrementAndGet() == 0) {//当原子整型值减少到0时，说明所有音频都下载完毕
            action.invoke()
        }
    }
}
