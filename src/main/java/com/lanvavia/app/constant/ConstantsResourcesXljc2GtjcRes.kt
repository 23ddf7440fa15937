/*
 * Returns a new eight-entry drawable array on every call: index 0 is ic_xljc_det_0_weijiance and
 * index n from 1 to 7 is ic_xljc_det_gtjc_n, so an Int from 8 up throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object ConstantsResourcesXljc2GtjcRes : () -> Array<Int> {
    override fun invoke(): Array<Int> {
        return arrayOf(
            R.drawable.ic_xljc_det_0_weijiance,
            R.drawable.ic_xljc_det_gtjc_1, R.drawable.ic_xljc_det_gtjc_2, R.drawable.ic_xljc_det_gtjc_3,
            R.drawable.ic_xljc_det_gtjc_4, R.drawable.ic_xljc_det_gtjc_5, R.drawable.ic_xljc_det_gtjc_6,
            R.drawable.ic_xljc_det_gtjc_7,
        )
    }
}
