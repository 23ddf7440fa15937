/*
 * Returns a new mutable list of six ic_cgx drawable IDs, ordered ic_cgx0 through ic_cgx5, rebuilt
 * per call.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val MedalZuxProvider: () ->  ArrayList<Int> = {
    arrayListOf(
        R.drawable.ic_cgx0,
        R.drawable.ic_cgx1,
        R.drawable.ic_cgx2,
        R.drawable.ic_cgx3,
        R.drawable.ic_cgx4,
        R.drawable.ic_cgx5
    )
}
