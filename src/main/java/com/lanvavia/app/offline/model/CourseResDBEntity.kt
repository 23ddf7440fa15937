/*
 * Record holding course directory, course list and prompt list strings.
 */
package com.lanvavia.app.offline.model

class CourseResDBEntity : BaseDBEntity() {

    /**
     * 目录
     */
    var courseIndex: String = ""

    var courseList: String = ""
    var promptList: String = ""
}
