/*
 * Function object that logs the index of a task that succeeded.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger

internal object TaskSucceededLogger : (Int) -> Unit {

    override fun invoke(taskIndex: Int) {
        Logger.e("第$taskIndex 个任务成功")
    }
}
