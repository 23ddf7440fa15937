/*
 * Shows a two-panel mental-practice prompt screen for the current detection type, then passes an
 * exit result and elapsed time to MpPrompt.mpFinish when destroyed. initView sets the title, the
 * next button and an optional guide overlay. Online, it saves a page-type cache and hands a
 * quit-confirmation message to showRecord; offline, it relabels the button and marks the stored
 * offline record complete. initData then loads prompts from a server request online or from a JSON
 * string in the local database offline, and both paths end in setData.
 */
package com.lanvavia.app.ui.activity

import com.google.gson.internal.`$Gson$Types`
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.databinding.ActivityMentalHintBinding
import com.lanvavia.app.manager.getDetectionType
import com.lanvavia.app.manager.getWholeTitle
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.SincereAllEntity
import com.lanvavia.app.model.SincereEntity
import com.lanvavia.app.offline.CommonDBManager
import com.lanvavia.app.offline.OfflineManager
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.MpPrompt
import com.lanvavia.app.task.sensors.sensorsdata.TrackData
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.ui.view.guide.GuideImage
import org.jetbrains.anko.startActivity

/**
 * 心理练习—五处用心
 */
class MentalHintActivity : BindBaseActivity<ActivityMentalHintBinding>() {
    /**
     * Set at the end of initView and subtracted in onDestroy; it stays 0 if initView never ran.
     */
    private var startTime = 0L
    /**
     * Heading for the positive panel; lazy, so the resource is first read when setData uses it.
     */
    val mhTitle1 by lazy {
        getString(R.string.str_ml_wake)
    }
    val mhTitle2 by lazy {
        getString(R.string.str_lhxl)
    }
    /**
     * Starts as quit and becomes suc only when the online next button opens BubblesActivity.
     */
    private var result = SensorsDataValue.FinishResult.quit

    override fun initView() {
        val title = getWholeTitle()
        binding.titleBar.setTitle(title)
        binding.cpView.setLevel(1)

        // Posted so the scroll reset runs after layout rather than against an unmeasured view.
        binding.nsView.post {
            binding.nsView.scrollTo(0, 0)
        }

        // Offline, this only finishes the screen, so result stays quit.
        binding.tvNext.onClickScale {
            if (UserManager.isOnlineMode()) {
                startActivity<BubblesActivity>()
                result = SensorsDataValue.FinishResult.suc
            }
            finish()
        }

        val type = GuideType.GUIDE_MENTAL_HINT
        // The guide type's v value is the preference key; the overlay is shown only when the
        // lookup returns true.
        if (findLongPreference(type.v.toString())) {
            GuideImage(this).showView(type)
        }
        val map = hashMapOf("wcyx_cache_pagetype" to "3")
        if (UserManager.isOnlineMode()) {
            saveWcyxCache(map)
            showRecord("您还没有完成${title}心理积累\n是否确定退出？")
        } else {
            binding.tvNext.text = "完成"
            offlineDataComplete()
        }
        startTime = TrackData.systemTime10()
    }

    override fun initData() {
        getMindPromptList()
    }

    private fun getMindPromptList() {
        if (UserManager.isOnlineMode()) {
            val map = hashMapOf(
                "type" to getDetectionType().getStr(),
                "user_identity" to UserManager.userData.user_identity.getStr()
            )
            getRequest(Constant.GET_MIND_PROMPT_LIST,
                map,
                object :
                    RequestCallBackImp<DataListModel<SincereEntity>>() {
                    override fun onHttpSuccess(data: DataListModel<SincereEntity>) {
                        setData(data.data)
                    }
                })
        } else {
            CommonDBManager.mentalHint {
                val sourceListType: ArrayList<SincereAllEntity> = it.promptList.run {
                    // A promptList that is not valid JSON becomes an empty list, so neither panel
                    // is filled.
                    if (!DataUtils.isJson(this)) arrayListOf()
                    else {
                        // A parameterized ArrayList<SincereAllEntity> type lets Gson build typed
                        // elements instead of generic maps.
                        val typeToken = `$Gson$Types`.newParameterizedTypeWithOwner(
                            null,
                            ArrayList::class.java,
                            SincereAllEntity::class.java
                        )
                        DataUtils.gson.fromJson(
                            this,
                            typeToken
                        )
                    }
                }
                // Takes the first entry whose type matches the detection type; if there is no
                // match or its prompts are null, setData is not called.
                sourceListType.find { el -> el.type == getDetectionType() }?.prompts?.run {
                    setData(this)
                }
                Logger.e("当前五处用心类型 ${getDetectionType()}")
            }
        }
    }

    private fun setData(it: ArrayList<SincereEntity>) {
        // An empty list leaves both panels unset. Only the first entry is shown, and each panel is
        // skipped when its tips field is null.
        it.firstOrNull()?.let { item ->
            item.tips?.run {
                binding.mhPositive.setData(this, mhTitle1)
            }
            item.tips2?.run {
                binding.mhNegative.setData(this, mhTitle2)
            }
        }
    }

    private fun offlineDataComplete() {
        // The null-safe calls skip both complete and update when no record exists for the offline
        // id.
        CommonDBManager.getSignTypeData(OfflineManager.getOfflineId()) {
            it?.complete()
            it?.update()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The duration is the difference between the current systemTime10 value and startTime. For
        // example, 1000 and 1030 give "30".
        MpPrompt.mpFinish(result, (TrackData.systemTime10() - startTime).toString())
        // Runs after the tracking call, so the offline cache is cleared on every destroy.
        OfflineManager.clearCache()
    }

}
