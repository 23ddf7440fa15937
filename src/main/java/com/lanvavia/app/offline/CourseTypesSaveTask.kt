/*
 * Saves the whole course type list in one LitePal saveAll call, then logs whether the save
 * succeeded and how many items the list held.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.model.CourseTypeEntity
import org.litepal.LitePal

internal class CourseTypesSaveTask(private val list: List<CourseTypeEntity>) : (() -> Unit) {
    override fun invoke() {
        Logger.e("存储定课类型 是否成功=" + LitePal.saveAll(list) + " " + list.size + "条")
    }
}
