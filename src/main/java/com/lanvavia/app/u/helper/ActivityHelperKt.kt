/*
 * Activity helpers for three jobs: fold-posture checks on a FoldingFeature, work on the activity
 * stack kept in applicationInstance.arrListActivity (whose last entry is treated as the top), and
 * lambda adapters. The stack helpers read that list and can finish its entries, either after a
 * delay or all at once. The adapters cover the soft keyboard listener and DateView.
 */
@file:JvmName("ActivityHelperKt")

package com.lanvavia.app.u.helper

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.window.layout.FoldingFeature
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.applicationInstance
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.u.OnSoftKeyBoardChangeListener
import com.lanvavia.app.u.SoftKeyBoardListener
import com.lanvavia.app.ui.view.DateView
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.commview.fold.HingeSensor
import com.telnotec.utils.cmhlibrary.globalDelayPerform

/**
 * 折叠屏
 */
fun Activity.isGiveFoldable(): Boolean {
    // True only when this activity's class is absent from FoldScreenInfo.EXCLUDE_FOLD and
    // HingeSensor reports a sensor; both must hold.
    val isGive =
        FoldScreenInfo.EXCLUDE_FOLD.contains<Class<*>>(
            javaClass
        ).not() && HingeSensor.hasSensor()
    Logger.e("是否折叠屏 $isGive ")
    return isGive
}

fun Activity.isTableTopPosture(foldFeature: FoldingFeature?): Boolean {
    // A null feature never equals HALF_OPENED, so null yields false; the same holds for the book
    // check below.
    return foldFeature?.state == FoldingFeature.State.HALF_OPENED &&
            foldFeature?.orientation == FoldingFeature.Orientation.HORIZONTAL
}

fun Activity.isBookPosture(foldFeature: FoldingFeature?): Boolean {
    return foldFeature?.state == FoldingFeature.State.HALF_OPENED &&
            foldFeature?.orientation == FoldingFeature.Orientation.VERTICAL
}

fun Activity.isSeparating(foldFeature: FoldingFeature?): Boolean {
    // True only for a FLAT feature; null or HALF_OPENED give false.
    return foldFeature?.state == FoldingFeature.State.FLAT
}

fun topStackActivity(): BaseActivity? {
    if (applicationInstance.arrListActivity.isEmpty()) {
        return null
    }
    // Null when the stack is empty or its last entry is not a BaseActivity.
    return applicationInstance.arrListActivity.last() as? BaseActivity
}

/**
 * Same lookup, but it falls back to the given activity on an empty stack, so the result is never
 * null.
 */
fun topStackActivity(activity: Activity): Activity {
    if (applicationInstance.arrListActivity.isEmpty()) {
        return activity
    }
    return applicationInstance.arrListActivity.last()
}

/**
 * The view's context must itself be an Activity; a wrapped context fails the cast.
 */
fun View.delayFinish(delay: Long = 1000) {
    (context as Activity).delayFinish(delay)
}

fun Activity.delayFinish(delay: Long = 1000) {
    // finish runs once the delay passes through globalDelayPerform; the default delay is 1000.
    globalDelayPerform(delay) {
        finish()
    }
}
fun Activity.closeOtherActivity(){
    applicationInstance.arrListActivity.forEach {
        // Every tracked activity except the receiver is finished.
        if (it != this){
            it.finish()
        }
    }
}

fun isAppInstalled(packageName: String): Boolean {
    return try {
        val packageInfo = AppContext.packageManager.getPackageInfo(packageName, 0)
        // getPackageInfo throws NameNotFoundException for an absent package, and the catch turns
        // that, or any other exception, into false.
        if (packageInfo == null) false else true
    } catch (e: Exception) {
        Logger.e("异常 $e")
        false
    }
}

/**
 * 键盘监听事件 扩展
 */
fun Activity.softKeyBoard(action: (Boolean, Int) -> Unit) {
    // Merges the two listener callbacks into one lambda: true with the height on show, false with
    // the height on hide.
    SoftKeyBoardListener.setListener(this, object : OnSoftKeyBoardChangeListener {
        override fun keyBoardShow(height: Int) {
            action.invoke(true, height)
        }

        override fun keyBoardHide(height: Int) {
            action.invoke(false, height)
        }
    })
}

/**
 * 日期见扩展
 */
fun Context.dateView(action: (Long) -> Unit): DateView =
    DateView().create(this, action)
