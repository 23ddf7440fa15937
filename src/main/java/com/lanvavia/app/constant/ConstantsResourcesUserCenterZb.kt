/*
 * Returns a new six-entry drawable array on every call, with ic_eq1 at index 0 through ic_eq6 at
 * index 5, so valid indices are 0 to 5.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object ConstantsResourcesUserCenterZb : () -> Array<Int> {
    override fun invoke(): Array<Int> {
        return arrayOf(
            R.drawable.ic_eq1, R.drawable.ic_eq2,
            R.drawable.ic_eq3, R.drawable.ic_eq4, R.drawable.ic_eq5,
            R.drawable.ic_eq6
        )
    }
}
