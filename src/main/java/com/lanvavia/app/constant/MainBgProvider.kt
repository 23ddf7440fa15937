/*
 * Lists four bg_main drawable ids at indices 0 to 3, returned as a new array on each call.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object MainBgProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.drawable.bg_main_1,
                R.drawable.bg_main_2,
                R.drawable.bg_main_3,
                R.drawable.bg_main_4
        )
    }
}
