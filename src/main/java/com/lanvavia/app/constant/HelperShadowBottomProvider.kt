/*
 * Lists four bg_helper_bottom drawable ids, indexed 0 to 3, the same size as the other four-entry
 * providers such as MainBgProvider.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object HelperShadowBottomProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.drawable.bg_helper_bottom_1,
                R.drawable.bg_helper_bottom_2,
                R.drawable.bg_helper_bottom_3,
                R.drawable.bg_helper_bottom_4
        )
    }
}
