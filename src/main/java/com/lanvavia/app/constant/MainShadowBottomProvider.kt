/*
 * Lists four shadow_bottom drawable ids at indices 0 to 3; reading index 4 or higher throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object MainShadowBottomProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.drawable.shadow_bottom_1,
                R.drawable.shadow_bottom_2,
                R.drawable.shadow_bottom_3,
                R.drawable.shadow_bottom_4
        )
    }
}
