/*
 * Switches on the vertical branches of RangeSeekBar, so measuring, drawing and touch use the y
 * axis.
 */
package com.lanvavia.app.ui.view.progress.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 纵向进度条：最小值在顶部，向下增大
 */
class VerticalRangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RangeSeekBar(context, attrs) {
    override val vertical = true
}
