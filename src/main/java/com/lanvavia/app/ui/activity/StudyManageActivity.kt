/*
 * Runs a study session screen: the user picks a category from a menu, then selects items in two
 * lists or uses the diary or service-people panel, and moves on to a timer or daily-sign screen.
 * Most control arrives as sticky EventBus events in onEventMainThread, which records selected
 * positions in mSelectAll, sends the study log and switches which buttons and panels are visible.
 * In online mode the action buttons report the elapsed time and open the next screen. In offline
 * mode they write the selections locally through CommonDBManager, and saved breakpoint data is
 * loaded only offline. The shared PackageView state is cleared on entry, on each menu choice and
 * in onDestroy.
 */
package com.lanvavia.app.ui.activity

import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ActivityStudyManageBinding
import com.lanvavia.app.manager.DetectionManage
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.manager.wholeTitle
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.SincereEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.offline.CommonDBManager
import com.lanvavia.app.offline.OfflineManager
import com.lanvavia.app.offline.OfflineViewManager
import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.sensorsdata.StudyMgrTrack
import com.lanvavia.app.task.sensors.sensorsdata.TrackData
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.view.wcyx.PackageView
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VIsShow
import com.telnotec.utils.vhlibrary.VShow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.startActivity

/**
 * 学习管理
 */
class StudyManageActivity : BindBaseActivity<ActivityStudyManageBinding>() {

    /**
     * Filled by getBreakpointData from local storage. While it is non-null, offlineDetection does
     * nothing, and the alertRule callback resets it to null when it reports false.
     */
    var signDBEntity: BaseSignDBEntity? = null

    /**
     * Taken when the activity is constructed; submitData subtracts it from the current value of
     * the same clock to report how long the screen was used.
     */
    private val startTime = TrackData.systemTime10()
    /**
     * Holds 1-based positions of selected items with no duplicates, joined with commas for the
     * study log and the offline record; selecting positions 1 and 3 gives "1,3".
     */
    private val mSelectAll = ArrayList<Int>()
    /**
     * Reading it always returns the current title bar text rather than the stored value.
     */
    var titleBar: String = ""
        get() = binding.titleBar.title

    override fun initView() {

        // Shared detection and list state is reset first so that data from an earlier session does
        // not carry into this one.
        DetectionManage.release()
        PackageView.clear()
        binding.titleBar.title = DetectionManage.getMainTitle()
        alertTitle = "退出将重新开始\n是否确认退出？"
        enableEventBus()
        // Online: reports the duration, opens the daily sign screen and closes this one. Offline:
        // stores the selections locally instead.
        binding.tvGoCard.onClickScale {
            if (UserManager.isOnlineMode) {
                submitData()
                startActivity<DailySignActivity>()
                finish()
            } else {
                offlineDetection()
            }
        }

        // Same branches as the card button, but online this screen is not finished, so it stays on
        // the back stack under the timer.
        binding.ivStart.onClickScale {
            if (UserManager.isOnlineMode) {
                submitData()
                startActivity<StudyTimerActivity>()
            } else {
                offlineDetection()
            }
        }

        binding.btZnSave.onClickScale {
            postEvent("ZNRJ_COMFIRM")
        }
        binding.tvLtConfirm.onClickPro {
            postEvent("SERVER_LITA_SAVE")
        }

        // The listener receives the chosen menu title; the detection type and title are reset
        // inside the fade-in callback, then the matching panel is picked.
        binding.menuView.setListener {
            PackageView.clear()
            binding.llStudyContent.alphaShow(200) {
                DetectionManage.resetDetectionType(it)
                stepSelect(it)
                binding.titleBar.title = wholeTitle
            }
            isLibertyOpen()

            if (detectionType == 1
                || it == getString(R.string.str_duchu_gongchu)
                || it == getString(R.string.str_service_people)
            ) {
                getBreakpointData()
            }
        }
        binding.menuView.show()
    }

    /**
     * Only types 2 and 3 ask for breakpoint data here; getBreakpointData itself returns at once in
     * online mode.
     */
    override fun initData() {
        if (detectionType == 2 || detectionType == 3) {
            getBreakpointData()
        }
    }


