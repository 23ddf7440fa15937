/*
 * Same layout as ConstantsResourcesUserCenterZb but with the _1 drawables, so index i in both
 * arrays pairs the same number, e.g. index 2 gives ic_eq3 and ic_eq3_1.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object ConstantsResourcesUserCenterZbLight : () -> Array<Int> {
    override fun invoke(): Array<Int> {
        return arrayOf(
            R.drawable.ic_eq1_1, R.drawable.ic_eq2_1,
            R.drawable.ic_eq3_1, R.drawable.ic_eq4_1, R.drawable.ic_eq5_1,
            R.drawable.ic_eq6_1
        )
    }
}
