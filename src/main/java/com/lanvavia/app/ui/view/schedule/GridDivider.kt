/*
 * Draws grid lines for a RecyclerView laid out in seven columns, since rows and columns are
 * derived from the child index with % 7 and / 7. onDraw paints the horizontal strips first, then
 * the vertical ones, for each attached child. No item offsets are added here, so the strips sit
 * along the children's edges and are drawn beneath the item views.
 */
package com.lanvavia.app.ui.view.schedule

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

class GridDivider(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Strip thickness in pixels, used for both directions.
     */
    private var mDividerHeight = 1
    private var mColorPaint: Paint? = null

    /**
     * Only this constructor creates the paint; with the one-argument constructor mColorPaint stays
     * null and nothing is drawn. dividerColor is a color resource id resolved through getColor.
     */
    constructor(context: Context, dividerHeight: Int, dividerColor: Int) : this(context) {
        mDividerHeight = dividerHeight
        mColorPaint = Paint()
        mColorPaint!!.color = context.resources.getColor(dividerColor)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        drawHorizontalDivider(c, parent)
        drawVerticalDivider(c, parent)
    }

    private fun drawVerticalDivider(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        // i is the index among the currently attached children, not the adapter position, so the
        // column test counts from the first attached child.
        for (i in 0 until childCount) {
            //获取每一个孩子
            val childAt = parent.getChildAt(i)
            val lp = childAt.layoutParams as RecyclerView.LayoutParams
            val top = childAt.top - lp.topMargin
            val bottom = childAt.bottom + +lp.bottomMargin
            var left: Int
            // A child at i % 7 == 0 also gets a strip on its left edge. Every child gets one
            // ending at its right margin: right 100, margin 0 and height 2 give x 98..100.
            val right: Int = if (i % 7 == 0) {
                //每行第一个孩子左边需要画一个
                left = childAt.left
                val right1 = left + mDividerHeight
                if (mColorPaint != null) {
                    c.drawRect(
                        left.toFloat(),
                        top.toFloat(),
                        right1.toFloat(),
                        bottom.toFloat(),
                        mColorPaint!!
                    )
                }
                left = childAt.right + lp.rightMargin - mDividerHeight
                left + mDividerHeight
            } else {
                left = childAt.right + lp.rightMargin - mDividerHeight
                left + mDividerHeight
            }
            if (mColorPaint != null) {
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    mColorPaint!!
                )
            }
        }
    }

    private fun drawHorizontalDivider(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            //获取每一个孩子
            val childAt = parent.getChildAt(i)
            val lp = childAt.layoutParams as RecyclerView.LayoutParams
            // Each strip starts one divider height past the left margin: left 10, margin 0 and
            // height 2 start it at x 8.
            val left = childAt.left - lp.leftMargin - mDividerHeight
            val right = childAt.right + lp.rightMargin
            var top: Int
            val bottom: Int
            // Children with i / 7 == 0, the first seven, also get a strip along their top. Every
            // child gets one just below its bottom margin: bottom 120, margin 4 and height 2 span
            // y 124..126.
            if (i / 7 == 0) {
                //第一行孩子上边需要画一个
                top = childAt.top
                bottom = top + mDividerHeight
                if (mColorPaint != null) {
                    c.drawRect(
                        left.toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                        mColorPaint!!
                    )
                }
                top = childAt.bottom + lp.bottomMargin
            } else {
                top = childAt.bottom + lp.bottomMargin
            }
            if (mColorPaint != null) {
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    top + mDividerHeight.toFloat(),
                    mColorPaint!!
                )
            }
        }
    }
}
