/*
 * Property and function shortcuts over the dp, sp and screen-size helpers, plus the display's real
 * height read from the default display.
 */
package com.telnotec.utils.cmhlibrary

import android.graphics.Point
import android.view.WindowManager

/**
 * dp 属性写法与屏幕尺寸函数
 */
val Int.dp: Int get() = getDp(this)

val Float.dp: Float get() = getDp(this)

val Float.spx: Float get() = getSpx(this)

fun getScreenWidth(): Int = screenWidth

fun getScreenHeight(): Float = screenHeight.toFloat()

/** 含导航栏的屏幕物理高度 */
fun getScreenRealHeight(): Int {
    // getRealSize reports the full display size, while the displayMetrics height may leave out
    // system bars.
    val point = Point()
    @Suppress("DEPRECATION")
    (CommonContext.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
    return point.y
}

fun getScreenStatusBarHeight(): Int = getStatusBarHeight()
