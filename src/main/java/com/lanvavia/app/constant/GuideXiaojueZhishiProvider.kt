/*
 * Gives the zhishi xiaojue mipmap id as the sole element of a new array.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideXiaojueZhishiProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_xiaojue_zhishi
        )
    }
}
