/*
 * Returns a new eight-entry drawable array on every call: index 0 is ic_xljc_det_0_weijiance and
 * index n from 1 to 7 is ic_xljc_det_cbxl_n, so an Int from 8 up throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object ConstantsResourcesXljc2CbxlRes : () -> Array<Int> {
    override fun invoke(): Array<Int> {
        return arrayOf(
            R.drawable.ic_xljc_det_0_weijiance,
            R.drawable.ic_xljc_det_cbxl_1, R.drawable.ic_xljc_det_cbxl_2, R.drawable.ic_xljc_det_cbxl_3,
            R.drawable.ic_xljc_det_cbxl_4, R.drawable.ic_xljc_det_cbxl_5, R.drawable.ic_xljc_det_cbxl_6,
            R.drawable.ic_xljc_det_cbxl_7,

            )
    }
}
