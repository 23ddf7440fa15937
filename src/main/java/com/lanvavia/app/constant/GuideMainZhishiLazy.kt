package com.lanvavia.app.constant

import com.lanvavia.app.R

/**
 * Four zhishi main guide mipmaps, numbered 1 to 4 in order, so valid indexes run 0 to 3; a new
 * array is built per read.
 */
val GuideMainZhishiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_main_zhishi_1,
        R.mipmap.guide_main_zhishi_2,
        R.mipmap.guide_main_zhishi_3,
        R.mipmap.guide_main_zhishi_4,
    )
