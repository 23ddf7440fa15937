/*
 * Returns a new mutable list of six ic_zhengnian drawable IDs, ordered ic_zhengnian_0 through
 * ic_zhengnian_5, rebuilt per call.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val MedalZnProvider: () ->  ArrayList<Int> = {
    arrayListOf(
        R.drawable.ic_zhengnian_0,
        R.drawable.ic_zhengnian_1,
        R.drawable.ic_zhengnian_2,
        R.drawable.ic_zhengnian_3,
        R.drawable.ic_zhengnian_4,
        R.drawable.ic_zhengnian_5
    )
}
