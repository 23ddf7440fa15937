/*
 * Supplies seven xiushi model guide mipmap IDs in image order on each call. The resource names for
 * images 6 and 7 put the variant before the number, unlike images 1 to 5.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuidePersonModelXiushiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_model_1_xiushi,
        R.mipmap.guide_model_2_xiushi,
        R.mipmap.guide_model_3_xiushi,
        R.mipmap.guide_model_4_xiushi,
        R.mipmap.guide_model_5_xiushi,
        R.mipmap.guide_model_xiushi_6,
        R.mipmap.guide_model_xiushi_7,
    )
}
