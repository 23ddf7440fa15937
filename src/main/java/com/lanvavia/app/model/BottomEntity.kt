/*
 * Carries one selectable item's label, text id, type, subtitle, resource number and selected flag;
 * each constructor fills only the fields it takes and leaves the rest at their defaults.
 */
package com.lanvavia.app.model

class BottomEntity {
    var text: String = ""
    var typeId: String = ""
    var subTitle: String = ""
    var res: Int = 0
    var text_id: Int = 0
    var select: Boolean = false

    constructor() {}

    /**
     * @param text    文字
     * @param text_id 文字ID
     */
    constructor(text_id: Int, text: String) {
        this.text = text
        this.text_id = text_id
    }

    constructor(text: String) {
        this.text = text
    }

    constructor(text: String, type: String) {
        this.text = text
        this.typeId = type
    }
}
