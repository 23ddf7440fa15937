/*
 * Selectable menu row; each constructor sets a different subset of title, content and select,
 * leaving the rest at their defaults.
 */
package com.lanvavia.app.model

class MenuEntity {
    var id = 0
    var type = 0
    var title: String = ""
    var url: String = ""
    var content: String = ""
    /**
     * Rebuilt from title then content on every read, so assignments are ignored; "A" and "b" give
     * "Ab".
     */
    var whole: String = ""
        get() = title + content

    var select = false

    constructor(title: String, content: String) {
        this.title = title
        this.content = content
    }

    constructor(title: String, content: String, select: Boolean) {
        this.title = title
        this.content = content
        this.select = select
    }

    constructor(title: String, select: Boolean) {
        this.title = title
        this.select = select
    }

    constructor()
}
