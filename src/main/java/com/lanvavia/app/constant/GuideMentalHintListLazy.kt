package com.lanvavia.app.constant

/**
 * Per-variant mental hint arrays from ConstantsResources, indexed 0 xueshi, 1 xiushi, 2 shengshi,
 * 3 zhishi; the outer array is rebuilt on each read.
 */
val GuideMentalHintListLazy: Array<Array<Int>>
    get() =arrayOf(
        ConstantsResources.GUIDE_MENTAL_HINT_XUESHI,
        ConstantsResources.GUIDE_MENTAL_HINT_XIUSHI,
        ConstantsResources.GUIDE_MENTAL_HINT_SHENGSHI,
        ConstantsResources.GUIDE_MENTAL_HINT_ZHISHI
    )
