/*
 * Supplies the six xueshi myrest guide mipmap IDs in image order 1 to 6. Each call builds a new
 * array, so a change made by one caller stays local.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuideMyrestXueshiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_myrest_1_xueshi,
        R.mipmap.guide_myrest_2_xueshi,
        R.mipmap.guide_myrest_3_xueshi,
        R.mipmap.guide_myrest_4_xueshi,
        R.mipmap.guide_myrest_5_xueshi,
        R.mipmap.guide_myrest_6_xueshi,
    )
}
