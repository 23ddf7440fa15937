/*
 * Returns a new mutable list of six ic_dk drawable IDs, ordered ic_dk0 through ic_dk5.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val MedalDkProvider: () ->  ArrayList<Int> = {
    arrayListOf(
        R.drawable.ic_dk0,
        R.drawable.ic_dk1,
        R.drawable.ic_dk2,
        R.drawable.ic_dk3,
        R.drawable.ic_dk4,
        R.drawable.ic_dk5
    )
}
