/*
 * Reports scroll-state changes and raw scroll offsets to listeners. A touching flag is set from
 * touch events. Scrolling while touching marks TOUCH_SCROLL, and release turns it into FLING. A
 * repeating 80 ms check then returns to IDLE once scrollY stops changing with no finger down.
 */
package com.lanvavia.app.ui.view.commview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 可监听滚动状态（拖动、惯性滑动、停止）的 NestedScrollView
 */
class NestedScrollViewChanged @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    enum class ScrollState { IDLE, TOUCH_SCROLL, FLING }

    interface ScrollChangeListener {
        fun onScrollState(nestedScrollState: ScrollState)
        fun onScrollChange(nestedScrollX: Int, nestedScrollY: Int, oldNestedScrollX: Int, oldNestedScrollY: Int)
    }

    private val listeners = ArrayList<ScrollChangeListener>()
    private var state = ScrollState.IDLE
    private var touching = false
    private var lastY = 0

    /** 滚动停止检测：两次检查间 scrollY 未变化即视为停止 */
    private val idleCheck = object : Runnable {
        // Reposts itself every 80 ms until two checks see the same scrollY with no touch, so a
        // still-moving fling keeps updating lastY.
        override fun run() {
            if (!touching && lastY == scrollY) changeState(ScrollState.IDLE)
            else {
                lastY = scrollY
                postDelayed(this, 80)
            }
        }
    }

    fun addScrollChangeListener(listener: ScrollChangeListener) {
        listeners.add(listener)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // DOWN alone sets touching, so a tap without movement changes no state until a scroll
            // is reported.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                // A release without a drag scroll leaves the state as it was, yet the idle check
                // still runs.
                if (state == ScrollState.TOUCH_SCROLL) changeState(ScrollState.FLING)
                lastY = scrollY
                // Removing first keeps only one pending check when releases come quickly.
                removeCallbacks(idleCheck)
                postDelayed(idleCheck, 80)
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listeners.forEach { it.onScrollChange(l, t, oldl, oldt) }
        // A scroll made from code while idle counts as FLING, so the idle check can later report
        // IDLE.
        if (touching) changeState(ScrollState.TOUCH_SCROLL)
        else if (state == ScrollState.IDLE) {
            // 代码触发的滚动也在停止后回报 IDLE
            changeState(ScrollState.FLING)
            lastY = t
            removeCallbacks(idleCheck)
            postDelayed(idleCheck, 80)
        }
    }

    private fun changeState(newState: ScrollState) {
        // Repeated states are dropped, so listeners hear each transition once.
        if (state == newState) return
        state = newState
        listeners.forEach { it.onScrollState(newState) }
    }
}
