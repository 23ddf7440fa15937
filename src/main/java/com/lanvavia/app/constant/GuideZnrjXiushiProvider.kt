/*
 * Supplies the six xiushi znrj guide mipmap ids, with images 1 to 6 at indices 0 to 5, one more
 * entry than the study guide arrays.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideZnrjXiushiProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_znrj_xiushi_1,
                R.mipmap.guide_znrj_xiushi_2,
                R.mipmap.guide_znrj_xiushi_3,
                R.mipmap.guide_znrj_xiushi_4,
                R.mipmap.guide_znrj_xiushi_5,
                R.mipmap.guide_znrj_xiushi_6
        )
    }
}
