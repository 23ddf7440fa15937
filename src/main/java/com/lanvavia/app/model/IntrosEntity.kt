/*
 * Tag intro with names and titles and a nullable list of stage entries.
 */
package com.lanvavia.app.model

import java.util.ArrayList

class IntrosEntity {
    var tag_name: String = ""
    var mind_practice_short_name: String = ""
    var tag_id: Int = 0
    var end_name: String = ""
    var title: String = ""
    var stages: ArrayList<StagesEntity>? = null

}
