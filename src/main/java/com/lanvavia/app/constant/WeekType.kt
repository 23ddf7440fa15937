/*
 * MONDAY is declared first, so its ordinal 0 comes before SUNDAY's 1, even though MONDAY.v is 2
 * and SUNDAY.v is 1.
 */
package com.lanvavia.app.constant

enum class WeekType(val v: Int) {
    MONDAY(2),
    SUNDAY(1),
}
