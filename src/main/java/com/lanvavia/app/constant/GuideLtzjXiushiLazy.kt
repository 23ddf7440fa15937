/*
 * Five xiushi ltzj guide mipmaps, numbered 1 to 5 in order, so valid indexes run 0 to 4; a new
 * array is built per read.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val GuideLtzjXiushiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_ltzj_xiushi_1,
        R.mipmap.guide_ltzj_xiushi_2,
        R.mipmap.guide_ltzj_xiushi_3,
        R.mipmap.guide_ltzj_xiushi_4,
        R.mipmap.guide_ltzj_xiushi_5,
    )
