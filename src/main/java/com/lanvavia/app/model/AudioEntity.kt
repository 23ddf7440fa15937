/*
 * Maps audio data for Gson; under @Expose filtering, audio_url and audio_long are read and
 * written, while audio_url_show and audio_id are only read.
 */
package com.lanvavia.app.model

import com.google.gson.annotations.Expose

class AudioEntity {
    @Expose
    /**
     * 语音地址
     */
    var audio_url = ""

    @Expose(deserialize = true, serialize = false)
    /**
     * 语音地址
     */
    var audio_url_show = ""

    @Expose
    /**
     * 语音时长
     */
    var audio_long = 0

    @Expose(deserialize = true, serialize = false)
    /**
     * 语音数据库id
     */
    var audio_id = ""

}
