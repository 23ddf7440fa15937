/*
 * Returns the xueshi znrj guide as six mipmap ids in page order.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideZnrjXueshiProvider : () -> Array<Int> {
    /**
     * A new array is built on each call, so changes a caller makes to it do not affect later
     * calls.
     */
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_znrj_xueshi_1,
                R.mipmap.guide_znrj_xueshi_2,
                R.mipmap.guide_znrj_xueshi_3,
                R.mipmap.guide_znrj_xueshi_4,
                R.mipmap.guide_znrj_xueshi_5,
                R.mipmap.guide_znrj_xueshi_6
        )
    }
}
