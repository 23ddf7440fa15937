package com.lanvavia.app.constant

import com.lanvavia.app.R

/**
 * Four shengshi main guide mipmaps, numbered 1 to 4 in order, so valid indexes run 0 to 3; a new
 * array is built per read.
 */
val GuideMainShengshiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_main_shengshi_1,
        R.mipmap.guide_main_shengshi_2,
        R.mipmap.guide_main_shengshi_3,
        R.mipmap.guide_main_shengshi_4,
    )
