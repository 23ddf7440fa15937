/*
 * Shows a horizontal snapping list as a cover flow. Every layout and scroll measures each child's
 * distance from the center in item widths, then pulls the child toward the center, shrinks it and
 * can darken it. The drawing order puts the nearest child on top. Side padding of half the free
 * width lets the first and last items reach the center.
 */
package com.lanvavia.app.ui.view.helper.commonHelper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * 卡片画廊：横向列表，居中一项最大且在最上层，两侧依次缩小、叠放
 */
class RecyclerCoverFlow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /** 相邻两项中心的间距占项宽的比例 */
    private var intervalRatio = 0.5f
    private var greyItem = false
    /**
     * Multiplies the horizontal fling velocity, so 0.5 halves it.
     */
    private var speedRatio = 1f

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        LinearSnapHelper().attachToRecyclerView(this)
        clipToPadding = false
        isChildrenDrawingOrderEnabled = true
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setIntervalRatio(ratio: Float) {
        intervalRatio = ratio
        requestLayout()
    }

    fun setGreyItem(grey: Boolean) {
        greyItem = grey
        transformChildren()
    }

    fun setSpeedRatio(ratio: Float) {
        speedRatio = ratio
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean =
        super.fling((velocityX * speedRatio).toInt(), velocityY)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // 左右留白使首尾两项也能居中
        getChildAt(0)?.let {
            // For a 1080 px list and 600 px items, side is 240 on each side.
            val side = (width - it.width) / 2
            if (side >= 0 && paddingLeft != side) {
                setPadding(side, paddingTop, side, paddingBottom)
                // Padding changes inside onLayout, so another layout is requested afterwards.
                post { requestLayout() }
            }
        }
        transformChildren()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        transformChildren()
    }

    /** 子项到中心的距离（以项宽为单位） */
    private fun offsetOf(child: View): Float {
        if (child.width == 0) return 0f
        // A centered child gives 0, and one whose center sits one item width to the right gives 1.
        return (child.left + child.width / 2f - width / 2f) / child.width
    }

    private fun transformChildren() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val d = offsetOf(child)
            val far = min(abs(d), 3f)
            // 显示位置收拢到 d * intervalRatio 个项宽处
            child.translationX = d * child.width * (intervalRatio - 1f)
            // Scale drops by 0.15 per item width of distance and stays at 0.55 from three widths
            // on.
            val scale = 1f - 0.15f * far
            child.scaleX = scale
            child.scaleY = scale
            // Overlay alpha grows with distance up to 120 at one width, and the centered child
            // gets no overlay.
            child.foreground = if (greyItem && far > 0.01f) ColorDrawable(Color.argb((min(far, 1f) * 120).toInt(), 0, 0, 0)) else null
        }
        invalidate()
    }

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // 离中心越远越先画，居中项最后画在最上层
        val order = (0 until childCount).sortedByDescending { abs(offsetOf(getChildAt(it))) }
        return order[i]
    }
}
