/*
 * Mutable holder for a segment's start and stop coordinates; the constructors set both points,
 * only the start, or neither, and anything unset stays at zero.
 */
package com.lanvavia.app.ui.view.person.wcyx.chart

class ChartEntity {
    var startX = 0f
    var startY = 0f
    var stopX = 0f
    var stopY = 0f

    constructor()

    constructor(startX: Float, startY: Float) {
        this.startX = startX
        this.startY = startY
    }

    constructor(startX: Float, startY: Float, stopX: Float, stopY: Float) {
        this.startX = startX
        this.startY = startY
        this.stopX = stopX
        this.stopY = stopY
    }
}
