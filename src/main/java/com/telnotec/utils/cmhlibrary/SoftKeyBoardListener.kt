/*
 * Tells keyboard show from hide by changes in window height. Each setListener call adds one global
 * layout listener that compares the visible frame height with the last recorded height.
 */
package com.telnotec.utils.cmhlibrary

import android.app.Activity
import android.graphics.Rect

/**
 * 软键盘弹出/收起回调，height 为键盘高度
 */
open class OnSoftKeyBoardListener {
    open fun keyBoardShow(height: Int) {}

    open fun keyBoardHide(height: Int) {}
}

/**
 * 根据窗口可见区域高度的变化判断软键盘状态
 */
object SoftKeyBoardListener {
    fun setListener(activity: Activity, listener: OnSoftKeyBoardListener) {
        val rootView = activity.window.decorView
        // The listener captures this value and keeps it across layouts; 0 means there is no
        // baseline yet.
        var visibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val height = rect.height()
            // The first layout records the baseline. After that, a shrink of more than 200 px
            // counts as show and a growth of more than 200 px as hide, so 2000 to 1200 reports
            // show(800). Smaller changes keep the old baseline.
            if (visibleHeight == 0) {
                visibleHeight = height
            } else if (visibleHeight - height > 200) {
                listener.keyBoardShow(visibleHeight - height)
                visibleHeight = height
            } else if (height - visibleHeight > 200) {
                listener.keyBoardHide(height - visibleHeight)
                visibleHeight = height
            }
        }
    }
}
