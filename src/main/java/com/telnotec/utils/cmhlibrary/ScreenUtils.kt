/*
 * Converts dp and sp to pixels and reads screen and status-bar sizes from CommonContext resources,
 * so CommonContext must be assigned first. metrics is a getter and reads displayMetrics on each
 * access.
 */
package com.telnotec.utils.cmhlibrary

import android.util.TypedValue
import android.view.View

/**
 * 尺寸换算（dp/sp 转 px）与屏幕信息
 */
private val metrics get() = CommonContext.resources.displayMetrics

/**
 * Truncates the result: at 1.5 px per dp, a value of 3 gives 4.5, returned as 4.
 */
fun getDp(value: Int): Int = getDp(value.toFloat()).toInt()

fun getDp(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)

@JvmName("toDp")
fun Int.getDp(): Int = getDp(this)

@JvmName("toDp")
fun Float.getDp(): Float = getDp(this)

fun getSpx(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics)

val screenWidth: Int get() = metrics.widthPixels

fun screenWidth(): Int = screenWidth

val screenHeight: Int get() = metrics.heightPixels

val screenRealHeight: Int get() = getScreenRealHeight()

/** 状态栏高度 px */
fun getStatusBarHeight(): Int {
    val res = CommonContext.resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    // If there is no status_bar_height resource, the result is 0.
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}

/**
 * 测量后的宽高 [width, height]；未布局时按内容测量
 */
fun View.getRealInfo(): IntArray {
    // A view that is not laid out yet, or measured as zero, is measured with no constraints. The
    // result is then its content's desired size, not the size a parent would give it.
    if (measuredWidth == 0 || measuredHeight == 0) {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }
    return intArrayOf(measuredWidth, measuredHeight)
}
