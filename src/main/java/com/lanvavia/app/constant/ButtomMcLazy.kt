/*
 * Drawable IDs bg_btmc_1 to bg_btmc_4, returned as a new array on every read.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val ButtomMcLazy: Array<Int>
    get() = arrayOf(
        R.drawable.bg_btmc_1,
        R.drawable.bg_btmc_2,
        R.drawable.bg_btmc_3,
        R.drawable.bg_btmc_4
    )
