/*
 * Five shengshi ltzj guide mipmaps, numbered 1 to 5 in order, so valid indexes run 0 to 4; a new
 * array is built per read.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val GuideLtzjShengshiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_ltzj_shengshi_1,
        R.mipmap.guide_ltzj_shengshi_2,
        R.mipmap.guide_ltzj_shengshi_3,
        R.mipmap.guide_ltzj_shengshi_4,
        R.mipmap.guide_ltzj_shengshi_5,
    )
