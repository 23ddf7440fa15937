/*
 * Returns a new mutable list of six ic_zx drawable IDs, ordered ic_zx0 through ic_zx5.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val MedalZxProvider: () ->  ArrayList<Int> = {
    arrayListOf(
        R.drawable.ic_zx0,
        R.drawable.ic_zx1,
        R.drawable.ic_zx2,
        R.drawable.ic_zx3,
        R.drawable.ic_zx4,
        R.drawable.ic_zx5
    )
}
