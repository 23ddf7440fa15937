/*
 * Five zhishi ltzj guide mipmaps, numbered 1 to 5 in order, so valid indexes run 0 to 4; a new
 * array is built per read.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val GuideLtzjZhishiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_ltzj_zhishi_1,
        R.mipmap.guide_ltzj_zhishi_2,
        R.mipmap.guide_ltzj_zhishi_3,
        R.mipmap.guide_ltzj_zhishi_4,
        R.mipmap.guide_ltzj_zhishi_5,
    )
