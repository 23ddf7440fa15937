package com.lanvavia.app.model

/**
 * Both fields default to empty text, never null.
 */
class EvaluationEntity {

    var evaluation_name: String = ""

    var evaluation: String = ""
}
