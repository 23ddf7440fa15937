/*
 * Four login background drawables in xueshi, xiushi, shengshi, zhishi order, returned as a new
 * array on each read.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val GlobalImageLazy: Array<Int>
    get() = arrayOf(
        R.drawable.bg_login_xueshi,
        R.drawable.bg_login_xiushi,
        R.drawable.bg_login_shengshi,
        R.drawable.bg_login_zhishi,
    )
