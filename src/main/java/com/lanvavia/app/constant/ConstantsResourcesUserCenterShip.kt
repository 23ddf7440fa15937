/*
 * Returns a new four-entry drawable array on every call, so valid indices are 0 to 3, with
 * ic_ship1 at 0 and ic_ship4 at 3.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object ConstantsResourcesUserCenterShip : () -> Array<Int> {
    override fun invoke(): Array<Int> {
        return arrayOf(
            R.drawable.ic_ship1, R.drawable.ic_ship2,
            R.drawable.ic_ship3, R.drawable.ic_ship4
        )
    }
}
