/*
 * Hosts a bubble list of mind-practice items loaded by getMindPracticeList, opens SelfTestActivity
 * for a tapped bubble, and tallies self-test results received over EventBus until the screen is
 * destroyed. initView wires the two exit buttons, which set result before finishing, starts the
 * timer and shows guides; initData then loads the list. onEventMainThread shares the counters and
 * scoreList with onDestroy, which derives the total count and elapsed time, turns scoreList into
 * scoreMap through processScore, and reports everything to MpDetect.mpFinish.
 */
package com.lanvavia.app.ui.activity

import com.orhanobut.logger.Logger
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.DetectionType
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.constant.PreferenceKey
import com.lanvavia.app.databinding.ActivityPsychBinding
import com.lanvavia.app.first
import com.lanvavia.app.listener.ArtClickListener
import com.lanvavia.app.manager.wholeTitle
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.ScoreEntity
import com.lanvavia.app.model.SensorsDetEvent
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.task.sensors.SensorsDataProperty
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.MpDetect
import com.lanvavia.app.task.sensors.sensorsdata.TrackData
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.view.PsychView
import com.lanvavia.app.ui.view.guide.GuideImage
import com.telnotec.utils.vhlibrary.VShow
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class PsychTrialActivity : BindBaseActivity<ActivityPsychBinding>(), ArtClickListener {

    /**
     * 开始练习时间
     */

    private var startTime = 0L

    /**
     * 结束类型
     */
    private var result = SensorsDataValue.FinishResult.quit

    private var mIsShow = true

    /**
     * Cleared and refilled in each load callback, so it mirrors the latest response.
     */
    val mList = mutableListOf<BubblesEntity>()

    private val mClickList = ArrayList<BubblesEntity>()

    /**
     * 点击的气泡对应的练习id与检测等级
     */
    var currentPsych: Pair<String, Int>? = null

    override fun initView() {
        binding.titleBar.setTitle(wholeTitle)
        showHint()
        binding.cpView.setLevel(3)
        // Only this button marks the run as successful; leaving any other way keeps quit unless
        // tvMode set watchModel.
        binding.tvComplete.onClickScale {
            result = SensorsDataValue.FinishResult.suc
            finish()
        }

        binding.tvMode.onClickScale {
            result = SensorsDataValue.FinishResult.watchModel

            // The shared first timestamp blocks a second launch within 500 ms, for example a tap
            // 300 ms after the last launch opens nothing, yet the screen still finishes.
            if (System.currentTimeMillis() - first > 500) {
                first = System.currentTimeMillis()
                startActivity<PersonModelActivity>()
            }
            finish()
        }
        val key = GuideType.GUIDE_PSYCHTRIAL
        if (findLongPreference(key.v.toString())) {
            GuideImage(this).showView(key)
            mIsShow = false
        }
        enableEventBus()

        //开始整体计时
        startTime = TrackData.systemTime10()

        //新手引导
        binding.guideLayout.apply {
            selectLayout(PreferenceKey.STUDY_GUIDE_LONG)
        }
        // The key carries the user identity, so each identity is checked and saved under its own
        // key, and the save happens before showGuide.
        val guideKey = PreferenceKey.STUDY_GUIDE_LONG + UserManager.getUserData().user_identity
        if (findLongPreference(guideKey)) {
            saveLongPreference(guideKey)
            showGuide()
        }

    }

    override fun initData() {
        getData()
    }

    /**
     * The callback swaps mList and rebuilds the bubble view, and each PsychView gets currentPsych
     * as it stands at that moment, so a bubble picked before a refresh reaches the rebuilt views.
     */
    private fun getData() {
        RequestComTask.getMindPracticeList(
            this, hashMapOf("user_identity" to UserManager.getUserIdentity())
        ) { data ->
            val detailList = data.data
            mList.clear()
            mList.addAll(detailList)
            binding.psych.setData(detailList) {
                PsychView(it, this@PsychTrialActivity,currentPsych)
            }
            VShow(binding.llPsych)
        }
    }


    override fun onArtClick(entity: BubblesEntity) {
        currentPsych = (entity.mind_practice_id to entity.detection_level)
        // contains goes through equals on BubblesEntity, so a repeat tap on an equal entity is not
        // stored twice.
        if (!mClickList.contains(entity)) {
            mClickList.add(entity)
        }

        val mp_tag_id = entity.mp_tag_id.toString()
        startActivity<SelfTestActivity>(
            "ids" to arrayOf(entity.mind_practice_id),
            "type" to DetectionType.GENERAL.v,
            "tag_id" to arrayOf(mp_tag_id),
            "mp_tag_id" to mp_tag_id
        )

    }

    /**
     * 基本测试的次数
     */
    private var basicCount = 0

    /**
     * 测附加题的次数
     */
    private var attachCount = 0

    /**
     * 测罗盘题的次数
     */
    private var compassCount = 0

    /**
     * 测轮回的次数
     */
    private var lhCount = 0

    /**
     * 总次数
     */
    private var clkCount = 0

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "REFRESHWCYX4" -> {
                getData()
            }
            "FIVE_USE_HEART_DETECT" -> {

                /*
                1:基本测试
                2:附加题
                3:罗盘检测
                4:轮回*/
                when (data.data.toString().toInt()) {
                    // The payload is parsed with toInt, and a number outside 1 to 4 changes no
                    // counter.
                    1 -> {
                        basicCount++
                    }
                    2 -> {
                        attachCount++
                    }
                    3 -> {
                        compassCount++
                    }
                    4 -> {
                        lhCount++
                    }
                }

                //分数
                val data2 = data.data2
                // Only an ArrayList payload is kept, and its elements are appended, so scores from
                // several tests build up until onDestroy.
                if (data2 is ArrayList<*>) {
                    scoreList.addAll(data2 as ArrayList<ScoreEntity>)
                }
                Logger.e("神策统计 自主测 $scoreList")
            }
            "STUDY_DES$simpleName" -> showGuide()
        }
    }

    private val scoreList = arrayListOf<ScoreEntity>()

    private var costTime = 0L

    val scoreMap = hashMapOf<String, String>()
    override fun onDestroy() {
        super.onDestroy()

        //最后计算时间
        costTime = TrackData.systemTime10() - startTime
        // Example: basicCount 2, attachCount 1, compassCount 0 and lhCount 1 give clkCount 4,
        // while costTime is the difference of two systemTime10 readings.
        clkCount = basicCount + attachCount + compassCount + lhCount
        //组装分数
        processScore()

        // Counts and time go out as strings along with scoreMap and result, which stays quit if
        // neither exit button was used.
        MpDetect.mpFinish(
            result,
            costTime.toString(),
            clkCount.toString(),
            basicCount.toString(),
            attachCount.toString(),
            compassCount.toString(),
            lhCount.toString(),
            scoreMap
        )



    }


    private fun processScore() {
        // Clearing first and presetting the four score keys to empty strings keeps those keys in
        // the report even when no score arrived.
        scoreMap.clear()
        scoreMap[SensorsDataProperty.BasicScore.v] = ""
        scoreMap[SensorsDataProperty.AttachScore.v] = ""
        scoreMap[SensorsDataProperty.CompassScore.v] = ""
        scoreMap[SensorsDataProperty.LunhuiScore.v] = ""


        val sensorList = arrayListOf<SensorsDetEvent>()
        // Each mpTagId group becomes one JSON entry keyed by that tag; for example, three scores
        // tagged A, A and B yield keys A and B holding arrays of two events and one event.
        scoreList.groupBy { it.mpTagId }.forEach { (tagId, list) ->
            sensorList.clear()
            list.forEach {
                val event = SensorsDetEvent().apply {
                    title = it.title.replace("\n", "")
                    // value joins threshold, maxScore and finalScore with commas, for example
                    // 60,100,85, and newlines are stripped from the title.
                    value = "${it.threshold},${it.maxScore},${it.finalScore}"
                }
                sensorList.add(event)
            }

            val toJson = DataUtils.toJson(sensorList)
            Logger.e("神策统计 toJson $toJson")

            scoreMap[tagId] = toJson
        }


    }

    private fun showGuide() {
        // Posting to llRoot defers the guide until the view's message queue runs it, after the
        // current setup call has returned.
        binding.llRoot.post {
            binding.guideLayout.showView(binding.llRoot)
        }
    }

}
