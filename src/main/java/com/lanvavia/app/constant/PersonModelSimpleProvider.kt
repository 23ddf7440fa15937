/*
 * Builds a fresh array of four bg_simple drawable IDs, numbered one through four, per call.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val PersonModelSimpleProvider:()->Array<Int> = {
    arrayOf(
        R.drawable.bg_simple_1,
        R.drawable.bg_simple_2,
        R.drawable.bg_simple_3,
        R.drawable.bg_simple_4
    )
}
