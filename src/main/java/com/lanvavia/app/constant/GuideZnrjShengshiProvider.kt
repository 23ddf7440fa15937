/*
 * Supplies the six shengshi znrj guide mipmap ids in order 1 to 6.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideZnrjShengshiProvider : () -> Array<Int> {
    /**
     * Index i holds image i+1, so the valid indices are 0 to 5.
     */
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_znrj_shengshi_1,
                R.mipmap.guide_znrj_shengshi_2,
                R.mipmap.guide_znrj_shengshi_3,
                R.mipmap.guide_znrj_shengshi_4,
                R.mipmap.guide_znrj_shengshi_5,
                R.mipmap.guide_znrj_shengshi_6
        )
    }
}
