package com.lanvavia.app.constant

import com.lanvavia.app.R

/**
 * Two shengshi mental guide mipmaps, numbered 1 then 2, in a new array per read.
 */
val GuideMentalHintShengshiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_mental_1_shengshi,
        R.mipmap.guide_mental_2_shengshi
    )
