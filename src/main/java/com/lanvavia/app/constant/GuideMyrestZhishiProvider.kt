/*
 * Supplies the six zhishi myrest guide mipmap IDs in image order 1 to 6. Each call builds a new
 * array, so a change made by one caller stays local.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuideMyrestZhishiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_myrest_1_zhishi,
        R.mipmap.guide_myrest_2_zhishi,
        R.mipmap.guide_myrest_3_zhishi,
        R.mipmap.guide_myrest_4_zhishi,
        R.mipmap.guide_myrest_5_zhishi,
        R.mipmap.guide_myrest_6_zhishi,
    )
}
