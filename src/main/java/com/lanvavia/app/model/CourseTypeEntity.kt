/*
 * Course type record extending BaseDBEntity with a name and two extra fields.
 */
package com.lanvavia.app.model

import com.lanvavia.app.offline.model.BaseDBEntity

class CourseTypeEntity : BaseDBEntity(){
    var name: String = ""
    var wcyx_cache_type_fc:Int = 0
    var isclock: String = ""
}
