/*
 * Lists four ic_boat drawable ids, with ic_boat_1 at index 0 through ic_boat_4 at index 3.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object MainBoatsProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.drawable.ic_boat_1,
                R.drawable.ic_boat_2,
                R.drawable.ic_boat_3,
                R.drawable.ic_boat_4
        )
    }
}