    /**
     * Chooses the panel from the menu title: service people and diary each get their own layout
     * and confirm button, and any other title fills the two selection lists.
     */
    private fun stepSelect(it: String) {

        // The confirm button background follows the user's current skin index.
        val buttonColors = ConstantsResources.BUTTOM_MC[SkinManager.userIndex()]

        when (it) {
            getString(R.string.str_litazhouji) -> {
                binding.servicePeople.alphaShow(200)
                binding.btZnSave.VDismiss()
                binding.tvLtConfirm.VShow()
                binding.flZnConfirm.VShow().backgroundResource = buttonColors
            }

            getString(R.string.str_zhengnianriji) -> {
                binding.diaryLayout.alphaShow(200)
                binding.flZnConfirm.VShow().backgroundResource = buttonColors
            }

            else -> {
                binding.llManage.alphaShow(200)
                PackageView.studyManageType(binding.whlAttitude, binding.whlMethod)
            }
        }

    }


    /**
     * 是否是Liberty 检测 开放时专业升级
     */
    private fun isLibertyOpen() {
        // Only when the first returned entry has is_open equal to 1 is the level set to 4; any
        // other value leaves the view unchanged.
        getRequest(Constant.GET_USER_MP_DETECTION, HashMap(),
                object : RequestCallBackImp<DataListModel<UserEntity>>() {
                    override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                        if (data.first.is_open == 1) {
                            binding.cpView.setLevel(4)
                        }
                    }
                })
    }


    override fun onDestroy() {
        super.onDestroy()
        PackageView.clear()
    }

    /**
     * Sticky delivery means events posted before this activity registered still reach it. Both
     * view ids and string tags are matched against p.what.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(p: EventData) {
        when (p.what) {

            R.id.whlAttitude -> {

            }

            // Types 4, 1, 2 and 3 show the timer start button, and every other type shows the sign
            // button. The page type is then cached and the study log is sent.
            R.id.whlMethod -> {
                when (detectionType) {
                    4, 1, 2, 3 -> {
                        binding.ivStart.alphaShow()
                    }

                    else -> {
                        binding.tvGoCard.VShow()
                    }
                }

                saveWcyxCache(hashMapOf("wcyx_cache_pagetype" to "1"))
                studyLog()
            }

            "CLEAR_STUDY_TAG" -> {
                finish()
                // The sticky event is removed so a later instance of this screen does not receive
                // it and finish at once.
                EventBus.getDefault().removeStickyEvent(p)
            }

            "LIBERTY_TEST_OPEN" -> {
                startActivity<PsychTrialActivity>()
                finish()
            }

            "STUDY_MANAGER" -> {
                val check = p.data as SincereEntity
                // indexOf returning -1 for an unknown item becomes 0 here, and that case is
                // dropped below.
                val index = PackageView.indexOf(check) + 1
                val allSize = if (binding.whlAttitude.VIsShow()) binding.whlAttitude.mCopyData.size else 0
                val sumSize = allSize + if (binding.whlMethod.VIsShow()) binding.whlMethod.mCopyData.size else 0
                Logger.e("点击 条数匹配 allSize${PackageView.mAllData.size} plus$sumSize")
                // Clicks are ignored when PackageView holds more items than the visible lists
                // together; for example, 12 stored items against 5 attitude plus 6 method items
                // (11) stops here.
                if (PackageView.mAllData.size > sumSize) {
                    Logger.e("点击 数据错误 重新修正 ${PackageView.mAllData.size} $sumSize $index")
                    return
                }

                if (index <= 0) {
                    return
                }

                if (check.selected) {
                    if (!mSelectAll.contains(index)) mSelectAll.add(index)
                } else {
                    mSelectAll.remove(index)
                }
                Logger.e("点击 位置$index ${check.mind_prompt_content} ${if (check.selected) "添加" else "取消"} 选中ID${mSelectAll.joinToString(",")}")
            }

            "STUDY_MANAGER_COMPLETE" -> {
                binding.ivStart.VShow()
                binding.whlAttitude.complete()
                binding.whlMethod.complete()
            }

            "OTHER_IS_OPEN" -> {
                // The payload is parsed through its string form, so a non-numeric value throws
                // NumberFormatException.
                val data: Int = p.data.toString().toInt()
                when (data) {
                    R.id.whlAttitude -> {
                        binding.whlAttitude.expand()
                        binding.whlMethod.edit()
                    }

                    R.id.whlMethod -> {
                        // When the method list opens while the attitude list is expanded, the
                        // attitude list goes to edit mode; otherwise the method list expands.
                        if (binding.whlAttitude.isExpanded()) {
                            binding.whlAttitude.edit()
                        } else {
                            binding.whlMethod.expand()
                        }
                    }
                }
            }

            "STUDY_TIMING" -> {
                // Reuses the start button handler, including its online and offline branches.
                binding.ivStart.performClick()
            }

            "STUDY_CLOCK_IN" -> {
                binding.tvGoCard.performClick()
            }

            "DOUBLE_MENU_SHOW" -> {
                // Only type 7 (diary) and type 4 (service people) reload data; other types ignore
                // this event.
                when (detectionType) {
                    7 -> {
                        binding.diaryLayout.requestData()
                    }

                    4 -> {
                        binding.servicePeople.requestData()
                    }
                }
            }

            "SUBMIT_SENSORS_DATA" -> {
                submitData()
            }

            "RECORD_STATE_CHANGE" -> {
                // Only a Boolean true counts as recording. While recording, the mask is shown over
                // the anchor view and scrolling is turned off.
                val recording = p.data == true
                val anchor = p.data2 as? android.view.View
                if (recording && anchor != null) {
                    binding.vRecordMask.showFor(anchor)
                } else {
                    binding.vRecordMask.hide()
                }
                binding.svStudy.scrollEnabled = !recording
            }

            "FIX_STUDY_MANAGER" -> {
                // The dialog cannot be cancelled, so the only way out is the button that closes
                // this screen.
                alertHint {
                    it.content = "学习阶段未到修习此项目"
                    it.noCancel = true
                    it.onPositive("返回首页") {
                        finish()
                    }
                }.show()
            }
        }
    }

    /**
     * 学习管理做题记录
     */
    private fun studyLog() {
        // Nothing is sent if no item is selected or no study id is cached.
        if (mSelectAll.isEmpty()) return
        if (SensorsDataCache.studyId.isEmpty()) return
        val params = HashMap<String, String>()
        params["content"] = mSelectAll.joinToString(",")
        params["type"] = DetectionManage.detDetailsType.toString()
        params["study_id"] = SensorsDataCache.studyId

        if (DetectionManage.studyManageTitle == getString(R.string.str_service_people)) {
            // Element ids are added only for the service-people title, and only when the method
            // list has a liTaView.
            binding.whlMethod.liTaView?.let { params["element_ids"] = it.selectedIds }
        }

        // The callback overrides nothing, so the response has no effect on this screen.
        postRequest(Constant.SET_STUDY_LOG, params, object : RequestCallBackImp<DataListModel<UserEntity>>() {

        })
    }

    /**
     * 神策埋点提交
     */
    private fun submitData() {
        // The elapsed time is sent as the string form of the difference between the two clock
        // readings.
        StudyMgrTrack.mgrFinish((TrackData.systemTime10() - startTime).toString())
    }


    /**
     * 本地检测 不调取接口
     * 跳转填报页面
     */
    private fun offlineDetection() {
        if (signDBEntity != null) return

        // A new offline id is built from the current time in milliseconds before the record is
        // created.
        OfflineManager.setOfflineId(getStr(System.currentTimeMillis()))
        val content = mSelectAll.joinToString(",")
        // Missing element ids become an empty string, so the record is still created.
        val elementIds = binding.whlMethod.liTaView?.selectedIds ?: ""
        CommonDBManager.createSignTypeData(content, elementIds) {
            // Type 7 opens the daily sign screen and closes this one. Any other type opens the
            // offline timer and keeps this screen.
            when (detectionType) {
                7 -> {
                    startActivity<DailySignActivity>()
                    finish()
                }

                else -> {
                    startActivity<StudyTimerOfflineActivity>()
                }
            }
        }
    }

    /**
     * 获取断点数据
     */
    private fun getBreakpointData() {
        if (UserManager.isOnlineMode) {
            Logger.e("正常模式 不请求断点数据")
            return
        }

        // The result may be null, which clears signDBEntity. A rule dialog is shown only when data
        // exists.
        CommonDBManager.getBreakpointData { data ->
            signDBEntity = data
            data?.let {
                OfflineViewManager.alertRule(this, data) {
                    if (!it) {
                        signDBEntity = null
                    }
                }
            }

        }
    }
}
