package com.lanvavia.app.constant

import com.lanvavia.app.R

/**
 * Returns four breathing-timer drawable IDs, xueshi, xiushi, shengshi, zhishi, in the same suffix
 * order as QmhListProvider.
 */
val StudyTimerImgProvider:()->Array<Int> = {
    arrayOf(
        R.drawable.ic_timer_breathing_xueshi,
        R.drawable.ic_timer_breathing_xiushi,
        R.drawable.ic_timer_breathing_shengshi,
        R.drawable.ic_timer_breathing_zhishi
    )
}
