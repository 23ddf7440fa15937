/*
 * Four theme color resource IDs, returned as a new array built on every read.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val BgImageColorLazy: Array<Int>
    get() =
        arrayOf(
            R.color.them_color_1,
            R.color.them_color_2,
            R.color.them_color_3,
            R.color.them_color_4
        )
