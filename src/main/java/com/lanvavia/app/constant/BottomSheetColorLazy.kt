/*
 * Four bottom sheet color resource IDs, returned as a new array on every read.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

val BottomSheetColorLazy: Array<Int>
    get() = arrayOf(
        R.color.bottom_sheet_1,
        R.color.bottom_sheet_2,
        R.color.bottom_sheet_3,
        R.color.bottom_sheet_4
    )
