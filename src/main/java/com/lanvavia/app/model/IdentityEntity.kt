/*
 * Identity option that can nest child identities of the same type, with a selection flag.
 */
package com.lanvavia.app.model

import java.util.ArrayList

class IdentityEntity {
    var user_identity_name: String = ""
    var user_identity_level: String = ""
    var user_identity: Int = 0
    var type: Int = 0
    var select: Boolean = false
    var res: Int = 0
    var child: ArrayList<IdentityEntity>? = null
}
