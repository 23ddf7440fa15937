package com.lanvavia.app.constant

import com.lanvavia.app.R

/**
 * Four xueshi main guide mipmaps, numbered 1 to 4 in order, so valid indexes run 0 to 3; a new
 * array is built per read.
 */
val GuideMainXueshiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_main_xueshi_1,
        R.mipmap.guide_main_xueshi_2,
        R.mipmap.guide_main_xueshi_3,
        R.mipmap.guide_main_xueshi_4,
    )
