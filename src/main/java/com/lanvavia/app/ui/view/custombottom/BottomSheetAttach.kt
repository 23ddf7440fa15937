package com.lanvavia.app.ui.view.custombottom

import android.view.View

interface BottomSheetAttach {
    /**
     * 绑定view
     */
    fun sheetView(): View

    /**
     * 显示sheet
     */
    fun show()

    /**
     * 隐藏sheet
     */
    fun dismiss()

    /**
     * animate HELPER. Held once by the sheet, e.g. `override val sheetAbility by lazy { BottomSheetAbility(this) }`,
     * so dismiss reverses the animators that show started.
     */
    val sheetAbility: BottomSheetAbility
}
