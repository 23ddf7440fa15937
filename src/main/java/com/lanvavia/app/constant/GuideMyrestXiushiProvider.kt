/*
 * Supplies the six xiushi myrest guide mipmap IDs in image order 1 to 6. Each call builds a new
 * array, so a change made by one caller stays local.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuideMyrestXiushiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_myrest_1_xiushi,
        R.mipmap.guide_myrest_2_xiushi,
        R.mipmap.guide_myrest_3_xiushi,
        R.mipmap.guide_myrest_4_xiushi,
        R.mipmap.guide_myrest_5_xiushi,
        R.mipmap.guide_myrest_6_xiushi,
    )
}
