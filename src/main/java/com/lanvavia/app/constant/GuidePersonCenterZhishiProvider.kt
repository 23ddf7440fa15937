/*
 * Builds a new three-element array of zhishi person-center guide mipmap IDs, in image order 1 to
 * 3, on each call.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

internal object GuidePersonCenterZhishiProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> = arrayOf(
        R.mipmap.guide_person_1_zhishi,
        R.mipmap.guide_person_2_zhishi,
        R.mipmap.guide_person_3_zhishi,
    )
}
