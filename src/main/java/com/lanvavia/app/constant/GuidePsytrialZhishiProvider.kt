/*
 * Supplies the six zhishi psychtrial guide mipmap IDs in image order 1 to 6. Each call builds a
 * new array, so a caller's change stays local.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuidePsytrialZhishiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_psy_1_zhishi,
        R.mipmap.guide_psy_2_zhishi,
        R.mipmap.guide_psy_3_zhishi,
        R.mipmap.guide_psy_4_zhishi,
        R.mipmap.guide_psy_5_zhishi,
        R.mipmap.guide_psy_6_zhishi,
    )
}
