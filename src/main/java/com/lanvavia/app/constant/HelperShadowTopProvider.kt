/*
 * Lists four bg_helper_top drawable ids, indexed 0 to 3, numbered 1 to 4 in the same way as
 * HelperShadowBottomProvider's entries.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object HelperShadowTopProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.drawable.bg_helper_top_1,
                R.drawable.bg_helper_top_2,
                R.drawable.bg_helper_top_3,
                R.drawable.bg_helper_top_4
        )
    }
}
