/*
 * Holds one stored audio clip's source URL, length and local file location.
 */
package com.lanvavia.app.model

import com.lanvavia.app.offline.model.BaseDBEntity

class AudioDBEntity : BaseDBEntity() {

    var audioUrl = ""
    var audioLong = 0
    var filePath = ""
    var fileName = ""
}
