/*
 * Detects soft keyboard height changes on global layout passes and shifts the activity's content
 * view up so the focused EditText stays above the keyboard. registerKeyboard installs a layout
 * listener through registerSoftInputChangedListener that measures how far the visible frame falls
 * short of the decor view bottom, minus a navigation bar baseline, and reports only changed
 * heights; non-zero goes to moveUpToKeyboard, zero animates the view back. Listeners live in
 * companion maps keyed by content view, while the last height and baseline are single fields
 * shared by all activities.
 */
package com.lanvavia.app.u

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.lanvavia.app.AppContext
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 键盘抬起监听+高度获取
 */
class KeyboardUtils private constructor() {

    /**
     * Together with the private constructor, any instantiation throws, so everything is used
     * through the companion object.
     */
    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    /**
     * State is shared across all activities. Layout listeners are kept per content view.
     */
    companion object {
        //键盘距离底部的位置 避免一些问题
        val KE_VALUE = AutoSizeUtils.dp2px(AppContext, 100f)

        //layoutListener 进行管理
        private val listenerMap = HashMap<View, OnSoftInputChangedListener>()
        /**
         * Holds only the listener from the latest registration of any activity;
         * removeLayoutChangeListener reads and clears it.
         */
        private var onGlobalLayoutListener: OnGlobalLayoutListener? = null
        /**
         * Lets a repeated registration on one content view drop its old layout listener and lets
         * unregisterKeyboard remove the right one.
         */
        private val layoutListenerMap = HashMap<View, OnGlobalLayoutListener>()
        /**
         * Last height measured at registration or reported; the layout listener calls back only
         * when a new measurement differs from it.
         */
        var sDecorViewInvisibleHeightPre = 0
        /**
         * Bottom gap recorded while it is no larger than the navigation bar, then subtracted so
         * that gap is not counted as keyboard.
         */
        private var sDecorViewDelta = 0
        /**
         * Example: decor bottom 2400, navigation bar 126, visible bottom 2274 gives delta 126,
         * which becomes the baseline and returns 0; when a keyboard lifts the visible bottom to
         * 1500, delta 900 exceeds 126 and 900 - 126 = 774 is returned.
         */
        private fun getDecorViewInvisibleHeight(activity: Activity): Int {
            val decorView = activity.window.decorView ?: return sDecorViewInvisibleHeightPre
            val outRect = Rect()
            decorView.getWindowVisibleDisplayFrame(outRect)
            val delta = Math.abs(decorView.bottom - outRect.bottom)
            if (delta <= getNavBarHeight()) {
                sDecorViewDelta = delta
                return 0
            }
            return delta - sDecorViewDelta
        }

        /**
         * 注册软键盘改变监听器
         * @param activity   [Activity]
         * @param listener   [OnSoftInputChangedListener]
         */
        fun registerSoftInputChangedListener(activity: Activity, listener: OnSoftInputChangedListener) {
            // FLAG_LAYOUT_NO_LIMITS is cleared so the window is laid out within the screen before
            // the decor view is compared with the visible display frame.
            val flags = activity.window.attributes.flags
            if (flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
            // Taking the starting height here means the first callback comes only on a real
            // change, not for the state at registration.
            sDecorViewInvisibleHeightPre = getDecorViewInvisibleHeight(activity)
            listenerMap[contentView] = listener
            // Removes this content view's earlier layout listener so registering the same activity
            // twice does not fire the callback twice per change.
            layoutListenerMap[contentView]?.let { contentView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            onGlobalLayoutListener = OnGlobalLayoutListener {
                val height = getDecorViewInvisibleHeight(activity)
                if (sDecorViewInvisibleHeightPre != height) {
                    // Only this activity's listener is notified.
                    listenerMap[contentView]?.onSoftInputChanged(height)
                    sDecorViewInvisibleHeightPre = height
                }
            }
            contentView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
            onGlobalLayoutListener?.let { layoutListenerMap[contentView] = it }
        }

        /**
         * 移除布局变化监听器
         * @param decorView   [Activity.getWindow().getDecorView()]
         * @param popupView   [View]
         */
        fun removeLayoutChangeListener(decorView: View?, popupView: View) {
            // Removes only the latest registration's layout listener from the content view under
            // decorView, and removes the callback entry keyed by popupView.
            val listener = onGlobalLayoutListener
            onGlobalLayoutListener = null
            if (decorView == null) return
            val contentView = decorView.findViewById<View>(android.R.id.content) ?: return
            contentView.viewTreeObserver.removeGlobalOnLayoutListener(listener)
            listenerMap.remove(popupView)
        }

        /**
         * 底部虚拟按键栏的高度
         * @return navigation bar height if exists, 0 otherwise
         */
        private fun getNavBarHeight(): Int {
            val res = Resources.getSystem()
            // Reads the system dimen, so the configured bar height is returned whether or not a
            // bar is shown; a missing resource gives id 0 and height 0.
            val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId != 0) {
                res.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

        /**
         * 显示输入法
         * @param view [View]
         */
        fun showSoftInput(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }

        /**
         * 隐藏输入法
         * @param view [View]
         */
        fun hideSoftInput(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Example: window height 2400, KE_VALUE 300, an 800 px keyboard and a focused EditText
         * with top 1700 and height 150 give focusBottom 1850 and 300 + 1850 + 800 - 2400 = 550
         * covered; with a 126 px navigation bar, min(1700 - 126, 550) shifts the content up 550
         * px.
         */
        fun moveUpToKeyboard(keyboardHeight: Int, activity: Activity) {
            val mContentView = activity.findViewById<FrameLayout>(android.R.id.content)
            val etList = ArrayList<EditText>()
            val windowHeight = getWindowHeight(activity)
            findAllEditText(etList, mContentView)
            var focusEt: EditText? = null
            for (et in etList) {
                if (et.isFocused) {
                    focusEt = et
                    break
                }
            }
            var focusBottom = 0
            var y = 0
            var etHeight = 0
            if (focusEt != null) {
                val array = IntArray(2)
                focusEt.getLocationOnScreen(array)
                focusBottom = array[1]
                etHeight = focusEt.measuredHeight
                y = array[1]
                focusBottom += etHeight
            }
            // 输入框底部（含底部间隔）被键盘遮挡的高度
            var curWindowHeigh = KE_VALUE + focusBottom + keyboardHeight - windowHeight

            val KEYBOARD_HEIGH = KE_VALUE
            var moveHeight = 0
            // 超过 KEYBOARD_HEIGH 时不截断，输入框整体移出键盘
            if (curWindowHeigh < 0 || curWindowHeigh < KEYBOARD_HEIGH) {
                // Taken when the covered height is below KE_VALUE, including negative values,
                // which make needHeight negative and end the method early.
                moveHeight = curWindowHeigh
            }
            if (focusEt != null && curWindowHeigh > 0) {
                moveHeight = curWindowHeigh
            }

            //上移高度为：键盘+底部间隔+输入框高度-非遮挡高度
            val needHeight = Math.min(y - getNavBarHeight(), moveHeight)
            // A negative value, from a field already clear of keyboard plus gap, or no focused
            // field so y is 0, skips the animation and keeps the current translation.
            if (needHeight < 0) return

            // 重新设置整个布局遮罩translationY
            mContentView.animate()
                .translationY(-needHeight.toFloat())
                .setDuration(200)
                .setInterpolator(OvershootInterpolator(0f))
                .start()
        }

        /**
         * 获取窗口宽度
         */
        fun getWindowWidth(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return wm.defaultDisplay.width
        }

        /**
         * 获取窗口高度
         */
        fun getWindowHeight(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return wm.defaultDisplay.height
        }

        fun dp2px(context: Context, dipValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
            return (dipValue * scale + 0.5f).toInt()
        }

        /**
         * 获取状态栏高度
         */
        fun getStatusBarHeight(): Int {
            val res = Resources.getSystem()
            val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
            return res.getDimensionPixelSize(resourceId)
        }

        /**
         * 递归获取布局中所有可见的输入框
         *
         * @param list
         * @param group
         */
        fun findAllEditText(list: ArrayList<EditText>, group: ViewGroup) {
            val count = group.childCount
            for (i in 0 until count) {
                val view = group.getChildAt(i)
                // Only visible EditTexts are collected, but child groups are searched whatever
                // their own visibility, so a visible EditText inside a hidden group is still
                // found.
                if (view is EditText && view.visibility == View.VISIBLE) {
                    list.add(view as EditText)
                } else if (view is ViewGroup) {
                    findAllEditText(list, view)
                }
            }
        }

        //注册 解注册
        fun registerKeyboard(activity: Activity) {
            val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
            registerSoftInputChangedListener(activity, object : OnSoftInputChangedListener {
                override fun onSoftInputChanged(height: Int) {
                    Log.d("onSoftInputChanged", "height =$height")
                    // Zero means the keyboard closed, so the content view animates back to no
                    // offset over 200 ms.
                    if (height == 0) {
                        contentView.animate().translationY(0f).setInterpolator(OvershootInterpolator(0f))
                            .setDuration(200).start()
                    } else {

                        moveUpToKeyboard(height, activity)
                    }
                }
            })
        }

        fun unregisterKeyboard(activity: Activity) {
            val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
            // Removes the layout listener registered for this activity.
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListenerMap.remove(contentView))
            listenerMap.remove(contentView)
        }
    }

    /**
     * Listener for software keyboard state changed.
     */
    interface OnSoftInputChangedListener {
        /**
         * software keyboard state changed.
         *
         * @param height The height of the keyboard.
         */
        fun onSoftInputChanged(height: Int)
    }
}
