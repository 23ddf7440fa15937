/*
 * Logs how many course-type entries arrived, then passes the same list unchanged to the wrapped
 * action.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.model.CourseTypeEntity

internal class CourseTypesCallback(
    val action: (it: ArrayList<CourseTypeEntity>) -> Unit
) : (ArrayList<CourseTypeEntity>) -> Unit {

    override fun invoke(it: ArrayList<CourseTypeEntity>) {

        if (it.isEmpty()) {
            Logger.e("获取定课类型数据为空")
        }

        // This line also runs on empty input, so an empty list logs a count of 0 as well.
        Logger.e("获取定课类型数据${it.size}条")

        action(it)

    }
}
