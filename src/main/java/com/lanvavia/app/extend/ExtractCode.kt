/*
 * Holds UI and setup helpers shared across activities: binding the push account and crash-report
 * user, the study-timer start animation, the timer's confirm dialogs and the help menu. The timer
 * dialogs only wire the caller's lambdas into alertHint. Some of them also finish the activity
 * themselves. helper builds its menu in a fixed order: defaults, then page-specific edits, then
 * remote flags, then caller hides, then the offline filter. Each later step can undo an earlier
 * one.
 */
package com.lanvavia.app.extend

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.constant.HelperEnum
import com.lanvavia.app.databinding.ActivityStudyTimerBinding
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.MenuBean
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.postStickyEvent
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.view.helper.commonHelper.CommonHelper
import com.tencent.bugly.crashreport.CrashReport
import com.telnotec.utils.cmhlibrary.findPreference
import com.telnotec.utils.cmhlibrary.dp
import com.telnotec.utils.cmhlibrary.simple.onUpdate
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.library.GraceAlertManager

object ExtractCode {

    /**
     * 注册阿里云推送
     */
    fun registerPushService(activity: MainActivity) {
        // 绑定账户
        val uid: String = findPreference("uid", "")
        // The uid comes from preferences, with an empty default. The outcome is only logged, with
        // no retry and no effect on the caller.
        PushServiceFactory.getCloudPushService().bindAccount(uid, object : CommonCallback {
            override fun onSuccess(response: String?) {
                Logger.e("阿里云推送绑定账号成功 bindAccount:Success$response")
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                Logger.e("阿里云推送绑定账号失败 bindAccount:Fail$errorCode----$errorMessage")
            }
        })
        // This runs right after the bind request rather than waiting for its callback, so crash
        // reports get the user id whether or not binding succeeds.
        CrashReport.setUserId(UserManager.userData.user_id)
    }


    /**
     * 计时开始动画
     */
    fun timerStartAnimator(binding: ActivityStudyTimerBinding) {
        // The timer block rises by this 40 dp. The breathing image moves by the same amount, so
        // the two shift together.
        val defaultMarginTop = 40.dp
        val payDistance = (-50f).dp
        val params = binding.rlTimer.layoutParams as ViewGroup.MarginLayoutParams
        // Animates the top margin from its current value down by 40 dp over 1000 ms.
        ValueAnimator.ofInt(
            params.topMargin, params.topMargin - defaultMarginTop
        ).setDuration(1000).onUpdate {
            params.topMargin = (it.animatedValue.toString().toInt())
            // Reassigning layoutParams on each frame is what makes the changed margin take effect
            // on screen.
            binding.rlTimer.layoutParams = params

        }.start()
        binding.timerView.startTimer(payDistance)
        // The stop button is shown, faded to full opacity and shifted by the same -50 dp as the
        // timer view.
        binding.ivStop.VShow().animate().alpha(1f).translationY(payDistance)

        binding.ivBreathing.animate().translationY(-defaultMarginTop.toFloat()).setDuration(1000)

        ValueAnimator.ofInt(
            params.topMargin, params.topMargin - defaultMarginTop
        ).setDuration(1000)

    }

    /**
     * 返回弹窗
     */
    fun timerBackAlert(activity: BaseActivity, action: () -> Unit) {
        // Only the positive button acts. In order, it posts the clear event, runs the caller's
        // action, then closes the activity.
        activity.alertHint {
            it.setContent("退出将重新开始\n是否确认退出？")
            it.onPositive(GraceAlertManager.textOk) {
                postStickyEvent(EventData("CLEAR_STUDY_TAG"))
                action()
                activity.finish()
            }
        }.show()
    }


    /**
     * 时间不足弹窗
     */
    fun timerDeficiencyAlert(activity: BaseActivity, ok: () -> Unit, no: () -> Unit) {
        activity.alertHint {
            it.setContent("持续时间不足一分钟无法记录\n是否确认结束？")
            it.onPositive(GraceAlertManager.textOk) { ok.invoke() }
            it.onNegative(GraceAlertManager.textNo) { no.invoke() }
        }.show()

    }

