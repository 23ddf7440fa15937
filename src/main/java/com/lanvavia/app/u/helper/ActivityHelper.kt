/*
 * Pads the activity's content view at the bottom by the navigation bar height when the bar appears
 * and the content fills the screen height. A NavigationBarDetector drives it: its listener first
 * passes the visibility flag to the optional callback, then on show defers a height check to the
 * root view.
 */
package com.lanvavia.app.u.helper

import android.app.Activity
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.u.system.NavigationBarDetector
import com.telnotec.utils.cmhlibrary.screenHeight
import org.jetbrains.anko.bottomPadding

object ActivityHelper {
    /**
     * 导航栏显示时，内容区占满屏幕高度则为其底部留出导航栏高度
     */
    fun moveRootView(activity: Activity, action: ((Boolean) -> Unit)? = null): NavigationBarDetector {
        val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val detector = NavigationBarDetector(activity)
        detector.setOnNavigationBarChangeListener { isShow: Boolean ->
            action?.invoke(isShow)
            if (isShow) {
                // Posted so measuredHeight is read after the pending layout pass.
                rootView.post {
                    // Only a root exactly as tall as screenHeight gets padded; a shorter root is
                    // left unchanged.
                    if (rootView.measuredHeight ==
                        screenHeight
                    ) {
                        val height = detector.getNavigationBarHeight()
                        rootView.bottomPadding = height
                        Logger.e("是否显示导航栏 ${rootView.measuredHeight}  $isShow ${height}")
                    }
                    Logger.e("是否显示导航栏 B ${rootView.measuredHeight}  $screenHeight")
                }
            }
        }
        // Returned so the caller keeps the detector that holds the listener.
        return detector
    }
}
