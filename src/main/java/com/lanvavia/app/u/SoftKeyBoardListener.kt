/*
 * Adapts this app's OnSoftKeyBoardChangeListener to the cmhlibrary listener type. Each library
 * callback passes its height through unchanged, and setListener returns whatever the library call
 * returns.
 */
package com.lanvavia.app.u

import android.app.Activity
import com.telnotec.utils.cmhlibrary.OnSoftKeyBoardListener

/**
 * 按窗口可见区域的高度变化判断软键盘的显示与隐藏（由 cmhlibrary 的 SoftKeyBoardListener 判断）
 */
object SoftKeyBoardListener {

    fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) =
        com.telnotec.utils.cmhlibrary.SoftKeyBoardListener.setListener(activity, object : OnSoftKeyBoardListener() {
            override fun keyBoardShow(height: Int) = listener.keyBoardShow(height)

            override fun keyBoardHide(height: Int) = listener.keyBoardHide(height)
        })
}
