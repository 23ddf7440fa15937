/*
 * Switches an activity's requested orientation and decides whether a notice may be shown again
 * based on a stored timestamp. The orientation methods write BaseActivity.requestedOrientation
 * directly. timerValidation only reads the "UPDATE_NOTICE" preference and never writes it.
 */
package com.lanvavia.app.u.helper

import android.content.pm.ActivityInfo
import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.u.findLongPreference
import com.telnotec.utils.cmhlibrary.getSysTimeType
import com.telnotec.utils.cmhlibrary.timeStampDiffMillis
import kotlin.math.abs

object CommonActivityConfig {
    /**
     * 设置 Activity ActivityInfo 确认是否横屏 切换屏幕方向
     */
    fun requestedOrientation(activity: BaseActivity): Boolean {
        // Works as a toggle: a LANDSCAPE request becomes PORTRAIT and returns true, while any
        // other value, including unspecified, becomes LANDSCAPE and returns false.
        var isLand = false
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            isLand = true
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        return isLand
    }

    fun setScreenOrientation(activity: BaseActivity, isLandscape: Boolean) {
        // Here the flag names the current state, so true requests portrait and false requests
        // landscape, the reverse of setScreenOrientation2.
        if (isLandscape) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    fun setScreenOrientation2(activity: BaseActivity, landscape: Boolean) {
        // Maps directly: true requests landscape, false requests portrait.
        if (!landscape) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }


    /**
     * 公告点击时间控制
     */
    fun timerValidation(): Boolean {
        var isShow = true
        // With nothing stored the default is the empty string, which skips the check and keeps
        // isShow true.
        val mTime = "UPDATE_NOTICE".findLongPreference("")
        // The millisecond difference is divided by 1000 into whole seconds; for example, 5500
        // gives 5.
        if (mTime.length > 0) {
            //时间差
            var timeDiff = (mTime
                .timeStampDiffMillis(getSysTimeType())
                .toLong() / 1000)
            Logger.e("时间戳间隔 $timeDiff 时间间隔${(abs(timeDiff) < ConstantsResources.THREE_DAY_COUNT)}")
            // The comparison uses the signed difference, so any value at or below THREE_DAY_COUNT,
            // negatives included, hides the notice; only a larger one keeps it shown.
            if (timeDiff <= ConstantsResources.THREE_DAY_COUNT) {//大于3天继续显示
                isShow = false
            }
        }
        return isShow
    }
}
