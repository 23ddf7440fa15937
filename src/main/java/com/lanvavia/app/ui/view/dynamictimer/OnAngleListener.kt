/*
 * Receives drag-ring angles in degrees; DynamicTimerView implements it and forwards to another.
 */
package com.lanvavia.app.ui.view.dynamictimer

interface OnAngleListener {
    fun onAngleChange(angle: Float)
}
