package com.lanvavia.app.constant

import com.lanvavia.app.R

/**
 * Two xiushi mental guide mipmaps, numbered 1 then 2, in a new array per read.
 */
val GuideMentalHintXiushiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_mental_1_xiushi,
        R.mipmap.guide_mental_2_xiushi
    )
