/*
 * Supplies seven shengshi model guide mipmap IDs in image order on each call. The resource names
 * for images 6 and 7 put the variant before the number, unlike images 1 to 5.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuidePersonModelShengshiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_model_1_shengshi,
        R.mipmap.guide_model_2_shengshi,
        R.mipmap.guide_model_3_shengshi,
        R.mipmap.guide_model_4_shengshi,
        R.mipmap.guide_model_5_shengshi,
        R.mipmap.guide_model_shengshi_6,
        R.mipmap.guide_model_shengshi_7,
    )
}
