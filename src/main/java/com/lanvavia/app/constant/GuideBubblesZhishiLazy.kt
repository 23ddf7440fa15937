/*
 * Two zhishi guide bubble mipmaps, numbered 1 then 2, in a new array per read.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val GuideBubblesZhishiLazy: Array<Int>
    get() = arrayOf(
        R.mipmap.guide_bubbles_1_zhishi,
        R.mipmap.guide_bubbles_2_zhishi
    )
