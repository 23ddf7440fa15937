/*
 * Groups the per-variant bubble arrays from ConstantsResources by index: 0 xueshi, 1 xiushi, 2
 * shengshi, 3 zhishi; the outer array is rebuilt on each read.
 */
package com.lanvavia.app.constant

val GuideBubblesListLazy: Array<Array<Int>>
    get() = arrayOf(
        ConstantsResources.GUIDE_BUBBLES_XUESHI,
        ConstantsResources.GUIDE_BUBBLES_XIUSHI,
        ConstantsResources.GUIDE_BUBBLES_SHENGSHI,
        ConstantsResources.GUIDE_BUBBLES_ZHISHI
    )
