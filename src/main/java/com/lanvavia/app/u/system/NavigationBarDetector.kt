/*
 * Tracks whether an Activity's navigation bar is shown and tells one listener when that changes.
 * On UPSIDE_DOWN_CAKE and later it reads visibility from window insets on the decor view. On
 * earlier versions it infers visibility from the visible display frame on each global layout pass.
 * Both paths feed updateNavigationBarState, which keeps the last known state so the listener fires
 * only on transitions. Register through setOnNavigationBarChangeListener to trigger a fresh check,
 * and call destroy to detach the hook.
 */
package com.lanvavia.app.u.system

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import com.orhanobut.logger.Logger
import com.lanvavia.app.library.immersionbar.ImmersionBar
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.globalDelayPerform

class NavigationBarDetector(private val activity: Activity) {
    /**
     * Starts false, so a first check that finds no bar does not call the listener; only a visible
     * bar produces an initial callback.
     */
    private var isNavigationBarVisible = false
    private var listener: ((Boolean) -> Unit)? = null

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkNavigationBarVisibilityByLayout()
    }

    private val windowInsetsListener = View.OnApplyWindowInsetsListener { v, insets ->
        updateNavigationBarState(insets.isVisible(
            android.view.WindowInsets.Type.navigationBars()))
        // Hands the insets on to the view's default handling, because setting this listener
        // replaces that handling.
        v.onApplyWindowInsets(insets)
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.window.decorView.setOnApplyWindowInsetsListener(windowInsetsListener)
        } else {
            activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    private fun checkNavigationBarVisibilityByLayout() {
        val rootView = activity.window.decorView.rootView
        val rect = android.graphics.Rect()
        rootView.getWindowVisibleDisplayFrame(rect)

        // 获取屏幕总高度
        val screenHeight = rootView.height
          // 延迟重新获取可见区域
        globalDelayPerform(1000){
            rootView.getWindowVisibleDisplayFrame(rect)
        }
        // 计算可见区域高度差
        val heightDiff = screenHeight - rect.bottom
        val threshold = 10.getDp() // 距离
        // Example: a 2400 px root view whose visible frame ends at 2274 leaves a 126 px gap, above
        // 10 dp (30 px at density 3), so the bar counts as visible.
        val isVisible = heightDiff > threshold
        updateNavigationBarState(isVisible)
    }

    private fun updateNavigationBarState(newState: Boolean) {
        if (newState != isNavigationBarVisible) {
            isNavigationBarVisible = newState
            listener?.invoke(newState)
        }
    }

    // 设置监听器
    fun setOnNavigationBarChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener

        // 立即检查当前状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.window.decorView.requestApplyInsets()
        } else {
            checkNavigationBarVisibilityByLayout()
        }
    }

    // 获取导航栏高度
    fun getNavigationBarHeight(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val insets = activity.window.decorView.rootWindowInsets?.getInsets(
                android.view.WindowInsets.Type.navigationBars()
            )
            // Falls back to ImmersionBar's value when the decor view has no root insets yet, such
            // as before it is attached.
            return insets?.bottom ?: ImmersionBar.getNavigationBarHeight(activity)
        } else {
            return ImmersionBar.getNavigationBarHeight(activity)
        }

    }

    // 清理资源
    fun destroy() {
        Logger.e("销毁状态栏显示监听 ${listener}")
        listener = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.window.decorView.setOnApplyWindowInsetsListener(null)
        } else {
            activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }
}
