/*
 * Gives the title bar height as 110.getDp(), worked out again on each invoke.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.u.helper.getDp

internal object ConstantsResourcesTitleBarHeight : () -> Int {
    override fun invoke(): Int {
        return 110.getDp()
    }
}
