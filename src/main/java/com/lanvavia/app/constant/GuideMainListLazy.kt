/*
 * Per-variant main guide arrays from ConstantsResources, indexed 0 xueshi, 1 xiushi, 2 shengshi, 3
 * zhishi; the outer array is rebuilt on each read.
 */
package com.lanvavia.app.constant

val GuideMainListLazy: Array<Array<Int>>
    get() = arrayOf(
        ConstantsResources.GUIDE_MAIN_XUESHI,
        ConstantsResources.GUIDE_MAIN_XIUSHI,
        ConstantsResources.GUIDE_MAIN_SHENGSHI,
        ConstantsResources.GUIDE_MAIN_ZHISHI
    )
