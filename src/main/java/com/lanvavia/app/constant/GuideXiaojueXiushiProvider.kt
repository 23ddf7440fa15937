/*
 * Returns the lone xiushi xiaojue mipmap id in a one-element array.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideXiaojueXiushiProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_xiaojue_xiushi
        )
    }
}
