/*
 * Sign record that adds a type string; its toString prints only that field.
 */
package com.lanvavia.app.offline.model

import com.google.gson.annotations.Expose

class DKSignDBEntity : BaseSignDBEntity() {
    @Expose
    var type: String = ""

    override fun toString(): String {
        super.toString()
        return "DKSignDBEntity(type='$type')"
    }
}
