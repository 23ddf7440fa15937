/*
 * Serializable record of one detection item: its id, name, URL, flag, content texts and a message
 * id.
 */
package com.lanvavia.app.model

import java.io.Serializable

class DetectionEntity : Serializable {
    var user_mp_detection_type: Int = 0

    var detection_id: Int = 0
    var detection_name: String = ""
    var detection_url: String = ""
    var is_detection: Int  = 0
    var content: String=""
    var indexContent: String= ""
    var new_msg_id: Int = 0
}
