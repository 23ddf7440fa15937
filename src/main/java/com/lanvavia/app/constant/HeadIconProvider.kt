/*
 * Lists the eleven headimage mipmap ids, with headimage1 at index 0 up to headimage11 at index 10.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object HeadIconProvider : () -> Array<Int> {
    /**
     * Reading any index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
     */
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.headimage1,
                R.mipmap.headimage2,
                R.mipmap.headimage3,
                R.mipmap.headimage4,
                R.mipmap.headimage5,
                R.mipmap.headimage6,
                R.mipmap.headimage7,
                R.mipmap.headimage8,
                R.mipmap.headimage9,
                R.mipmap.headimage10,
                R.mipmap.headimage11
        )
    }
}
