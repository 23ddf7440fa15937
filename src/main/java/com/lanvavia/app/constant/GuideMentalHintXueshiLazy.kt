package com.lanvavia.app.constant

import com.lanvavia.app.R

/**
 * Two xueshi mental guide mipmaps, numbered 1 then 2, in a new array per read.
 */
val GuideMentalHintXueshiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_mental_1_xueshi,
        R.mipmap.guide_mental_2_xueshi
    )
