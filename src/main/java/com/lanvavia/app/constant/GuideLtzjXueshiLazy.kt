/*
 * Five xueshi ltzj guide mipmaps, numbered 1 to 5 in order, so valid indexes run 0 to 4; a new
 * array is built per read.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val GuideLtzjXueshiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_ltzj_xueshi_1,
        R.mipmap.guide_ltzj_xueshi_2,
        R.mipmap.guide_ltzj_xueshi_3,
        R.mipmap.guide_ltzj_xueshi_4,
        R.mipmap.guide_ltzj_xueshi_5,
    )