    /**
     * 点击停止弹窗
     */
    fun timerStopAlert(activity: BaseActivity, ok: () -> Unit, no: () -> Unit) {
        activity.alertHint {
            // This is the only dialog here that calls setOutside(false).
            it.setOutside(false)
            it.setContent("确定结束吗?")
            it.onPositive(GraceAlertManager.textOk) { ok.invoke() }
            it.onNegative(GraceAlertManager.textNo) { no.invoke() }
        }.show()
    }

    /**
     * 结束弹窗
     */
    fun timerEnd(activity: BaseActivity, ok: () -> Unit, no: () -> Unit) {
        // "Cancel check-in" runs no and then finishes the activity. "Check in now" runs ok and
        // leaves the activity open.
        activity.alertHint { alert ->
            alert.setContent("计时结束是否打卡?")
            alert.onPositive("立即打卡") { ok.invoke() }
            alert.onNegative("取消打卡") {
                no.invoke()
                activity.finish()
            }
        }.show()

    }

    /**
     * 按当前页面构建帮助菜单并显示
     */
    fun helper(hideMenu: ArrayList<HelperEnum>, activity: BaseActivity): CommonHelper {
        val menu: ArrayList<MenuBean> = arrayListOf(
            MenuBean(HelperEnum.FEATURE, getString(R.string.str_feature_des)),
            MenuBean(HelperEnum.LEXICON, "心理小词典"),
            MenuBean(HelperEnum.ATTEND, "陪伴左右"),
        )


        // Pages are matched by simple class name. A renamed or unlisted activity keeps the default
        // three items.
        when (activity.javaClass.simpleName) {
            "PersonModelActivity" -> {
            }
            "OceanOfLifeActivity" -> {//生命海洋
                menu.removeIf { it.type == HelperEnum.FEATURE }
            }
            "BubblesActivity" -> {//气泡屋

            }
            "PsychTrialActivity" -> {//心理实验室
                // Inserts STUDY at index 1, right after FEATURE.
                menu.add(1, MenuBean(HelperEnum.STUDY, getString(R.string.str_study_des)))
            }
            "StudyManageActivity" -> {//学习时间管理
            }
            "UserCenterActivity" -> {//我的
            }
            "MentalHintActivity" -> {//心理提示
            }
            "MyRestActivity" -> {//我的休息
            }
            "SelfTestActivity" -> {//自我测试
                // For this page the menu goes from [FEATURE, LEXICON, ATTEND] to [FEATURE, STUDY,
                // LEXICON, ATTEND] to [STUDY, LEXICON, ATTEND].
                menu.add(1, MenuBean(HelperEnum.STUDY, getString(R.string.str_study_des)))
                //隐藏功能简介
                menu.removeIf { it.type == HelperEnum.FEATURE }
            }
            "MainActivity" -> {//首页
                if (UserManager.timeEntity.zijian_open == 1) {
                    // CHECK is added only on the home page, and only when zijian_open equals 1.
                    menu.add(MenuBean(HelperEnum.CHECK, UserManager.timeEntity.zijian_title))
                }
            }
        }
        if (UserManager.timeEntity.xiaojue_open == 1) {
            // DOUBT is appended on every page when xiaojue_open equals 1.
            menu.add(MenuBean(HelperEnum.DOUBT, UserManager.timeEntity.xiaojue_title))
        }
        // Caller hides are applied after all additions, so they can remove any item, including
        // flag-driven ones.
        hideMenu.forEach { hide ->
            menu.removeIf { it.type == hide }
        }
        // 离线模式只保留功能简介
        if (UserManager.isOfflineMode()) {
            // Only FEATURE survives here. Pages that already dropped FEATURE, such as
            // OceanOfLifeActivity, end up with an empty menu.
            menu.removeIf { it.type != HelperEnum.FEATURE }
        }
        // The helper is shown before it is returned, so callers get an already visible instance.
        return CommonHelper(activity)
            .addMenu(menu)
            .setTip("有困难，找小觉。 小觉可以帮您：")
            .show()
    }
}
