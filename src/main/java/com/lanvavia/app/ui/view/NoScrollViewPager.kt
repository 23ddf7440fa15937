/*
 * Blocks all touch paging on a ViewPager so pages change only from code, and can swap the pager's
 * internal scroller by reflection so that code-driven page changes animate for a fixed time.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * 禁止手势滑动的 ViewPager，只能通过代码切换页面
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Returning false for every touch means swipes never move the pager, while setCurrentItem
     * still works.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * 设置切换页面的动画时长（毫秒）
     */
    fun setAnimateDuration(duration: Int) {
        try {
            // Reflection reaches a private field; if it or the interpolator field can't be found
            // or set, the catch prints the error and the pager keeps its current scroller.
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            val interpolator = ViewPager::class.java.getDeclaredField("sInterpolator").run {
                isAccessible = true
                get(null) as Interpolator
            }
            field.set(this, object : Scroller(context, interpolator) {
                // Both overloads ignore the duration they are given and use the one passed to
                // setAnimateDuration.
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, d: Int) =
                    super.startScroll(startX, startY, dx, dy, duration)

                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) =
                    super.startScroll(startX, startY, dx, dy, duration)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
