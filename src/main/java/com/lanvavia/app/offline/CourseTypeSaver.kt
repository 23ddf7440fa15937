/*
 * Saves downloaded course types to the database.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.model.CourseTypeEntity

/**
 *  描述：课程类型存储器
 */
object CourseTypeSaver : (List<CourseTypeEntity>) -> Unit {
    override fun invoke(it: List<CourseTypeEntity>) {
        // An empty list is skipped and never reaches the database.
        if (it.isNotEmpty()) {
            CommonDBManager.saveCourseTypes(it)
        }
    }
}
