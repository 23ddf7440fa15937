/*
 * Lets touch scrolling be switched off at runtime. The flag is read on every event, so a change
 * applies from the next touch.
 */
package com.lanvavia.app.ui.view.commview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 可锁定滚动/触摸的 NestedScrollView
 *
 * 设置 [scrollEnabled] = false 后，既不会处理触摸事件也不会拦截事件，
 * 内容无法拖拽滚动。
 */
class ScrollLockNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /** 是否允许上下滚动（与触摸）。false 时锁定 */
    var scrollEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Never intercepting means child views still receive their own touches while the scroll is
        // locked.
        if (!scrollEnabled) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed, so it goes back up to the parent instead of
        // dragging the content.
        if (!scrollEnabled) return false
        return super.onTouchEvent(ev)
    }
}
