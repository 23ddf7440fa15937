/*
 * Logs how many offline records were deleted, labelled with the given tag.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger

internal class LtzjDeleteLogTask(private val count: Int, private val tag: String) : () -> Unit {
    override fun invoke() {
        Logger.e("删除${tag} 离线数据 $count")
    }
}
