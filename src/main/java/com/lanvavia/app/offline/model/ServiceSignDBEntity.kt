/*
 * Holds three Gson-exposed strings, each starting empty, alongside the inherited sign record
 * fields.
 */
package com.lanvavia.app.offline.model

import com.google.gson.annotations.Expose

class ServiceSignDBEntity : BaseSignDBEntity() {

    @Expose
    var element_ids = ""

    @Expose
    var service_id = ""

    @Expose
    var user_service_note = ""

}
