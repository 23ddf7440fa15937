/*
 * Drives offline-mode behaviour for the main screen and the resume prompt on the study management
 * screen. On the main screen, offline mode hides several header views and the navigation red
 * point; otherwise it starts an offline data download. For a saved sign entity, alertRule stores
 * its temporary id, builds the dialog text from pageType, and may first mark an overdue timer as
 * finished. Confirming calls the callback with true and then opens the matching page. Cancelling
 * deletes the entity and then calls back with false.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.ui.activity.DailySignActivity
import com.lanvavia.app.ui.activity.GeneralSignActivity
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.MentalHintActivity
import com.lanvavia.app.ui.activity.StudyManageActivity
import com.lanvavia.app.ui.activity.StudyTimerOfflineActivity
import com.telnotec.utils.vhlibrary.VDismiss
import org.jetbrains.anko.startActivity
import android.view.View

object OfflineViewManager {

    /**
     * 离线页面加载
     */
    fun offlineDetectionMain(activity: MainActivity) {
        if (UserManager.isOfflineMode) {
            activity.binding.apply {
                mainPageView(
                    ivCalendar, ivUser,
                    ivModel, ivHelperPoint, vRed
                )
                navigationView.dismissRedPoint()
            }
        } else {
            OfflineManager.downloadOfflineData()
        }
    }

    /**
     * 离线模式下 View 控制
     */
    private fun mainPageView(vararg view: View) {
        viewDismiss(*view)
    }

    private fun viewDismiss(vararg view: View) {
        // Applies VDismiss to each passed view in order; an empty vararg does nothing.
        for (view1 in view) {
            view1.VDismiss()
        }
    }


    /**
     * 弹框显示
     */
    fun alertRule(activity: StudyManageActivity, entity: BaseSignDBEntity, action: (b: Boolean) -> Unit) {
        OfflineManager.setOfflineId(entity.temporaryId)
        // Swaps the daily string resource for STR_DC_GC and strips "大众", so the title reads
        // correctly inside the prompt sentences below.
        val newTitle = activity.titleBar.replace(getString(R.string.str_daily2), ConstantsResources.STR_DC_GC, false)
            .replace("大众", "", false)
        var content: String
        var ensureStr: String
        val cancelStr: String
        when (entity.pageType) {
            1 -> {
                ensureStr = "开始"
                cancelStr = "重新修学管理"
                content = "您已经进行过修学管理了\n是否开始$newTitle？"
            }
            2 -> {
                ensureStr = "继续计时"
                cancelStr = "重新修学管理"
                content = "您正在进行打卡计时\n是否继续？"
                // 这里获取计时中的状态
                if (entity.timerSort == 1) {
                    Logger.e("断点数据正在计时中")
                } else if (entity.timerStatus != 3 && entity.timerSort == 2) {
                    // 如果当前时间>结束时间，并且处于计时状态，更新状态为已结束
                    val current = System.currentTimeMillis()
                    // Example: startSignTime 1000000 and endSignTime 1600000 ms, with current
                    // 1700000 and status 1. The status becomes 3 and getStr receives 600 seconds
                    // before the row is saved.
                    if (current > entity.endSignTime && entity.timerStatus == 1) {
                        entity.run {
                            timerStatus = 3
                            time_length = getStr((endSignTime - startSignTime) / 1000)
                            update()
                        }
                    } else {
                        Logger.e("当前计时未结束,或者是暂停状态 current=$current endSignTime=${entity.endSignTime} status=${entity.timerStatus}")
                    }
                }
                // Checked after the update above, so a timer finalized just now also gets the
                // continue-sign wording.
                if (entity.timerStatus == 3) {
                    ensureStr = "继续打卡"
                    content = "上次${newTitle}计时结束\n是否继续打卡？"
                }
            }
            21 -> {// 心理状态评测
                ensureStr = "继续完成"
                cancelStr = "重新开始"
                content = "您没有完成$newTitle" + "流程，\n是否继续完成？"
            }
            else -> {
                // Unknown page types show an empty message with generic buttons.
                content = ""
                ensureStr = "确定"
                cancelStr = "重新修学管理"
            }
        }
        activity.alertHint {
            it.setContent(content)
            it.onPositive(ensureStr) {
                // The callback runs before openPage, which finishes the activity.
                action.invoke(true)
                openPage(activity, entity)
            }
            it.onNegative(cancelStr) {
                // The false callback is passed into deleteSign, so it fires from there rather than
                // right away.
                entity.deleteSign {
                    action.invoke(false)
                }
            }
        }.show()
    }

    /**
     * 打开指定的页面
     */
    private fun openPage(activity: StudyManageActivity, entity: BaseSignDBEntity) {
        if (entity.pageType == 21) {
            activity.startActivity<MentalHintActivity>()
        } else if (detectionType < 5) {
            // 计时离线模式
            if (entity.timerStatus != 3) {
                activity.startActivity<StudyTimerOfflineActivity>()
            } else {
                activity.startActivity<GeneralSignActivity>()
            }
        } else {
            activity.startActivity<DailySignActivity>()
        }
        // Finishing after the start call removes the management screen from the back stack.
        activity.finish()
    }
}
