/*
 * Per-variant ltzj arrays from ConstantsResources, indexed 0 xueshi, 1 xiushi, 2 shengshi, 3
 * zhishi; the outer array is rebuilt on each read.
 */
package com.lanvavia.app.constant

val GuideLtzjListLazy: Array<Array<Int>>
    get() = arrayOf(
        ConstantsResources.GUIDE_LTZJ_XUESHI,
        ConstantsResources.GUIDE_LTZJ_XIUSHI,
        ConstantsResources.GUIDE_LTZJ_SHENGSHI,
        ConstantsResources.GUIDE_LTZJ_ZHISHI
    )
