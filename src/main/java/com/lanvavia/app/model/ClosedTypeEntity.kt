/*
 * Pairs a close type's display name with its numeric id.
 */
package com.lanvavia.app.model

class ClosedTypeEntity {
    var close_type_name: String = ""
    var close_type_id: Int = 0
}
