/*
 * Logs the number of deleted offline rows together with the tag.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger

class DeleteZnrjCountTask(
    private val count: Int,
    private val tag: String,
) : () -> Unit {
    override fun invoke() {
        Logger.e("删除${tag} 离线数据 ${count}")

    }
}
