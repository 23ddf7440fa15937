/*
 * Returns five drawable IDs: index 0 is ic_rgmx_0_weijiance, and indices 1 through 4 map to
 * ic_rgmx_lhxl_1 through _4.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val RgmxLhxlResProvider:()->Array<Int> = {
    arrayOf(
        R.drawable.ic_rgmx_0_weijiance,
        R.drawable.ic_rgmx_lhxl_1,
        R.drawable.ic_rgmx_lhxl_2,
        R.drawable.ic_rgmx_lhxl_3,
        R.drawable.ic_rgmx_lhxl_4
    )
}
