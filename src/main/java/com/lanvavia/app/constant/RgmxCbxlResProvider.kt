/*
 * Returns eight drawable IDs: index 0 is the shared ic_rgmx_0_weijiance image, and indices 1
 * through 7 map to ic_rgmx_cbxl_1 through _7.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val RgmxCbxlResProvider:()->Array<Int> = {
    arrayOf(
        R.drawable.ic_rgmx_0_weijiance,
        R.drawable.ic_rgmx_cbxl_1,
        R.drawable.ic_rgmx_cbxl_2,
        R.drawable.ic_rgmx_cbxl_3,
        R.drawable.ic_rgmx_cbxl_4,
        R.drawable.ic_rgmx_cbxl_5,
        R.drawable.ic_rgmx_cbxl_6,
        R.drawable.ic_rgmx_cbxl_7
    )
}
