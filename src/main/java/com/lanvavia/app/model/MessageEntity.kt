/*
 * Serializable message record; every field defaults to zero or an empty string and none is
 * derived, so callers fill each by assignment.
 */
package com.lanvavia.app.model

import java.io.Serializable

class MessageEntity : Serializable {
    var msg_title = ""
    var msg_content = ""
    var msg_tips  = ""
    var msg_id  = 0
    var msg_create_at = 0
    var user_id  = 0
    var medal_id = 0
    var medal_level = 0
    var feedback_id = 0
    var msg_status = 0
    var msg_type = 0
    var count  = 0
}
