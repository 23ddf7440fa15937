/*
 * Supplies the six xueshi psychtrial guide mipmap IDs in image order 1 to 6. Each call builds a
 * new array, so a caller's change stays local.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuidePsytrialXueshiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_psy_1_xueshi,
        R.mipmap.guide_psy_2_xueshi,
        R.mipmap.guide_psy_3_xueshi,
        R.mipmap.guide_psy_4_xueshi,
        R.mipmap.guide_psy_5_xueshi,
        R.mipmap.guide_psy_6_xueshi,
    )
}
