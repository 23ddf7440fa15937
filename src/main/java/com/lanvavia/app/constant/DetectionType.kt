/*
 * Each type carries a String code, from "1" for GENERAL to "5" for START.
 */
package com.lanvavia.app.constant

enum class DetectionType(val v: String) {
    GENERAL("1"),
    FOCUS("2"),
    UNIT("3"),
    IDENTITY("4"),
    START("5")
}
