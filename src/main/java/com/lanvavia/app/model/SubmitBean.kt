/*
 * Submission payload in which Gson skips ctrlEnter in both directions, while level, score and
 * mind_practice_id are exposed.
 */
package com.lanvavia.app.model

import com.google.gson.annotations.Expose

class SubmitBean {
    @Expose(serialize = false,deserialize =false)
    var ctrlEnter=false
    @Expose
    var level=""
    @Expose
    var score=""
    @Expose
    var mind_practice_id=""
}
