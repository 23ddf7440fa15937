/*
 * Serializable menu or help item; the secondary constructor sets title, subTitle and type, the
 * no-arg one leaves type as FEATURE, and help fields are only assigned.
 */
package com.lanvavia.app.model

import com.lanvavia.app.constant.HelperEnum
import java.io.Serializable

class MenuBean : Serializable {

    var title = ""
    var subTitle = ""
    var type = HelperEnum.FEATURE

    constructor(type: HelperEnum,title: String, subTitle: String = "") {
        this.title = title
        this.subTitle = subTitle
        this.type = type
    }

    constructor()

    var help_id = 0
    var help_title = ""
    var help_url = ""
    var help_content = ""
}
