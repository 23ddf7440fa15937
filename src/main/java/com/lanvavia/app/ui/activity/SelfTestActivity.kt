/*
 * Runs a self test in one of five modes, chosen by the "type" extra (GENERAL, FOCUS, UNIT,
 * IDENTITY, START), and submits the user's answers one practice at a time. GENERAL and FOCUS load
 * a practice straight from the intent ids. The other modes first show a guide; IDENTITY and START
 * then fetch a group list and show a sample screen before any questions load. detLayout reports
 * scores back through onResultListener and pageSelected, which fill submitData, sensorsMap and
 * resultMap. setUserMpDetection sends those answers and then opens the next practice, the next
 * group or the finish screen. For UNIT, IDENTITY and START, TestProgressManager keeps the group
 * index and the submitted practice ids per type, which drive both the resume offer and the exit
 * prompt.
 */
package com.lanvavia.app.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.DetectionType
import com.lanvavia.app.constant.HelperEnum
import com.lanvavia.app.databinding.ActivitySelfTestBinding
import com.lanvavia.app.manager.TestProgressManager
import com.lanvavia.app.manager.getWholeTitle
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.model.ScoreEntity
import com.lanvavia.app.model.SubmitBean
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.u.vibrate
import com.lanvavia.app.ui.view.alert.AlertHintView
import com.lanvavia.app.ui.view.alert.AlertTestView
import com.telnotec.utils.cmhlibrary.getNotEmptyNumber
import com.telnotec.utils.cmhlibrary.getStatusBarHeight
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.library.GraceAlertBuilder
import com.telnotec.view.library.GraceAlertManager
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

//自测
class SelfTestActivity : BindBaseActivity<ActivitySelfTestBinding>() {

    /**
     * Index of the group currently shown from heartList; stored as the progress value in
     * TestProgressManager and used to pick the tagId entry for IDENTITY and START.
     */
    private var partIndex = 0

    //每页索引
    private var mIndex = 0
    /**
     * Practice ids from the "ids" extra; setPartInfo appends any group practice id not already
     * present, so the list grows without duplicates. The resume dialog also indexes it for the
     * "定期测" title.
     */
    private val ids = arrayListOf<String>()
    /**
     * Id of the practice being answered; captured at submit time and appended to the saved
     * progress list, so it must hold a numeric string then. After a progress-mode submit it is set
     * to "" until the next practice is chosen.
     */
    private var mindPracticeId = "0"

    //检测类型
    var mType = ""

    /**
     * Tag ids parallel to the loaded practices: filled from the "tag_id" extra, then replaced by
     * getMindPracticeList with one mp_tag_id per group in heartList order.
     */
    private val tagId = ArrayList<String>()

    //一组心灵实践
    private val heartList = ArrayList<BubblesEntity>()

    //一组心灵实践具体数据
    private val hearts = ArrayList<BubblesEntity>()

    //提交数据
    private val submitData: HashMap<Int, SubmitBean> = linkedMapOf()

    //标题高度
    private val titleHeight by lazy {
        // Read once, on first access inside the offset listener, so later height changes of the
        // title bar are not picked up.
        binding.titleBar.measuredHeight
    }

    /**
     * Cleared for UNIT, IDENTITY and START; initGuide then returns before touching either guide.
     */
    private var guideCanShow = true

    //标签id只针对通用测
    private var mp_tag_id = "0"

    /**
     * Emptied at the start of every sendSensors call.
     */
    private val notContain = ArrayList<Int>()

