/*
 * Function object that logs a failed task's index and message.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger

internal object TaskFailedLogger : (Int, String) -> Unit {

    override fun invoke(taskIndex: Int, message: String) {
        Logger.e("第$taskIndex 个任务失败: $message")
    }
}
