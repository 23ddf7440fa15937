/*
 * An edit text for use inside a scrolling parent. On every touch it tells the parent whether it
 * may intercept: it keeps the gesture while the text can still scroll and releases it at the ends.
 * A tap turns cursor and focus back on. A soft keyboard listener on the host shows the cursor and
 * requests focus when its flag is true, and clears focus when false. The context must be an
 * Activity, or the cast in init throws ClassCastException.
 */
package com.lanvavia.app.ui.view.commview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.orhanobut.logger.Logger
import com.lanvavia.app.u.softKeyBoard

class NestEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        setOnClickListener {
            isCursorVisible = true
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            Logger.e("滑动 点击")
        }

        (context as Activity).softKeyBoard {
            // it is the boolean supplied by softKeyBoard; it drives cursor visibility and focus
            // together.
            isCursorVisible = it
            if (!it) clearFocus()
            else requestFocus()
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        text?.let { et ->
            if (et.isEmpty()) {
                // With no text there is nothing to scroll, so the parent may always intercept.
                parent.requestDisallowInterceptTouchEvent(false)
                return super.onTouchEvent(event)
            }

            // 是否滚动到底部
            val isLastLine = !canScrollVertically(1)
            // 是否滚动到顶部
            val isTopLine = !canScrollVertically(-1)

            // && binds tighter than ||. The parent is freed on a DOWN when already at the bottom,
            // or an UP when at the top. E.g. a DOWN halfway through long text disallows
            // interception, so the parent cannot take the gesture.
            if (isLastLine && event.action == MotionEvent.ACTION_DOWN || isTopLine && event.action == MotionEvent.ACTION_UP) {
                parent.requestDisallowInterceptTouchEvent(false)
                Logger.e("滑动 释放 isLastLine=$isLastLine isTopLine=$isTopLine")
            } else {
                parent.requestDisallowInterceptTouchEvent(true)
                Logger.e("滑动 拦截 isLastLine=$isLastLine isTopLine=$isTopLine ${event.action}")
            }
        } ?: parent.requestDisallowInterceptTouchEvent(false)


        return super.onTouchEvent(event)
    }


    private fun canVerticalScroll(): Boolean {
        // 滚动距离
        val scrollY: Int = scrollY
        val layout = layout
        layout.let {
            val scrollRange = it.height
            val scrollExtent: Int = height - compoundPaddingTop - compoundPaddingBottom
            val scrollDifference = scrollRange - scrollExtent
            if (scrollDifference != 0) {
                Logger.e("滑动 通过 scrollY=$scrollY scrollDifference=$scrollDifference")
                return scrollY > 0 || scrollY < scrollDifference - 1
            }
        }

        return false
    }
}
