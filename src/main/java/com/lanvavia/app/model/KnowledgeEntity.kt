/*
 * Plain holder of one knowledge item's id and two strings.
 */
package com.lanvavia.app.model

class KnowledgeEntity {
    var knowledge_id: Int = 0
    var knowledge_name: String = ""
    var knowledge_hasgl: String = ""
}
