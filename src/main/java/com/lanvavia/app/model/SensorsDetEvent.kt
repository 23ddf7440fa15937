package com.lanvavia.app.model

/**
 * Sensors detection event with a title and a value.
 */
class SensorsDetEvent {
    var title = ""
    /**
     * value is held as text, not a number, and starts empty.
     */
    var value = ""
}
