/*
 * Builds a fresh array of four ic_qm drawable IDs: xueshi, xiushi, shengshi, zhishi, in that
 * order.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val QmhListProvider:()->Array<Int> = {
    arrayOf(
        R.drawable.ic_qm_xueshi,
        R.drawable.ic_qm_xiushi,
        R.drawable.ic_qm_shengshi,
        R.drawable.ic_qm_zhishi
    )
}
