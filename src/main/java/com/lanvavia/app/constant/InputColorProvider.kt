/*
 * Lists four color resource ids rather than drawables, so they must be resolved as colors; indices
 * 0 to 3 hold bg_input_color_1 to 4.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object InputColorProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.color.bg_input_color_1,
                R.color.bg_input_color_2,
                R.color.bg_input_color_3,
                R.color.bg_input_color_4
        )
    }
}
