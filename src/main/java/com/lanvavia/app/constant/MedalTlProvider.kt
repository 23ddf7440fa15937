/*
 * Returns a new mutable list of six ic_lita drawable IDs, ordered ic_lita_0 through ic_lita_5.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val MedalTlProvider: () -> ArrayList<Int> = {
    arrayListOf(
        R.drawable.ic_lita_0,
        R.drawable.ic_lita_1,
        R.drawable.ic_lita_2,
        R.drawable.ic_lita_3,
        R.drawable.ic_lita_4,
        R.drawable.ic_lita_5
    )
}
