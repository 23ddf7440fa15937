/*
 * Turns a list callback into a single-item one: only the first CourseResDBEntity reaches the
 * action, and an empty list calls nothing.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.CourseResDBEntity

internal class MentalHintFirst(private val action: ((CourseResDBEntity) -> Unit)) : ((ArrayList<CourseResDBEntity>) -> Unit) {
    override fun invoke(it: ArrayList<CourseResDBEntity>) {
        if (it.isNotEmpty()) action(it.first())
    }
}
