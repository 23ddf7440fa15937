/*
 * Returns the zhishi znrj guide as six mipmap ids in page order.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideZnrjZhishiProvider : () -> Array<Int> {
    /**
     * The array has six entries, so only indices 0 to 5 are valid.
     */
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_znrj_zhishi_1,
                R.mipmap.guide_znrj_zhishi_2,
                R.mipmap.guide_znrj_zhishi_3,
                R.mipmap.guide_znrj_zhishi_4,
                R.mipmap.guide_znrj_zhishi_5,
                R.mipmap.guide_znrj_zhishi_6
        )
    }
}
