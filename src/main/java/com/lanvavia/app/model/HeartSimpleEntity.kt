/*
 * Flat holder of title pieces, intro text and an end marker for one tag.
 */
package com.lanvavia.app.model

class HeartSimpleEntity {

    var tagId: Int = 0
    var title: String = ""
    var titleHead: String = ""
    var titleCenter: String = ""
    var titleTail: String = ""
    var subTitleHead: String = ""
    var subTitleTail: String = ""
    var intro: String = ""
    var special: String = ""
    var lase_content: String = ""
    var isEnd: Int = 0
}
