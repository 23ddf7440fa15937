/*
 * Builds a new three-element array of shengshi person-center guide mipmap IDs, in image order 1 to
 * 3, on each call.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuidePersonCenterShengshiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_person_1_shengshi,
        R.mipmap.guide_person_2_shengshi,
        R.mipmap.guide_person_3_shengshi,
    )
}
