/*
 * Serializable record of one feedback entry: tag, type, content, image, contact mobile and reply,
 * with creation and reply times stored as Long and 0 when unset.
 */
package com.lanvavia.app.model

import java.io.Serializable

class FeedbackEntity : Serializable {

    var feedback_tag_id: Int = 0

    var feedback_id: Int = 0

    var feedback_reply_type: Int = 0

    var feedback_reply_content: String = ""

    var feedback_create_at: Long = 0

    var feedback_tag_name: String = ""

    var feedback_type: String = ""

    var feedback_reply_time: Long = 0

    var feedback_image: String = ""

    var feedback_mobile: String = ""

    var feedback_content: String = ""
}
