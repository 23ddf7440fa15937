/*
 * The Int codes skip 1 and 5, so ordinal cannot stand in for v: ATTEND is ordinal 2 but v 4, and
 * CHECK is ordinal 8 but v 11.
 */
package com.lanvavia.app.constant

enum class HelperEnum(val v: Int ) {
    LEXICON(2),
    BASAN(3),
    ATTEND(4),
    DOUBT(6),
    STORY(7),
    MUSIC(8),
    FEATURE(9),
    STUDY(10),
    CHECK(11)
}
