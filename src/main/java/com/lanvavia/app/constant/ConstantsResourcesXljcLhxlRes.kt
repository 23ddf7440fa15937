/*
 * Returns a new five-entry array on every call: ic_xljc_0_weijiance at 0, then ic_xljc_lhxl_n at
 * index n up to 4, so index 5 throws ArrayIndexOutOfBoundsException.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object ConstantsResourcesXljcLhxlRes : () -> Array<Int> {
    override fun invoke(): Array<Int> {
        return arrayOf(
            R.drawable.ic_xljc_0_weijiance,
            R.drawable.ic_xljc_lhxl_1, R.drawable.ic_xljc_lhxl_2, R.drawable.ic_xljc_lhxl_3, R.drawable.ic_xljc_lhxl_4,

            )
    }
}
