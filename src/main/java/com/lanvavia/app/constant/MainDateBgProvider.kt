/*
 * Lists four bg_date drawable ids, with bg_date_1 at index 0 through bg_date_4 at index 3.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object MainDateBgProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.drawable.bg_date_1,
                R.drawable.bg_date_2,
                R.drawable.bg_date_3,
                R.drawable.bg_date_4
        )
    }
}
