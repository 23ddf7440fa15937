/*
 * Supplies the six shengshi myrest guide mipmap IDs in image order 1 to 6. Each call builds a new
 * array, so a change made by one caller never reaches another.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuideMyrestShengshiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_myrest_1_shengshi,
        R.mipmap.guide_myrest_2_shengshi,
        R.mipmap.guide_myrest_3_shengshi,
        R.mipmap.guide_myrest_4_shengshi,
        R.mipmap.guide_myrest_5_shengshi,
        R.mipmap.guide_myrest_6_shengshi,
    )
}
