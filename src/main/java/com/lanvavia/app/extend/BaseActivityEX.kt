/*
 * Shared helpers that activities call for app-wide navigation and for switching between online and
 * offline modes. closeAllActivityEx finishes activities tracked in the application's list.
 * offlineDetection checks connectivity and, when a stored uid exists, shows the offline alert;
 * choosing offline there sets both UserManager mode flags to false. showOnlineAlert offers the
 * reverse switch and restarts the app through SplashActivity. UserManager.onlineModeShow is the
 * shared flag that decides whether either alert actually appears.
 */
package com.lanvavia.app.extend

import android.content.Intent
import android.os.Bundle
import com.orhanobut.logger.Logger
import com.lanvavia.app.applicationInstance
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.view.alert.AlertOffline
import com.telnotec.utils.cmhlibrary.checkNetworkConnected
import com.telnotec.utils.cmhlibrary.findPreference
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.library.GraceAlertBuilder
import com.telnotec.view.library.GraceAlertManager
import org.jetbrains.anko.startActivity

object BaseActivityEX {


    /**
     * 关闭所有页面
     * @param remainMain 是否保留MainActivity
     */
    fun closeAllActivityEx(remainMain: Boolean = false) {
        // Finishes every tracked activity, sparing MainActivity instances when remainMain is true.
        // The list is pruned only after the loop, so the loop still sees every entry.
        for (int in applicationInstance.arrListActivity) {
            if (!remainMain || int !is MainActivity) {
                int.finish()
                Logger.e("关闭页面 ${int.componentName.className}")
            }
        }

        // Keeps the tracked list matching what was finished: it is either cleared completely or
        // reduced to MainActivity instances.
        if (!remainMain) {
            applicationInstance.arrListActivity.clear()
        } else {
            applicationInstance.arrListActivity.removeIf { it !is MainActivity }
        }
        Logger.e("关闭所有页面")
    }


    /**
     * 检查当前是否为在线模式
     */
    fun checkIsOnLineMode(): Boolean {
        // Online mode here means only that the device has a network connection;
        // UserManager.onlineMode is not consulted.
        return checkNetworkConnected()
    }


    /**
     * 展示离线弹窗
     *
     * @param activity Activity
     * @param right 回调
     * @return GraceAlertBuilder<AlertOffline>
     */
    fun showOfflineAlert(activity: BaseActivity, right: () -> Unit):
            GraceAlertBuilder<AlertOffline> {
        // The dialog is built in every case, so callers get a builder back even when it is not
        // shown.
        val alert = GraceAlertBuilder<AlertOffline>(activity).apply {
            val alertOffline = AlertOffline(activity)
            setView(alertOffline)
            alertOffline.apply {
                onNegative("重新加载") {
                    context.startActivity<SplashActivity>()
                    activity.finish()
                }
                // Setting onlineModeShow to false also stops later calls from showing this alert
                // again; the caller's callback then runs.
                onPositive("切换离线版") {
                    UserManager.onlineMode = false
                    UserManager.onlineModeShow = false
                    right()
                    centerToast("切换成功")
                }
            }
        }
        // The alert is shown only while onlineModeShow is true.
        if (UserManager.onlineModeShow) {
            alert.show()
        } else {
            Logger.e("状态一致 不弹窗${UserManager.onlineModeShow}")
        }
        return alert
    }


    /**展示在线检测弹窗*/
    fun showOnlineAlert(activity: BaseActivity): GraceAlertBuilder<AlertOffline> {
        val alert = GraceAlertBuilder<AlertOffline>(activity).apply {
            val alertOnline = AlertOffline(activity)
            setView(alertOnline)
            alertOnline.apply {
                // Reuses the offline layout by hiding its two-button row, showing the online view
                // and replacing both texts.
                aBinding.llBtLayout.VDismiss()
                aBinding.tvOnline.VShow()
                setTitleText("您当前处于离线版，是否尝试联网?")
                setSubTitleText("连上网络可以获得完整功能。")
                // Setting both flags to true and restarting from SplashActivity sends the app back
                // through start-up in online mode.
                onNeutral(GraceAlertManager.textOther) {
                    UserManager.onlineMode = true
                    UserManager.onlineModeShow = true
                    context.startActivity<SplashActivity>()
                    activity.finish()
                }
            }
        }
        // Mirror of showOfflineAlert: this alert is shown only while onlineModeShow is false.
        if (!UserManager.onlineModeShow) {
            alert.show()
        }
        return alert
    }

    /**
     * 检查离线模式，并抛出弹窗
     */
    fun offlineDetection(activity: BaseActivity, isShow: Boolean = false): Boolean {
        // Returns true whenever there is no connection, whether the alert, the toast or nothing is
        // shown; false means online.
        if (!checkIsOnLineMode()) {
            if (findPreference("uid", "").isNotEmpty()) {
                // isShow lets a caller that already holds an offline alert avoid creating a second
                // one.
                if (!isShow)
                    showOfflineAlert(activity) {
                        activity.startActivity<MainActivity>()
                        activity.finish()
                    }
                else
                    Logger.e("已经创建了离线弹窗")
            } else {
                centerToast("网络异常，请检查网络设置")
            }
            return true
        }
        return false
    }

    /**
     * 检查savedInstanceState是否为空，非空情况下直接启动 SplashActivity
     */
    fun savedInstance(activity: BaseActivity, savedInstanceState: Bundle?): Boolean {
        // A non-null bundle means the system is recreating this activity. Any activity other than
        // SplashActivity then restarts the app in a cleared task and returns true, so the caller
        // can skip its own setup.
        if (savedInstanceState != null && activity !is SplashActivity) {
            Logger.e("触发数据恢复 方法savedInstance   启动自身 ${javaClass.simpleName} " +
                    "准备重启App")
            val intent = Intent(activity, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            return true
        } else {
            return false
        }
    }

    /**
     * 跳转到 com.yrj.app 应用
     */
    fun startYRJ(activity: BaseActivity) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launch entry, which leads to the toast.
        val startYRJ: Intent? = activity.packageManager.getLaunchIntentForPackage("com.yrj.app")
        if (startYRJ != null) {
            activity.startActivity(startYRJ)
        } else {
            centerToast("未安装应用")
        }
    }

}
