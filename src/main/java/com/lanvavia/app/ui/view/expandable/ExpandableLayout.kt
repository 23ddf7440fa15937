/*
 * Animates a FrameLayout's height between zero and its full measured height by scaling that height
 * with an expansion fraction from 0 to 1. expand and collapse run a ValueAnimator that feeds
 * setExpansion. setExpansion updates state, visibility and listeners and requests layout, and
 * onMeasure then applies the fraction.
 */
package com.lanvavia.app.ui.view.expandable

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd

/**
 * 可展开/收起的布局，高度随展开比例变化。
 * 状态：0 已收起 1 收起中 2 展开中 3 已展开
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var expansion = 0f
    private var state = COLLAPSED
    private var animator: ValueAnimator? = null
    private var expandListener: OnExpandListener? = null
    private var updateListener: ((expansionFraction: Float, state: Int) -> Unit)? = null
    var duration = 300L

    /**
     * EXPANDING counts as expanded, so expand during an expand animation does nothing, while
     * collapse reverses it.
     */
    val isExpanded get() = state == EXPANDING || state == EXPANDED
    val isCollapsed get() = !isExpanded

    fun setOnExpandListener(listener: OnExpandListener) {
        expandListener = listener
    }

    fun setOnExpansionUpdateListener(listener: (expansionFraction: Float, state: Int) -> Unit) {
        updateListener = listener
    }

    fun expand(animate: Boolean = true) = setExpanded(true, animate)

    fun collapse(animate: Boolean = true) = setExpanded(false, animate)

    private fun setExpanded(expand: Boolean, animate: Boolean) {
        if (expand == isExpanded) return
        val target = if (expand) 1f else 0f
        // Listeners are removed before cancel so the old animator's end callback can't set the
        // final value of the interrupted direction.
        animator?.run {
            removeAllListeners()
            cancel()
        }
        if (!animate) {
            setExpansion(target)
            return
        }
        // Starting from the current fraction lets a reversal continue from where the last
        // animation stopped.
        animator = ValueAnimator.ofFloat(expansion, target).apply {
            duration = this@ExpandableLayout.duration
            addUpdateListener { setExpansion(it.animatedValue as Float, if (expand) EXPANDING else COLLAPSING) }
            doOnEnd { setExpansion(target) }
            start()
        }
    }

    private fun setExpansion(value: Float, moving: Int? = null) {
        expansion = value
        // With no moving state given, exactly 0 becomes COLLAPSED and any other value EXPANDED.
        val newState = moving ?: if (value == 0f) COLLAPSED else EXPANDED
        val changed = newState != state
        state = newState
        visibility = if (state == COLLAPSED) GONE else VISIBLE
        updateListener?.invoke(expansion, state)
        if (changed && state == EXPANDED) expandListener?.onExpanded(this)
        if (changed && state == COLLAPSED) expandListener?.onCollapsed(this)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With content 200 px tall and expansion 0.25, the measured height becomes 50.
        setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansion))
    }

    init {
        // Starts hidden, matching the initial expansion 0 and COLLAPSED state.
        visibility = GONE
    }

    companion object {
        const val COLLAPSED = 0
        const val COLLAPSING = 1
        const val EXPANDING = 2
        const val EXPANDED = 3
    }
}
