/*
 * Supplies seven xueshi model guide mipmap IDs in image order on each call. The resource names for
 * images 6 and 7 put the variant before the number, unlike images 1 to 5.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuidePersonModelXueshiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_model_1_xueshi,
        R.mipmap.guide_model_2_xueshi,
        R.mipmap.guide_model_3_xueshi,
        R.mipmap.guide_model_4_xueshi,
        R.mipmap.guide_model_5_xueshi,
        R.mipmap.guide_model_xueshi_6,
        R.mipmap.guide_model_xueshi_7,
    )
}
