/*
 * Decides page switches for PageScrollView. onInterceptTouchEvent records the down x and then uses
 * the parent's interception. onTouchEvent passes other actions to the normal scrolling so content
 * follows the finger. On up or cancel, it compares the lift x with the down x against brandRange
 * to page or snap back.
 */
package com.lanvavia.app.ui.view.xljc.pageview

import android.view.MotionEvent

import com.orhanobut.logger.Logger

class PageTouchProcess(private val scrollView:PageScrollView) {
    private var centerDownX=0//落点
    private var scrollDownX=0//落点
    private var currentTouch=false//当前触摸中

    fun setOnScroll(){
        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!scrollView.isCanScroll) {
                return@setOnScrollChangeListener
            }
        }
    }

    fun onTouchEvent(ev: MotionEvent): Boolean {
        val currenx=scrollView.scrollX
        // While locked, the event is neither scrolled nor used for paging.
        if (!scrollView.isCanScroll) {
            Logger.e("拦截 isCanScroll 禁止滚动")
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                currentTouch=false
            }
            MotionEvent.ACTION_CANCEL -> {
                currentTouch=false
            }
            else -> {
                return scrollView.superTouch(ev)
            }
        }
        //计算滑动距离,超过边界则切换页面
        val centerX=ev.x
        // For example, with a down at 500 and brandRange 180, a lift at 300 gives 200, so next();
        // a lift at 400 gives 100, so restore().
        val brnage=Math.abs(scrollDownX-centerX)
        if (brnage>scrollView.brandRange) {
            // A lift to the right of the down point means the finger moved right, so the view goes
            // back a page.
            if (scrollDownX<centerX) {
                scrollView.back()
            } else {
                scrollView.next()
            }
        } else {
            scrollView.restore()
        }
        centerDownX=0

        // Reports true only if the view was scrolled past its start when the event arrived.
        return currenx>0
    }

    /**
     * 拦截事件 down
     */
    fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                currentTouch=true
                // ACTION_DOWN is seen here, during interception, so this is where scrollDownX gets
                // the start point used on lift.
                centerDownX=ev.x.toInt()
                scrollDownX=ev.x.toInt()
            }
        }
        return scrollView.superOnInterceptTouchEvent(ev)
    }
}
