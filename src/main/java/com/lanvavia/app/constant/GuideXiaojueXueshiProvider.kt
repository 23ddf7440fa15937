/*
 * Gives a one-element array holding the xueshi xiaojue mipmap id, so only index 0 is valid.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideXiaojueXueshiProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_xiaojue_xueshi
        )
    }
}
