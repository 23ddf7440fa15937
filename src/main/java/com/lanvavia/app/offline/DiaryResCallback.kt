/*
 * Gives action only the first diary entry of a result list. An empty list skips action entirely
 * and is only logged.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.DiaryDBEntity

internal class DiaryResCallback(
    val action: (it: DiaryDBEntity) -> Unit
) : (ArrayList<DiaryDBEntity>) -> Unit {

    override fun invoke(it: ArrayList<DiaryDBEntity>) {

        if (it.isNotEmpty()) {
            action.invoke(it.first())
        } else {
            Logger.e("获取正念日记数据为空")
        }
    }
}
