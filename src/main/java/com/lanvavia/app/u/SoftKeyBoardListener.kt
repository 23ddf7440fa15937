package com.lanvavia.app.u

import android.app.Activity
import android.graphics.Rect

/**
 * 按窗口可见区域的高度变化判断软键盘的显示与隐藏
 */
object SoftKeyBoardListener {

    fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
        val rootView = activity.window.decorView
        var visibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val height = rect.height()
            when {
                visibleHeight == 0 -> visibleHeight = height
                visibleHeight - height > KEYBOARD_MIN_HEIGHT -> {
                    listener.keyBoardShow(visibleHeight - height)
                    visibleHeight = height
                }
                height - visibleHeight > KEYBOARD_MIN_HEIGHT -> {
                    listener.keyBoardHide(height - visibleHeight)
                    visibleHeight = height
                }
            }
        }
    }

    private const val KEYBOARD_MIN_HEIGHT = 200
}
