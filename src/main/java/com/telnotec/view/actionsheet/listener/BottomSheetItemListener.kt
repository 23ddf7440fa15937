/*
 * Callback for a tapped sheet item, given its position.
 */
package com.telnotec.view.actionsheet.listener

/**
 * 底部选择条目点击
 */
interface BottomSheetItemListener {
    fun onSheetItemClick(position: Int)
}
