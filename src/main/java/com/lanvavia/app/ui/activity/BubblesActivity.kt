/*
 * Shows a screen of selectable practice bubbles fetched for the current detectionType, keeps each
 * item's count and selection in step across every view that shows it, and posts the chosen ids
 * when the user completes or continues. getData fills courseData and the viewMap index that
 * onArtClick relies on, and onArtClick keeps mClickList, which setAccumulate sends and onDestroy
 * tallies. initView wires the buttons, the daily tip and the guide. The result field is set by the
 * button handlers and read only in onDestroy, so it must be assigned before the activity is
 * destroyed.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.databinding.ActivityBubblesBinding
import com.lanvavia.app.listener.ArtClickListener
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.manager.wholeTitle
import com.lanvavia.app.model.BaseBeanModel
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.MpAccumulate
import com.lanvavia.app.task.sensors.sensorsdata.TrackData
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.onClickSubmit
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.ui.view.BubblesView
import com.lanvavia.app.ui.view.guide.GuideImage
import com.telnotec.utils.cmhlibrary.findPreference
import com.telnotec.utils.cmhlibrary.savePreference
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.startActivity

class BubblesActivity : BindBaseActivity<ActivityBubblesBinding>(), ArtClickListener {

    /**
     * Stays quit unless a button handler changes it, so leaving any other way is reported as quit.
     */
    var result = SensorsDataValue.FinishResult.quit

    private val mClickList = ArrayList<BubblesEntity>()
    private var isNext = false
    private var basicCount = 0
    private var attachCount = 0
    private var compassCount = 0
    private var lhCount = 0
    private var clkCount = 0
    private var startTime = 0L
    private var costTime = 0L
    /**
     * With nothing selected no request is sent and the screen just closes. Otherwise navigation
     * and finish happen only inside onHttpSuccess, so the screen stays open until the post
     * succeeds.
     */
    private fun setAccumulate() {
        clearWcyxCache()
        if (mClickList.isEmpty()) {
            // isNext is set by the button handler just before this call and decides whether
            // PsychTrialActivity opens before finishing.
            if (isNext) {
                startActivity<PsychTrialActivity>()
            }
            finish()
            return
        }
        // Selected ids are sent as one comma-joined string, e.g. entries "12" and "15" give
        // "12,15".
        val ids = mClickList.joinToString(",") { it.mind_practice_id }
        postRequest(Constant.SET_USER_ACCUMULATE, hashMapOf(
            Pair("mind_practice_ids", ids),
            Pair("type", detectionType.getStr()),
            Pair("study_id", SensorsDataCache.studyId)
        ), object : RequestCallBackImp<BaseBeanModel>(*arrayOf(binding.tvComplete, binding.tvNext)) {
            override fun onHttpSuccess(data: BaseBeanModel) {
                if (isNext) {
                    startActivity<PsychTrialActivity>()
                }
                finish()
            }
        })
    }

    override fun initData() {
        getData()

    }

    private fun getData() {
        // courseData is cleared before the new list is added, so a reload replaces the items
        // rather than appending to them.
        RequestComTask.getMindPracticeList(this, hashMapOf(
            Pair("user_identity", UserManager.userIdentity),
            Pair("type", detectionType.getStr())
        )) { data: DataListModel<BubblesEntity> ->
            courseData.clear()
            courseData.addAll(data.data)
            binding.bubbles.setData(courseData) {
                // Each created view is registered under its id, and several views can share one
                // id, which is why viewMap holds a list per id.
                BubblesView(it, this@BubblesActivity).also { bv ->
                    viewList.add(bv)
                    viewMap.getOrPut(it.mind_practice_id) { ArrayList() }.add(bv)
                }
            }
            binding.llBubbles.VShow()
        }
    }

    private val courseData = ArrayList<BubblesEntity>()
    private fun getTip() {
        // The tip request is skipped when the date saved under knowTag equals today's yyyyMMdd
        // string, so the tip reappears on a later day.
        if (stampToDate(System.currentTimeMillis().toString(), "yyyyMMdd") == findPreference(knowTag, "")
        )
            return
        getRequest(Constant.GET_MP_EMPHASIS_TEST, hashMapOf(
            Pair("isnew_version", "1")
        ), object : RequestCallBackImp<DataListModel<BubblesEntity>>() {
            override fun onHttpSuccess(data: DataListModel<BubblesEntity>) {
                if (!data.data.isNullOrEmpty() && data.data?.size ?: 0 > 0) {
                    // Only the first entry drives the tip: status 1 shows it, and any other status
                    // hides it.
                    data.first.run {
                        this@BubblesActivity.binding.rlContent.text = this.content
                        if (this.status == 1) {
                            this@BubblesActivity.binding.rlContent.show()
                        } else {
                            this@BubblesActivity.binding.rlContent.VDismiss()
                        }
                    }

                }
            }
        })
    }

    private var knowTag = "BubblesActivity_iknow"
    override fun initView() {
        binding.titleBar.setTitle(wholeTitle)
        showRecord("您还没有完成${binding.titleBar.title}心理积累\n是否确定退出？")
        binding.cpView.setLevel(2)

        // The preference key is the base name followed by detectionType, so each detection type
        // keeps its own acknowledged date.
        knowTag += detectionType
        binding.tvComplete.onClickSubmit {
            isNext = false
            setAccumulate()
            // result is assigned after setAccumulate returns, which is still before onDestroy
            // reads it, because finishing happens later.
            result = SensorsDataValue.FinishResult.suc
        }
        binding.tvNext.onClickSubmit {
            isNext = true
            setAccumulate()
            result = SensorsDataValue.FinishResult.ccontinue
        }
        if (detectionType == 3) {
            getUserInfo()
        }
        knowTag += detectionType
        // remember that the tip was acknowledged today
        binding.rlContent.now {
            stampToDate(System.currentTimeMillis().toString(), "yyyyMMdd").savePreference(knowTag)
            binding.rlContent.dismiss()
        }
        binding.rlContent.bottomButton()
        //引导
        var type = GuideType.GUIDE_BUBBLES
        // When this preference check is true the guide image is shown and the tip request is not
        // made on this visit.
        if (findLongPreference(type.v.toString())) {
            GuideImage(this).showView(type)
        } else {
            getTip()
        }
        // Paired with the reading taken in onDestroy to compute costTime.
        startTime = TrackData.systemTime10()
    }

    private fun getUserInfo() {
        refreshUserInfo {
            // Relabels and rebinds the complete button by is_test: 1, 2 and 3 open
            // SelfTestActivity with type 3, 5 and 4. Any other value leaves the handler from
            // initView in place.
            when (it.is_test) {
                1 -> {
                    binding.tvComplete.text = "定期测"
                    binding.tvComplete.onClickScale {
                        startActivity<SelfTestActivity>(
                            ConstantsResources.COURSE_IDENTITY,
                            "type" to "3",
                            "tag_id" to arrayOf("1", "1", "1", "2", "2")
                        )
                        result = SensorsDataValue.FinishResult.suc
                    }
                }
                2 -> {
                    binding.tvComplete.text = "启动测"
                    binding.tvComplete.onClickScale {
                        startActivity<SelfTestActivity>(
                            "type" to "5"
                        )
                        result = SensorsDataValue.FinishResult.suc
                    }
                }
                3 -> {
                    binding.tvComplete.text = "身份测"
                    binding.tvComplete.onClickScale {
                        startActivity<SelfTestActivity>(
                            "type" to "4"
                        )
                        result = SensorsDataValue.FinishResult.suc
                    }
                }
            }
        }
    }

    val viewList = ArrayList<BubblesView>()
    val viewMap = HashMap<String, MutableList<BubblesView>>()
    override fun onArtClick(entity: BubblesEntity) {
        // Adds one when the entity is selected and subtracts one otherwise, e.g. a total of 4
        // becomes 5 on selection.
        entity.total_num += if (entity.selected) 1 else -1
        // Copies the new count and selection into every nested item with the same id, so
        // duplicates of one practice show the same state.
        courseData.forEach {
            it.mind_practice?.forEach { i ->
                if (i.mind_practice_id == entity.mind_practice_id) {
                    i.total_num = entity.total_num
                    i.selected = entity.selected
                }
            }
        }
        // Redraws every view registered for this id in getData.
        viewMap[entity.mind_practice_id]?.forEach {
            it.refreshData()
        }
        if (entity.selected) {
            mClickList.add(entity)
        } else {
            mClickList.remove(entity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        costTime =  TrackData.systemTime10() - startTime
        // Counts selected entries per tag 1 to 4. Other tag values are not counted, so clkCount
        // can be smaller than mClickList, e.g. tags 1, 1, 3, 5 give basic 2, compass 1 and
        // clkCount 3.
        mClickList.forEach{
            when(it.mp_tag_id){
                1-> { //基础
                    basicCount++
                }
                2-> { //附加
                   attachCount++
                }
                3-> { //指南针
                    compassCount++
                }
                4-> { //练好
                    lhCount++
                }
            }
        }
        clkCount = basicCount + attachCount + compassCount + lhCount
        // Reports the result, the elapsed time and the per-tag counts, all passed as strings.
        MpAccumulate.mpFinish(result,costTime.toString(),clkCount.toString(),basicCount.toString(),
            attachCount.toString(),
            compassCount.toString(),
            lhCount.toString()
        )
    }
}
