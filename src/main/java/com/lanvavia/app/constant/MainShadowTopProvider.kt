/*
 * Builds a fresh four-element array of top-shadow drawable IDs on every invocation.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val MainShadowTopProvider: () ->  Array<Int> = {
    arrayOf(
        R.drawable.shadow_top_1,
        R.drawable.shadow_top_2,
        R.drawable.shadow_top_3,
        R.drawable.shadow_top_4
    )
}
