/*
 * String codes "1" to "4" follow the declaration order, so each code currently equals ordinal + 1,
 * e.g. COMPASS is ordinal 2 with code "3".
 */
package com.lanvavia.app.constant

enum class HeartType(val v: String) {
    BASIC("1"),
    ATTACH("2"),
    COMPASS("3"),
    LUNHUI("4")
}
