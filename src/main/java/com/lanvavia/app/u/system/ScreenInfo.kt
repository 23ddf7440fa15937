/*
 * Screen size helpers. getDynamicWidth reads the width from display metrics. getDynamicHeight
 * takes the real screen height and subtracts the navigation bar height when the top activity shows
 * one. Top-level variables hold width and height values set by callers.
 */
package com.lanvavia.app.u.system

import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.applicationInstance
import com.lanvavia.app.library.immersionbar.ImmersionBar
import com.lanvavia.app.u.helper.topStackActivity
import com.telnotec.utils.cmhlibrary.getScreenRealHeight

//动态宽度
fun getDynamicWidth(): Int {
    return AppContext.resources.displayMetrics.widthPixels
}

private var dynamicWidth = 0

fun setDynamicWidth(value: Int) {
    dynamicWidth = value
}

//动态高度,存在虚拟导航栏时减去导航栏高度
fun getDynamicHeight(): Int {
    var height = getScreenRealHeight()
    try {
        // With no tracked activity or no top activity, the full real height is returned; any
        // exception during the lookup falls back to it the same way.
        if (applicationInstance.arrListActivity.isNotEmpty()) {
            val activity = topStackActivity()
            if (activity != null) {
                val barVisible = BarUtils.isNavBarVisible(activity)
                if (barVisible) {
                    val navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity)
                    height -= navigationBarHeight
                    Logger.e("存在导航栏 屏幕物理高度=${getScreenRealHeight()} 导航栏高度=${navigationBarHeight} 屏幕实际高度=${height}")
                } else {
                    Logger.e("不存在导航栏 屏幕物理高度=${height}")
                }
            }
        }
    } catch (e: Exception) {
    }
    return height
}

var dynamicHeight = 0
    /**
     * JvmName renames the accessors so the private setter does not clash with
     * setDynamicHeight(Int) on the JVM.
     */
    @JvmName("dynamicHeightValue") get
    @JvmName("updateDynamicHeight") private set

fun setDynamicHeight(value: Int) {
    dynamicHeight = value
}
