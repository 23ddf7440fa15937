/*
 * Returns the single shengshi xiaojue mipmap id as a one-element array, new on each call.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideXiaojueShengshiProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_xiaojue_shengshi
        )
    }
}
