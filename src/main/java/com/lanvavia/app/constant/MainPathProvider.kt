/*
 * Lists four bg_path drawable ids, one for each name, in the order xueshi, xiushi, shengshi,
 * zhishi used by the two guide list providers.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object MainPathProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.drawable.bg_path_xueshi,
                R.drawable.bg_path_xiushi,
                R.drawable.bg_path_shengshi,
                R.drawable.bg_path_zhishi
        )
    }
}
