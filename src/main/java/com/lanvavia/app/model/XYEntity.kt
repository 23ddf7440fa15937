/*
 * Holds start and stop x/y coordinates as floats, each starting at zero.
 */
package com.lanvavia.app.model

class XYEntity {

    var startX: Float = 0.toFloat()
    var startY: Float = 0.toFloat()
    var stopX: Float = 0.toFloat()
    var stopY: Float = 0.toFloat()


}
