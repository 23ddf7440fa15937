/*
 * Keeps content above the soft keyboard by resizing the activity's content root whenever the
 * visible window frame changes. A global layout listener compares the visible bottom with the last
 * one seen and sets the root's layout height to match.
 */
package com.lanvavia.app.u

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 全屏/沉浸式下 adjustResize 不生效（Android issue 5497）：按可见区域手动调整内容高度，让输入框不被软键盘盖住
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    private val childOfContent: View =
        activity.requireViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private val params = childOfContent.layoutParams
    private var usableHeightPrevious = 0

    init {
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val rect = Rect()
        childOfContent.getWindowVisibleDisplayFrame(rect)
        val usableHeightNow = rect.bottom
        // Skipping unchanged heights stops the requestLayout below from retriggering this listener
        // on every layout pass.
        if (usableHeightNow != usableHeightPrevious) {
            val heightSansKeyboard = childOfContent.rootView.height
            val heightDifference = heightSansKeyboard - usableHeightNow
            // A gap over a quarter of the root height counts as a keyboard. With a root of 2000
            // and a visible bottom of 1200, the gap of 800 is over 500, so the height becomes
            // 1200; a gap of 100 keeps 2000.
            params.height = if (heightDifference > heightSansKeyboard / 4) heightSansKeyboard - heightDifference
            else heightSansKeyboard
            childOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            // The instance is not stored; it stays reachable through the listener registered on
            // the view tree.
            AndroidBug5497Workaround(activity)
        }
    }
}