    /**
     * The offset listener moves the score bar down as the app bar collapses: topMargin =
     * statusBarHeight × |offset| / titleHeight. Example: status bar 60, title 120 and offset −60
     * give a margin of 30; a full −120 gives 60. The behavior is read in a post so it runs after
     * layout. Until then appBehavior is null, and the resets in setPartInfo and toTop do nothing.
     */
    override fun initView() {
        click()
        enableEventBus()
        //随滚动调整分数栏上边距
        val params = binding.stScore.layoutParams as RelativeLayout.LayoutParams
        binding.coordinator.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            params.topMargin = (getStatusBarHeight() * (abs(i.toFloat()) / titleHeight)).toInt()
            binding.stScore.layoutParams = params
        })
        binding.coordinator.post {
            val layoutParams = binding.coordinator.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior
            if (behavior is AppBarLayout.Behavior) {
                appBehavior = behavior
            }
        }
    }

    /**
     * Everything starts from the intent extras; no request is made before getDataByIntent reads
     * the type.
     */
    override fun initData() {
        getDataByIntent()
    }

    /**
     * Wires the child layouts. Submit on detLayout sends the answers, and any exception is only
     * logged. The guide's submit starts UNIT at its first practice, while other modes fetch the
     * group list first; the sample layout's submit then starts answering. Both finish buttons
     * release this type's saved progress before leaving.
     */
    private fun click() {
        binding.titleBar.coverBack {
            if (mType == DetectionType.GENERAL.v || mType == DetectionType.FOCUS.v)
                finish()
            else {
                val progressIndex = TestProgressManager.getProgress(mType).progress
                val progressList = TestProgressManager.getProgress(mType).progressList
                // The condition reduces to progress != 0 or a saved list exists; either means an
                // unfinished run is recorded, so the exit prompt appears instead of closing.
                if (progressIndex != 0 || (progressIndex == 0 && progressList != null)) {
                    //弹窗提示
                    showRecordView()
                } else finish()
            }
        }
        binding.detLayout.submitListener {
            try {
                setUserMpDetection()
            } catch (e: Exception) {
                Logger.e("检测数据异常" + e)
            }
        }
        binding.detGuideLayout.submitListener {
            if (mType == DetectionType.UNIT.v) {
                getMpTestList(mindPracticeId, 0)
                binding.titleBar.showHelper()
            } else {
                getMindPracticeList()
            }
        }
        binding.detSampleLayout.submitListener {
            clickDetectionStart()
        }
        binding.detFinishLayout.finishListener {
            TestProgressManager.release(mType)
            if (mType == DetectionType.UNIT.v
                || mType == DetectionType.START.v
            ) {
                startActivity(Intent(this, OceanOfLifeActivity::class.java))
            }
            finish()
        }
        binding.detFinishLayout.lookListener {
            TestProgressManager.release(mType)
            startActivity<PersonModelActivity>()
            finish()
        }
    }

    /**
     * Posted so the guide is laid over llRoot after it has been laid out.
     */
    private fun showGuide() {
        binding.llRoot.post {
            binding.guideLayout.showView(binding.llRoot)
        }
    }

    private var specialShow = false //是否显示专项指引

    /**
     * Does nothing unless initGuide found a practice type other than 1; otherwise shows the
     * special guide one second later.
     */
    private fun showSpecial() {
        if (!specialShow) return
        binding.llRoot.postDelayed({
            binding.specialLayout.showView(binding.llRoot)
        }, 1000)
    }

    /**
     * Set when the practice just loaded is the last of the run; the next submit then sends is_end
     * "1" and, in progress modes, releases the saved progress.
     */
    private var end = false

    /**
     * Only true for GENERAL, set in getDataByIntent; it decides whether sendSensors attaches a
     * score list.
     */
    private var needStat = false //是否需要统计    只有通用测开启
    /**
     * App bar behavior, used to expand the header by resetting its offset to 0.
     */
    private var appBehavior: AppBarLayout.Behavior? = null

    /**
     * Handles bus events. With no thread mode given, EventBus runs this on the posting thread. The
     * STUDY_DES key is joined with simpleName, so the sender must build the same string.
     * SCROLL_TO_HEART_POSITION fails unless data holds a HeartEntity.
     */
    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "SCROLL_TO_HEART_POSITION" -> {
                val entity = data.data as HeartEntity
                binding.detLayout.scrollToPage(entity)
            }
            "SELF_DET_TITLE_CLICK" -> {
                //详情
                binding.introLayer.showView(data, binding.detLayout.binding.nsSelf, binding.vLine0)
            }
            "STUDY_DES" + simpleName -> {
                showSpecial()
                showGuide()
            }
            "SHOW_DET_STUDY_GUIDE" -> {
                binding.detStudyGuideView.show()
            }
        }
    }

    /**
     * Requires the "type" extra (the !! throws without it). Every type except IDENTITY and START
     * also needs the "ids" and "tag_id" arrays, with at least one id. hearts is seeded with
     * entities that carry only an id, so UNIT can step through them without a group list. GENERAL
     * and FOCUS load the first practice at once. UNIT, IDENTITY and START show the guide first; if
     * TestProgressManager still holds a run, they offer to resume it or to release it and restart.
     */
    private fun getDataByIntent() {
        VDismiss(binding.relTest)
        VDismiss(binding.detFinishLayout)
        VDismiss(binding.detGuideLayout)
        VDismiss(binding.detSampleLayout)
        mType = intent.getStringExtra("type")!!
        //一级页面右侧助手
        binding.titleBar.showHelper(mType == DetectionType.GENERAL.v)
        if (mType == DetectionType.GENERAL.v) {
            intent.getStringExtra("mp_tag_id")?.let { mp_tag_id = it }
            needStat = true
        }
        if (mType != DetectionType.IDENTITY.v && mType != DetectionType.START.v) {
            ids.clear()
            tagId.clear()
            ids.addAll(intent.getStringArrayExtra("ids")!!.toList())
            tagId.addAll(intent.getStringArrayExtra("tag_id")!!.toList())
            mindPracticeId = ids[0]
            hearts.clear()
            for (i in ids) {
                hearts.add(BubblesEntity().apply {
                    mind_practice_id = i
                })
            }
        }
        //定期测、身份测、启动测不显示学习指引
        if (mType == DetectionType.UNIT.v ||
            mType == DetectionType.IDENTITY.v ||
            mType == DetectionType.START.v
        ) {
            hideSpecifyMenu(HelperEnum.STUDY)
            guideCanShow = false
        }
        if (mType == DetectionType.GENERAL.v || mType == DetectionType.FOCUS.v) {
            getMpTestList(mindPracticeId, 0)
        }
        val title: String = when (mType) {
            DetectionType.GENERAL.v -> getWholeTitle()
            DetectionType.FOCUS.v -> "重点测"
            DetectionType.UNIT.v -> {
                binding.detGuideLayout.showView(mType)
                "定期测"
            }
            DetectionType.IDENTITY.v -> {
                binding.detGuideLayout.showView(mType)
                "身份测"
            }
            DetectionType.START.v -> {
                binding.detGuideLayout.showView(mType)
                "启动测"
            }
            else -> getWholeTitle()
        }
        binding.titleBar.setTitle(title)
        binding.detLayout.setData(mType)
        if (mType == DetectionType.UNIT.v ||
            mType == DetectionType.IDENTITY.v ||
            mType == DetectionType.START.v
        ) {
            val progressIndex = TestProgressManager.getProgress(mType).progress
            val progressList = TestProgressManager.getProgress(mType).progressList
            if (progressIndex != 0 || (progressIndex == 0 && progressList != null)) {
                //弹窗提示
                AlertHintView::class.java.getDeclaredConstructor(Context::class.java).newInstance(this).let {
                    GraceAlertBuilder<AlertHintView>(this).run {
                        setView(it)
                        it.setContent("您没有完成${binding.titleBar.title}流程，\n是否继续完成？")
                        it.onPositive("继续完成") {
                            if (binding.titleBar.title == "定期测") {
                                try {
                                    // Resumes at the first practice not yet submitted: with two
                                    // ids saved, ids[2] is loaded. Any failure, such as no saved
                                    // list or an index past the end, is swallowed and nothing
                                    // loads.
                                    getMpTestList(ids[TestProgressManager.getProgress(mType).progressList!!.size], 0)
                                } catch (e: Exception) {
                                }
                            } else binding.detGuideLayout.perClick()
                        }
                        it.onNegative("重新开始") {
                            TestProgressManager.release(mType)
                        }
                        show()
                    }
                }

            }
        }
    }

    /**
     * Fetches one practice's question data; mp_tag_id is sent only when GENERAL set a value other
     * than "0". Only the first returned item is used, and an empty list throws. Its tagId comes
     * from this activity's list: by partIndex for IDENTITY and START, by the index argument
     * otherwise. The qualified this is needed because the apply receiver has its own tagId. The
     * header shows the first entity prepareData reports, or this one if none; then the guides are
     * checked and the entry guide hidden.
     */
    private fun getMpTestList(mind_practice_ids: String, index: Int) {
        val map = hashMapOf<String, String>()
        map["mind_practice_ids"] = mind_practice_ids
        map["user_mp_detection_type"] = mType
        map["user_identity"] = "${UserManager.userData.user_identity}"
        if (mp_tag_id != "0")
            map["mp_tag_id"] = mp_tag_id
        getRequest(
            Constant.GET_MP_TEST_LIST,
            map,
            object : RequestCallBackImp<DataListModel<HeartEntity>>() {
                override fun onHttpSuccess(data: DataListModel<HeartEntity>) {
                    data.data[0].apply {
                        if (mType == DetectionType.IDENTITY.v || mType == DetectionType.START.v) {
                            tagId = this@SelfTestActivity.tagId[partIndex].toInt()
                        } else {
                            VShow(binding.relTest)
                            tagId = this@SelfTestActivity.tagId[index].toInt()
                        }
                        binding.detLayout.prepareData(this) {
                            if (it.isNotEmpty()) {
                                setHeadData(it[0])
                            } else {
                                setHeadData(this)
                            }
                        }
                    }
                    initGuide(data.data[0])
                    VDismiss(binding.detGuideLayout)
                }
            }
        )
    }

    /** 获取心灵实践  入口引导 */
    private fun getMindPracticeList() {
        // GENERAL and FOCUS open the first group, while other modes open the group at the saved
        // progress index, so a resumed run returns to the group it left. tagId is rebuilt after
        // setPartInfo, one entry per group; it is read only when practices load later.
        val map = HashMap<String, String>()
        map["user_identity"] = UserManager.userIdentity
        map["user_mp_detection_type"] = mType
        RequestComTask.getMindPracticeList(this, map) { data ->
            val list = data.data
            heartList.clear()
            tagId.clear()
            heartList.addAll(list)
            if (mType == DetectionType.GENERAL.v || mType == DetectionType.FOCUS.v) {
                val p = list[0]
                setPartInfo(p, 0)
            } else {
                val p = list[TestProgressManager.getProgress(mType).progress]
                setPartInfo(p, TestProgressManager.getProgress(mType).progress)
            }
            //保存标签id
            list.forEach { b ->
                tagId.add("${b.mp_tag_id}")
            }
        }
    }

    /**
     * Sends the collected answers. Nothing is sent when submitData is empty (a toast asks for a
     * choice) or when detLayout.isAlert reports a problem. Answers go out in insertion order,
     * which the linked map keeps. is_end is "1" only when end was set after the previous submit.
     * On success, each answered practice gets a RESET_STANDARDS event, and submitData is cleared
     * before the mode decides what comes next.
     */
    fun setUserMpDetection() {
        //判断数据
        if (submitData.isEmpty()) {
            centerToast("请选择符合自己的选项")
            return
        }

        if (binding.detLayout.isAlert(submitData)) return

        // Captured before the request because mindPracticeId is overwritten once the next practice
        // loads.
        val temporary = mindPracticeId
        val list = arrayListOf<SubmitBean>().apply {
            submitData.forEach {
                add(it.value)
            }
        }
        //数据统计
        sendSensors()
        val map = HashMap<String, String>()
        val s = DataUtils.getExcludeGson().toJson(list)
        map["detection_content"] = s
        map["user_mp_detection_type"] = mType
        map["is_end"] = if (end) "1" else "2"
        if (mType == DetectionType.GENERAL.v) map["study_id"] = SensorsDataCache.studyId
        map["user_identity"] = "${UserManager.userData.user_identity}"
        map["isnew_version"] = "1"
        postRequest(Constant.SET_USER_MP_DETECTION, map, object : RequestCallBackImp<DataListModel<HeartEntity>>() {
            override fun onHttpSuccess(data: DataListModel<HeartEntity>) {
                //清除标准分
                submitData.forEach {
                    postEvent(EventData("RESET_STANDARDS", it.value.mind_practice_id))
                }
                submitData.clear()
                if (mType == DetectionType.UNIT.v || (mType == DetectionType.IDENTITY.v || mType == DetectionType.START.v)) {
                    // Progress modes advance only once detLayout has no pending data; otherwise
                    // the position is kept and only logged.
                    if (!binding.detLayout.haveWaitData()) {
                        mindPracticeId = ""
                        TestProgressManager.getProgress(mType).type = mType
                        // If no list was saved, an empty one is stored first so mIndex below reads
                        // 0; the local list is then written back with this practice appended.
                        // mIndex is the count of practices saved before this one.
                        val progressList = TestProgressManager.getProgress(mType).progressList ?: arrayListOf()
                        if (TestProgressManager.getProgress(mType).progressList == null) {
                            TestProgressManager.getProgress(mType).progressList = arrayListOf()
                        }
                        //部分索引   小索引
                        TestProgressManager.getProgress(mType).progress = partIndex
                        //总索引
                        mIndex = TestProgressManager.getProgress(mType).progressList!!.size

                        progressList.add(temporary.toInt())
                        TestProgressManager.getProgress(mType).progressList = progressList

                        // Example with 4 entries in hearts: submits with mIndex 0 and 1 load
                        // hearts[1] and hearts[2] under "下一个". mIndex 2 loads hearts[3] and
                        // switches the button to "提 交". mIndex 3 means the set is done.
                        if (mIndex < hearts.size - 2) {
                            binding.detLayout.submitText("下一个")
                            mIndex++
                            if (mIndex < hearts.size) {
                                mindPracticeId = hearts[mIndex].mind_practice_id
                                getMpTestList(mindPracticeId, mIndex)
                            }
                            binding.detLayout.scrollUp()
                            end = false
                        } else if (mIndex == hearts.size - 2) {
                            //即将提交
                            binding.detLayout.submitText("提 交")
                            mIndex++
                            if (mIndex < hearts.size) {
                                mindPracticeId = hearts[mIndex].mind_practice_id
                                getMpTestList(mindPracticeId, mIndex)
                            }
                            // For UNIT the last practice ends the run at once; IDENTITY and START
                            // end only when this is also the last group.
                            if (mType == DetectionType.UNIT.v) {
                                end = true
                            } else if (mType == DetectionType.IDENTITY.v || mType == DetectionType.START.v) {
                                if (partIndex == heartList.size - 1) {
                                    end = true
                                }
                            }
                        } else if (mType == DetectionType.UNIT.v) {
                            binding.detFinishLayout.showView(mType)
                            VDismiss(binding.relTest)
                            binding.titleBar.showHelper(false)
                            postEvent("HIDEMAINTIP")
                        } else if (partIndex < heartList.size - 1) {
                            partIndex++
                            mIndex++
                            TestProgressManager.release(mType)
                            TestProgressManager.getProgress(mType).progress = partIndex
                            //切换另一组提示
                            val bean = heartList[partIndex]
                            setPartInfo(bean, partIndex)
                        } else {
                            binding.detFinishLayout.showView(mType)
                            binding.titleBar.showHelper(false)
                            VDismiss(binding.relTest)
                        }
                    } else Logger.e("测试提交 $mIndex")
                    binding.detLayout.scrollUp()
                    // A submit sent with is_end "1" clears the saved run, so no resume prompt
                    // appears next time.
                    if (map["is_end"] == "1") TestProgressManager.release(mType)
                } else {
                    // GENERAL and FOCUS keep no saved progress; they close once detLayout has
                    // nothing pending.
                    postEvent(EventData("REFRESHWCYX4"))
                    if (!binding.detLayout.haveWaitData()) finish()
                }
                toTop()
            }
        })
    }

    /**
     * Score records keyed by page index, created on a page's first non-reset result by haveEntity
     * and kept for the activity's lifetime.
     */
    private val sensorsMap: HashMap<Int, ScoreEntity> = hashMapOf()

    //发送统计事件   *只统计通用测的数据
    private fun sendSensors() {
        // Always posts FIVE_USE_HEART_DETECT with mp_tag_id. For GENERAL, each submitData key is
        // also looked up in sensorsMap and selfFilterData, so both must share its keys. Each
        // record found is titled from the page's short name plus intro and attached; keys without
        // a record are left out.
        notContain.clear()
        val eventData = EventData("FIVE_USE_HEART_DETECT", mp_tag_id)
        if (needStat) {
            val list = arrayListOf<ScoreEntity>()
            submitData.forEach {
                val b = sensorsMap[it.key]
                if (b != null) {
                    val entity: HeartEntity =
                        binding.detLayout.selfFilterData[it.key] as HeartEntity
                    b.title = entity.mind_practice_short_name + entity.mind_practice_intro
                    list.add(b)
                }
            }
            eventData.data2 = list
        }
        postEvent(eventData)
    }

    /**
     * Last score seen by onResultListener, used only to detect a change.
     */
    private var score: String = "0"
    /**
     * Called with each new result of a page. It vibrates only when the score differs from the last
     * one, the user caused it and it is not a reset. Non-reset results update submitData and the
     * page's score record. The score bar changes only for the page on screen. Every result, reset
     * or not, goes into resultMap for pageSelected.
     */
    fun onResultListener(entity: HeartEntity, isFromUser: Boolean, pageIndex: Int) {
        if (score != entity.score) {
            //vibrator
            if (!entity.reset && isFromUser) vibrate()
            score = entity.score
        }
        Logger.e("stvContent level=" + entity.level + " score=" + entity.score + " level_name=" + entity.level_name)
        if (!entity.reset) {
            //新增数据处理
            binding.detLayout.processScore(submitData, entity)
            setScore(entity, pageIndex)
        }
        if (pageIndex == currentPage) {
            binding.stScore.setResult(entity)
        }
        resultMap[pageIndex] = entity
    }

    /**
     * Page shown by detLayout, set by pageSelected and compared in onResultListener.
     */
    private var currentPage = 0

    private fun setHeadData(entity: HeartEntity) {
        binding.stScore.setData(entity)
    }

    /**
     * Keeps a page's latest score and its highest numeric score, compared via getNotEmptyNumber.
     * Scores 3, 5, 2 leave finalScore "2" and maxScore 5, if maxScore started below 3.
     */
    private fun setScore(entity: HeartEntity, index: Int): ScoreEntity {
        val scoreEntity = haveEntity(index)
        scoreEntity.apply {
            finalScore = entity.score
            if (maxScore < entity.score.getNotEmptyNumber().toInt()) maxScore = entity.score.getNotEmptyNumber().toInt()
        }
        return scoreEntity
    }

    /**
     * Returns the page's record, creating it with the current mp_tag_id and the page's
     * mind_standard_score as threshold; selfFilterData at that index must be a HeartEntity.
     */
    private fun haveEntity(index: Int): ScoreEntity {
        val scoreEntity: ScoreEntity
        if (sensorsMap.containsKey(index)) {
            scoreEntity = sensorsMap[index]!!
        } else {
            scoreEntity = ScoreEntity().apply {
                val entity = binding.detLayout.selfFilterData[index] as HeartEntity
                mpTagId = mp_tag_id
                threshold = entity.mind_standard_score
            }
            sensorsMap[index] = scoreEntity
        }
        return scoreEntity
    }

    /**
     * Last result per page index, shown again when the user returns to that page.
     */
    private val resultMap = hashMapOf<Int, HeartEntity>()
    /**
     * Updates header and score bar when detLayout changes page; a page with no stored result shows
     * the entity's own result.
     */
    fun pageSelected(position: Int, entity: HeartEntity) {
        currentPage = position
        setHeadData(entity)
        //显示结果
        val result = if (resultMap.containsKey(position)) resultMap[position]
        else entity
        if (result != null) binding.stScore.setResult(result)
        Logger.e("页面切换$position 标题${entity.mind_practice_short_name} ${entity.mind_practice_intro}")
    }

    /** @param bean 维表数据  负责把部分数据当做心灵实践在入口部分显示当前一组数据*/
    private fun setPartInfo(bean: BubblesEntity, index: Int) {
        // Switches to a group: hearts becomes the group's practices (empty if it has none),
        // partIndex is set, the sample screen takes over and the app bar expands. The button reads
        // "下一步" until a submit changes it.
        binding.detLayout.submitText("下一步")
        VDismiss(binding.relTest)
        partIndex = index
        hearts.clear()
        bean.mind_practice?.let {
            it.forEach { i ->
                hearts.add(i)
                if (!ids.contains(i.mind_practice_id)) ids.add(i.mind_practice_id)
            }
        }
        binding.detSampleLayout.showView(index, bean, hearts)
        appBehavior?.setTopAndBottomOffset(0)
    }

    //首次显示通用指引和专项指引
    private fun initGuide(entity: HeartEntity) {
        // Shows the general guide and, for practice types other than 1, the special guide. Each
        // shows only when findLongPreference returns true for its key, and saveLongPreference runs
        // on that key first. The general key combines identity and tag id, and the special key
        // combines identity and practice type, so each combination is tracked apart.
        if (!guideCanShow) {
            Logger.e("启动测定期测不弹出提示")
            return
        }
        binding.guideLayout.selectLayout("STUDY_GUIDE_GENERAL", entity.mp_tag_id)
        val generalKey = "STUDY_GUIDE_GENERAL${UserManager.userIdentity}${entity.mp_tag_id}"
        if (findLongPreference(generalKey)) {
            saveLongPreference(generalKey)
            showGuide()
        }
        specialShow = entity.mind_practice_type != 1
        val specialKey = "STUDY_GUIDE_SPECIAL${UserManager.userIdentity}${entity.mind_practice_type}"
        if (specialShow) {
            binding.specialLayout.selectLayout("STUDY_GUIDE_SPECIAL", entity.mind_practice_type)
            if (findLongPreference(specialKey)) {
                saveLongPreference(specialKey)
                showSpecial()
            }
        }
    }

    /**
     * Posts REFRESHTASK after destruction, whichever way the activity was left.
     */
    override fun onDestroy() {
        super.onDestroy()
        postEvent(EventData("REFRESHTASK"))
    }

    //退出确认弹窗
    private var mBubblesView: GraceAlertBuilder<AlertTestView>? = null
    /**
     * Builds the exit prompt once and reuses it; later calls show it again only when it is not
     * already showing. The handlers set here run no code of their own.
     */
    private fun showRecordView() {
        mBubblesView?.let {
            if (!(it.view.isShow())) mBubblesView?.show()
            return
        }

        mBubblesView = GraceAlertBuilder<AlertTestView>(this).run {
            val view = AlertTestView::class.java.getDeclaredConstructor(Context::class.java)
                .newInstance(this@SelfTestActivity)
            setView(view)
            view.title = "您还没有完成${binding.titleBar.title}，\n是否确定退出？"

            view.alertType = mType

            view.onPositive(GraceAlertManager.textOk) {
            }
            view.onNegative(GraceAlertManager.textNo) {
            }
            this.show()
        }
    }

    //悬浮栏复位吸顶
    private fun toTop() {
        // Skipped while finishing. Resets the score bar's margin in a post and expands the app
        // bar, undoing the collapse from the previous page.
        if (isFinishing) return
        binding.stScore.post {
            val layoutParams = binding.stScore.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = 0
            binding.stScore.layoutParams = layoutParams
        }
        appBehavior?.setTopAndBottomOffset(0)
    }

    /**
     * Loads the entry of hearts at the count of saved practices, so a resumed group continues
     * where it stopped: two saved gives hearts[2]. An index past hearts throws. The saved progress
     * value is passed as the index argument.
     */
    private fun clickDetectionStart() {
        VShow(binding.relTest)
        binding.titleBar.showHelper()
        val index = TestProgressManager.getProgress(mType).progress
        val index2 = if (TestProgressManager.getProgress(mType).progressList != null)
            TestProgressManager.getProgress(mType).progressList!!.size
        else 0
        getMpTestList(hearts[index2].mind_practice_id, index)
        mindPracticeId = hearts[index2].mind_practice_id
    }

    /**
     * Same rule as the title bar's back button: GENERAL and FOCUS close at once, and other modes
     * ask first while a run is saved.
     */
    override fun handleBackPressed() {
        if (mType == DetectionType.GENERAL.v ||
            mType == DetectionType.FOCUS.v
        ) {
            finish()
        } else {
            val progressIndex = TestProgressManager.getProgress(mType).progress
            val progressList = TestProgressManager.getProgress(mType).progressList
            if (progressIndex != 0 || (progressIndex == 0 && progressList != null)) {
                //弹窗提示
                showRecordView()
            } else finish()
        }
    }
}
