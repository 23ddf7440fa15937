package com.lanvavia.app.constant

import com.lanvavia.app.R

/**
 * Four xiushi main guide mipmaps, numbered 1 to 4 in order, so valid indexes run 0 to 3; a new
 * array is built per read.
 */
val GuideMainXiushiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_main_xiushi_1,
        R.mipmap.guide_main_xiushi_2,
        R.mipmap.guide_main_xiushi_3,
        R.mipmap.guide_main_xiushi_4,
    )
