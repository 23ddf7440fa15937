/*
 * Groups the intro entries with a closing content string and a user identity.
 */
package com.lanvavia.app.model

import java.util.ArrayList

class HeartGuideEntity {
    var intros: ArrayList<IntrosEntity>? = null
    var lase_content: String = ""
    var user_identity: String = ""
}
