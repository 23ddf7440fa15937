/*
 * Blocks touches everywhere on screen except over one target view, the record button, while a
 * recording is in progress. showFor posts a measurement that turns the target's screen position
 * into a rectangle in this view's own coordinates, raises this view's z above its siblings and
 * passes it to VShow. A scroll listener registered while attached repeats that measurement
 * whenever the view tree scrolls, so the open area follows the button. onTouchEvent gives up
 * touches inside the rectangle and keeps all others, with a throttled tip. hide clears the target
 * and the rectangle, which stops any later re-measure.
 */
package com.lanvavia.app.ui.view.commview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.orhanobut.logger.Logger
import com.lanvavia.app.u.centerToast
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

/**
 * 录音拦截遮罩:录音进行中时显示。
 *
 * 只有录音按钮区域放行点击,其余任意区域的触摸事件均被拦截。
 * 录音结束后调用 [hide] 移除拦截即可恢复。
 *
 * 显示时通过 z 值置顶,覆盖同级的其它 View。
 */
class RecordTouchMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 放行区域:录音按钮在该 View 内的矩形(View 本地坐标) */
    private val allowRect = Rect()

    private var lastTipTime = 0L
    /**
     * The button to track. It is null after hide, and both the posted measurement and the scroll
     * listener check it, so neither can show the mask again.
     */
    private var pendingTarget: View? = null

    /**
     * Runs only while visible, so scrolling behind a hidden mask does not re-show it.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        if (visibility == View.VISIBLE) pendingTarget?.let { showForInternal(it) }
    }
    private var attachedObserver: ViewTreeObserver? = null

    /** 根据录音按钮当前位置计算放行区域并显示遮罩 */
    fun showFor(target: View) {
        pendingTarget = target
        // Posting lets the current layout pass finish first, so the target usually has a size by
        // the time it is measured.
        post { pendingTarget?.let { showForInternal(it) } }
    }

    private fun showForInternal(target: View) {
        // 若录音控件尚未完成布局,跳过本次显示
        if (target.width <= 0 || target.height <= 0) {
            Logger.e("录音拦截层:录音控件未布局,跳过显示")
            return
        }
        val myLoc = IntArray(2)
        this.getLocationOnScreen(myLoc)
        val targetLoc = IntArray(2)
        target.getLocationOnScreen(targetLoc)
        // Screen positions are made relative to this view, because touch x and y arrive in local
        // coordinates. For example, mask at (0,100) and a 120x80 button at (40,900) give the
        // rectangle (40,800,160,880).
        val left = targetLoc[0] - myLoc[0]
        val top = targetLoc[1] - myLoc[1]
        allowRect.set(left, top, left + target.width, top + target.height)
        // 置顶 z,确保覆盖同级的兄弟 View
        bringToTopZ()
        Logger.e("录音拦截层放行区域 $allowRect")
        VShow(this)
    }

    private fun bringToTopZ() {
        // Takes the highest z among the other siblings, starting at 0, so the result is at least
        // 1. Siblings at z 0 and 4 give this view z 5.
        val parent = parent as? ViewGroup ?: return
        var maxZ = 0f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child !== this && child.z > maxZ) maxZ = child.z
        }
        z = maxZ + 1f
    }

    fun hide() {
        pendingTarget = null
        allowRect.setEmpty()
        VDismiss(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is stored because the one returned at detach time may be a different
        // instance from the one the listener was added to.
        attachedObserver = viewTreeObserver.also { it.addOnScrollChangedListener(scrollChangedListener) }
    }

    override fun onDetachedFromWindow() {
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException, hence the isAlive check.
        attachedObserver?.let { if (it.isAlive) it.removeOnScrollChangedListener(scrollChangedListener) }
        attachedObserver = null
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 未配置放行区域(录音控件不可见/未布局)时,直接拦截全部触摸,保证安全
        if (allowRect.isEmpty) return true
        // Returning false on ACTION_DOWN means this view gets no more events from that gesture, so
        // the press goes to the views under it.
        val outside = !allowRect.contains(event.x.toInt(), event.y.toInt())
        // 仅在按落的瞬间提示,避免滑动过程反复触发 Toast
        if (outside && event.actionMasked == MotionEvent.ACTION_DOWN) {
            showInterceptTip()
        }
        // 返回 true 表示消费(拦截)事件;放行区域返回 false,让事件穿透到按钮正常点击
        return outside
    }

    /** 拦截非按钮区域触摸时给与提示,节流防止频繁触发 */
    private fun showInterceptTip() {
        val now = System.currentTimeMillis()
        // Throttles the tip: taps at 0, 1000 and 1600 ms show it at 0 and 1600 only.
        if (now - lastTipTime < TIP_INTERVAL) return
        lastTipTime = now
        centerToast(TIP_TEXT)
    }

    companion object {
        private const val TIP_TEXT = "录音进行中,请先完成录音"
        private const val TIP_INTERVAL = 1500L
    }
}
