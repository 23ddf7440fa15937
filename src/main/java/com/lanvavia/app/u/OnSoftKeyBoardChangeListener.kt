/*
 * The callback pair that SoftKeyBoardListener forwards keyboard show and hide events to.
 */
package com.lanvavia.app.u

/**
 * 软键盘显示/隐藏，height 为键盘高度（px）
 */
interface OnSoftKeyBoardChangeListener {
    fun keyBoardShow(height: Int)

    fun keyBoardHide(height: Int)
}
