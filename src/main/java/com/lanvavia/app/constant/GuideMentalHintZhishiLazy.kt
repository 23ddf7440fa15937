package com.lanvavia.app.constant

import com.lanvavia.app.R

/**
 * Two zhishi mental guide mipmaps, numbered 1 then 2, in a new array per read.
 */
val GuideMentalHintZhishiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_mental_1_zhishi,
        R.mipmap.guide_mental_2_zhishi
    )
