/*
 * Sign record adding two user_allstudy string fields, both exposed to Gson; toString prints only
 * these two.
 */
package com.lanvavia.app.offline.model

import com.google.gson.annotations.Expose

class GXSignDBEntity : BaseSignDBEntity() {

    @Expose
    var user_allstudy_type: String = ""

    @Expose
    var user_allstudy_islate: String = ""

    override fun toString(): String {
        return "GXSignDBEntity(user_allstudy_type='$user_allstudy_type', user_allstudy_islate='$user_allstudy_islate')"
    }


}
