/*
 * Returns a new mutable list of six ic_yg drawable IDs, ordered ic_yg0 through ic_yg5.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val MedalFwProvider: () ->  ArrayList<Int> ={
    arrayListOf(
        R.drawable.ic_yg0,
        R.drawable.ic_yg1,
        R.drawable.ic_yg2,
        R.drawable.ic_yg3,
        R.drawable.ic_yg4,
        R.drawable.ic_yg5
    )
}
