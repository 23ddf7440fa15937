/*
 * This shared callback for diary row creation only logs the success flag and the created row.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.DiaryDBEntity

internal object DiaryCreateCallback : ((Boolean, DiaryDBEntity) -> Unit) {
    override fun invoke(flag: Boolean, it: DiaryDBEntity) {
        Logger.e("正念日记创建数据 是否成功=$flag $it")
    }
}
