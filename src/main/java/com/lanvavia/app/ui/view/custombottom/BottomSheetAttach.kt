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
     * animate HELPER
     */
    val sheetAbility get() = BottomSheetAbility(this)
}
