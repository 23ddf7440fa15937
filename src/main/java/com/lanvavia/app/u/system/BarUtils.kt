package com.lanvavia.app.u.system

import android.app.Activity
import android.view.WindowInsets

/**
 * 系统栏工具
 */
object BarUtils {

    /** 导航栏当前是否可见（视图还未附着到窗口时按不可见处理） */
    fun isNavBarVisible(activity: Activity): Boolean =
        activity.window.decorView.rootWindowInsets?.isVisible(WindowInsets.Type.navigationBars()) ?: false
}
