/*
 * Reads the navigation bar height from the platform's dimen resource for the current orientation,
 * and returns 0 when the platform declares none.
 */
package com.lanvavia.app.library.immersionbar

import android.app.Activity
import android.content.res.Configuration

/**
 * 沉浸式状态栏/导航栏工具（只保留导航栏高度）
 */
object ImmersionBar {

    /** 系统声明的导航栏高度（px），没有声明时为 0 */
    fun getNavigationBarHeight(activity: Activity): Int {
        val res = activity.resources
        val name = if (res.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height"
        else "navigation_bar_height_landscape"
        // getIdentifier returns 0 when no such resource exists.
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
