/*
 * One session record holding a nullable list of chat entries plus flags, creation time and
 * checksum.
 */
package com.lanvavia.app.model

import java.util.ArrayList

class HistoryEntity {
    var qiyu_session_content: ArrayList<ChatEntity>?=null
    var qiyu_session_isfirst: Int =0
    var qiyu_session_type: Int =0
    var qiyu_session_create_time: String = ""
    var checksum: String = ""
}
