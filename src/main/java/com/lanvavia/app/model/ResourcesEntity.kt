/*
 * Pairs a text with two integers, res and color, all defaulted.
 */
package com.lanvavia.app.model

class ResourcesEntity(
    var text: String = "",
    var res:Int = 0,
    var color:Int = 0,
)
