/*
 * This is the middle step of the course type refresh: it wraps the list in CourseTypesSaveTask and
 * passes that task to globalScopeIO.
 */
package com.lanvavia.app.offline

import com.telnotec.utils.cmhlibrary.globalScopeIO
import com.lanvavia.app.model.CourseTypeEntity

class CourseTypesSaveScheduler(private val count: Int,private val list: List<CourseTypeEntity>) : (() -> Unit) {
    override fun invoke() {
        globalScopeIO(CourseTypesSaveTask(list))
    }
}
