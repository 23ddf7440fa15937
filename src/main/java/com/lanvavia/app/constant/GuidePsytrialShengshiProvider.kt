/*
 * Supplies the six shengshi psychtrial guide mipmap IDs in image order 1 to 6. Each call builds a
 * new array, so a change made by one caller stays local.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuidePsytrialShengshiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_psy_1_shengshi,
        R.mipmap.guide_psy_2_shengshi,
        R.mipmap.guide_psy_3_shengshi,
        R.mipmap.guide_psy_4_shengshi,
        R.mipmap.guide_psy_5_shengshi,
        R.mipmap.guide_psy_6_shengshi,
    )
}
