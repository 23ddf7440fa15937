/*
 * Logs a fixed completion message whenever this no-argument callback object is invoked.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger

private object AllTasksDoneCallback : () -> Unit {
    override fun invoke() {
        Logger.e("所有任务完成")
    }
}
