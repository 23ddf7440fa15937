/*
 * Shows an assistant overlay on top of the current BaseActivity: it attaches itself to the
 * activity's content view over a blurred copy of the screen and offers a category menu. Menu
 * clicks branch into three flows: story or song playback fetched with getHelpList and driven by
 * setMp3Data with a countdown timer, dictionary cards fetched with getHelpTypeList and shown by
 * setCardData, or launching another activity and closing. On MainActivity it also loads unfinished
 * tasks into an expandable list. Callers chain show, setTip, addMenu and setOnClose, since each
 * returns the same instance. removeSelf is the single teardown path: it detaches the view,
 * releases audio and notifies the close listener.
 */
package com.lanvavia.app.ui.view.helper.commonHelper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.adapter.CardAdapter
import com.lanvavia.app.adapter.CategoryAdapter
import com.lanvavia.app.adapter.UnFinishAdapter
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.constant.HelperEnum
import com.lanvavia.app.databinding.LayoutCommonHelperBinding
import com.lanvavia.app.manager.DetectionManage
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.DetectionEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.MenuBean
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.XJPrompt
import com.lanvavia.app.u.BlurHelper
import com.lanvavia.app.u.TimerBuilder
import com.lanvavia.app.u.TimerImp
import com.lanvavia.app.u.TimerState
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.u.viewToBitmap
import com.lanvavia.app.ui.activity.HelperActivity
import com.lanvavia.app.ui.activity.HelperCardActivity
import com.lanvavia.app.ui.activity.SelfCheckActivity
import com.lanvavia.app.ui.activity.SelfCheckSelectActivity
import com.lanvavia.app.ui.activity.SelfTestActivity
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.expandable.ExpandableLayout
import com.lanvavia.app.ui.view.expandable.OnExpandListener
import com.lanvavia.app.ui.view.guide.GuideImage
import com.lanvavia.app.ui.view.helper.MusicManager
import com.telnotec.utils.cmhlibrary.hideKeyboard
import com.telnotec.utils.cmhlibrary.isChinese
import com.telnotec.utils.cmhlibrary.simple.afterTextChanged
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.utils.vhlibrary.imageSelector
import java.io.Serializable
import org.jetbrains.anko.startActivity

class CommonHelper @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) :
    BindBaseView<LayoutCommonHelperBinding>(context, attributeSet, defInt) {
    /**
     * The cast throws ClassCastException unless the view is created with a BaseActivity context,
     * because network requests and the root view both come from it.
     */
    private val mActivity: BaseActivity = context as BaseActivity
    /**
     * Set by show and cleared by removeSelf; dismiss reads it so that it never removes a view that
     * was not added.
     */
    var isShow = false
    private var mClose: OnCloseListener? = null
    private var mOnShow: OnShowListener? = null
    private val cardList = arrayListOf<BubblesEntity>()
    private lateinit var mCardAdapter: CardAdapter
    private lateinit var categoryAdapter: CategoryAdapter
    private var mMenuList = arrayListOf<MenuBean>()
    private var helperMp3 = false
    private var timerBuilder: TimerBuilder? = null
    /**
     * Lazy, so the activity's content view is looked up on first use; show adds the overlay into
     * it and removeSelf removes it from it.
     */
    private val rootView: ViewGroup by lazy {
        mActivity.contentView
    }

    /**
     * Stays true until setCardData runs once; getHelpTypeList uses it to decide between building
     * the card adapter and only updating it.
     */
    private var isFirst = true

    /**
     * Maps the calling activity's simple class name to a guide type, and GuideImage then displays
     * it. Any unlisted name falls to GUIDE_XIAOJUE; for example, show passes "XIAO_JUE", which
     * takes the else branch.
     */
    private fun showGuide(activityName: String) {
        val guideType = when (activityName) {
            "MentalHintActivity" -> GuideType.GUIDE_MENTAL_HINT //复盘环节
            "PersonModelActivity" -> GuideType.GUIDE_PERSON_MODEL//一生模型
            "BubblesActivity" -> GuideType.GUIDE_BUBBLES
            "MainActivity" -> GuideType.GUIDE_MAIN//首页
            "PsychTrialActivity" -> GuideType.GUIDE_PSYCHTRIAL//心灵检测
            "MyRestActivity" -> GuideType.GUIDE_MYREST
            "UserCenterActivity" -> GuideType.GUIDE_PERSON_CENTER //个人中心
            "StudyManageActivity" -> {//学习中心
                val mainTitle = DetectionManage.getMainTitle()
                // The study centre uses GUIDE_STUDY_MANAGER unless the main title equals one of
                // the two listed strings; in that case DetectionManage picks the guide from
                // studyManageTitle.
                if (
                    mainTitle != getString(R.string.str_daily_life) &&
                    mainTitle != getString(R.string.str_service_people)
                ) {
                    GuideType.GUIDE_STUDY_MANAGER
                } else {
                    DetectionManage.getGuideImgType(DetectionManage.studyManageTitle)
                }
            }
            else -> GuideType.GUIDE_XIAOJUE
        }
        GuideImage(context).showView(guideType)
    }

    /**
     * Requests the detection list and keeps two subsets: entries with type 3, 4 or 5, and entries
     * with a non-zero detection_id. For example, two type-4 entries with detection_id 0 plus one
     * type-1 entry with detection_id 7 give a badge of "3".
     */
    private fun getTaskList() {
        mActivity.getRequest(
            Constant.USER_DETECTION_LIST,
            hashMapOf("is_new" to "1", "new_version" to "1"),
            object : RequestCallBackImp<DataListModel<DetectionEntity>>() {
                override fun onHttpSuccess(data: DataListModel<DetectionEntity>) {
                    val end3Data = data.data.filter {
                        it.user_mp_detection_type in 3..5
                    }
                    val support = data.data.filter {
                        it.detection_id != 0
                    }
                    // When both subsets are empty, the task header is not shown and the list stays
                    // empty.
                    if (end3Data.isNotEmpty() || support.isNotEmpty()) {
                        binding.linTask.alphaShow()
                        binding.tvUnread.text = "${end3Data.size + support.size}"
                        // detectionList is appended to and never cleared; getTaskList runs only
                        // once, from init, so the list is not filled twice.
                        detectionList.addAll(end3Data)
                        detectionList.addAll(support)
                        binding.crvTask.builder.setData(detectionList)
                    }
                }
            })
    }

    private var detectionList = arrayListOf<DetectionEntity>()
    private fun initTaskList() {
        // The click index is used directly on detectionList, which is also the list passed to
        // setData, so positions line up.
        val taskAdapter = UnFinishAdapter(context)
        binding.crvTask.buildVerticalLayout(taskAdapter)
        taskAdapter.setOnItemClick { view, i ->
            val detectionEntity = detectionList[i]
            val type = detectionEntity.user_mp_detection_type
            Logger.e("点击测试 $type")
            // Only type 3 passes the course identity and the fixed tag_id array; types 4 and 5
            // pass only the type, and other values launch nothing here.
            when (type) {
                3 -> {
                    context.startActivity<SelfTestActivity>(
                        ConstantsResources.COURSE_IDENTITY,
                        "type" to "3",
                        "tag_id" to arrayOf("1", "1", "1", "2", "2")
                    )
                }
                4 -> {
                    context.startActivity<SelfTestActivity>("type" to "4")
                }
                5 -> {
                    context.startActivity<SelfTestActivity>("type" to "5")
                }
            }

            // This check is separate from the type switch, so one entry can start both activities;
            // every click then closes the helper.
            if (detectionEntity.detection_id != 0) {
                context.startActivity<SelfCheckActivity>(
                    "INTENT_ENTITY" to detectionEntity
                )
            }
            removeSelf()
        }
    }

    private fun getRootViewAccessor(): ViewGroup {
        return this.rootView
    }

    /**
     * Order in init: show the helper icon, blur the background, wire the click handlers, then
     * start the icon's frame animation if its background is one.
     */
    init {
        binding.ivHelper.VShow()
        blur()
        click()
        (binding.ivHelper.background as? AnimationDrawable)?.start()

        //首页才需要未完成任务列表
        if (context.javaClass.simpleName == "MainActivity") {
            initTaskList()
            getTaskList()
        }

        categoryAdapter = CategoryAdapter(this)
        binding.rvCategory.buildVerticalLayout(categoryAdapter)
        // Each branch returns a tracking key. An empty key skips xjFinish; LEXICON, for example,
        // returns mpDict, so its completion is reported.
        categoryAdapter.setOnItemClick { self, position ->
            val menu = mMenuList[position]
            val name = context.javaClass.simpleName
            val key = when (menu.type) {
                HelperEnum.STORY -> {
                    //故事
                    getHelpList("1")
                    ""
                }
                HelperEnum.MUSIC -> {
                    //音乐
                    getHelpList("2")
                    ""
                }
                HelperEnum.LEXICON -> {
                    //词典
                    getHelpTypeList()
                    SensorsDataValue.help.mpDict
                }
                HelperEnum.CHECK -> {
                    //自检
                    getContext().startActivity<SelfCheckSelectActivity>()
                    removeSelf()
                    ""
                }
                HelperEnum.FEATURE -> {
                    //功能简介
                    showGuide(name)
                    ""
                }
                // Replaces the current menu with a story entry and a music entry, sets a matching
                // tip and hides the task list so the second-level menu takes its place.
                HelperEnum.ATTEND -> {
                    //陪伴
                    val list = arrayListOf<MenuBean>()
                    list.add(MenuBean(HelperEnum.STORY, "生命海洋的故事", "故事"))
                    list.add(MenuBean(HelperEnum.MUSIC, "给我唱首歌吧", "音乐"))
                    addMenu(list).setTip("小觉可以给您讲故事或者唱首歌，您想听啥？")
                    binding.linTask.VDismiss()
                    SensorsDataValue.help.accompany
                }
                HelperEnum.STUDY -> {
                    //学习点击
                    postEvent(EventData("STUDY_DES$name"))
                    removeSelf()
                    ""
                }
                HelperEnum.DOUBT -> {
                    //疑虑点击
                    getContext().startActivity<HelperActivity>()
                    removeSelf()
                    SensorsDataValue.help.question
                }
                else -> ""
            }
            if (key.isNotEmpty()) {
                XJPrompt.xjFinish(SensorsDataValue.PromptType.help, key)
            }
        }
    }

    /**
     * Marks the overlay shown, sizes it for fold screens, adds it to the root view and reports the
     * visit. The one-time guide appears when findLongPreference("XIAO_JUE_SHOW") is true, and the
     * same key is then saved.
     */
    fun show(): CommonHelper {
        isShow = true
        FoldScreenInfo.detectionWidth(binding.rlRoot)
        // ViewGroup.addView throws IllegalStateException when this view already has a parent, so
        // show must not run twice without a removeSelf in between.
        getRootViewAccessor().addView(this)
        mOnShow?.onShow()
        Logger.e("访问小觉")
        XJPrompt.visit(SensorsDataValue.PromptType.help)
        if (findLongPreference("XIAO_JUE_SHOW")) {
            showGuide("XIAO_JUE")
            saveLongPreference("XIAO_JUE_SHOW")
        }
        return this
    }


    private fun click() {
        //        点击空白处隐藏
        binding.rlHelperRoot.onClickPro {
            removeSelf()
        }

        // Returns from the player to the menu container, stops audio and the timer, and re-enables
        // the tap-outside close that setMp3Data switched off.
        binding.ivClose.onClickPro {

            if (!helperMp3) {
                binding.relContainer.alphaShow()
                binding.relMp3.alphaDismiss()
                MusicManager.releaseComment()
                timerBuilder?.stop()
                binding.rlHelperRoot.isClickable = true
            } else {
                removeSelf()
            }

        }
        //暂停开始
        binding.ivPlay.onClickPro {
            val mediaPlayer = MusicManager.comment
            if (mediaPlayer != null) {
                // The icon is chosen from isPlaying before the toggle below runs, so it reflects
                // the state being left.
                binding.ivPlay.imageSelector(
                    R.drawable.icon_play,
                    R.drawable.icon_pause
                ) { mediaPlayer.isPlaying }
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                } else {
                    mediaPlayer.start()
                }
                // A finished timer is restarted from zero progress; otherwise process is called on
                // the running one.
                timerBuilder?.also {
                    if (it.runState == TimerState.STOP) {
                        binding.proMp3.progress = 0
                        it.restart()
                    } else {
                        it.process()
                    }
                }

            }
        }


        // Both arrows send the same request; the only thing that changes the result is currentId,
        // the help_id of the track last loaded.
        binding.ivLeft.onClickPro {
            releaseMp3()
            getHelpList("2")
        }
        binding.ivRight.onClickPro {
            releaseMp3()
            getHelpList("2")
        }
        // Expanding hides the unread badge, and the collapse listener below shows it again.
        binding.linTask.onClickPro {
            if (binding.rlExpandable.isCollapsed) {
                binding.rlExpandable.expand()
                binding.tvUnread.VDismiss()
            } else {
                binding.rlExpandable.collapse()
            }
        }

        binding.rlExpandable.setOnExpandListener(object : OnExpandListener {
            override fun onExpanded(view: ExpandableLayout) {
            }

            override fun onCollapsed(view: ExpandableLayout) {
                binding.tvUnread.alphaShow()
            }
        })

    }


    /**
     * Order matters: the view leaves the hierarchy, audio and timer are released, then the
     * listener is told. onDetachedFromWindow also calls releaseMp3, so releasing runs twice here.
     */
    private fun removeSelf() {
        getRootViewAccessor().removeView(this)
        releaseMp3()
        mClose?.onClose()
        isShow = false
    }

    /**
     * Public entry point that is guarded by isShow; the internal click handlers call removeSelf
     * directly without that check.
     */
    fun dismiss() {
        if (isShow) {
            Logger.e("隐藏小助手")
            removeSelf()
        } else {
            Logger.e("小助手未显示,不隐藏")
        }
    }

    private fun blur() {
        // Captures the left-hand view given by FoldScreenInfo as a bitmap and has BlurHelper blur
        // it with the arguments 10 and 10 into ivBlur.
        var bitmap = viewToBitmap(FoldScreenInfo.getLeftView(getActivity2()))
        BlurHelper.blur(binding.ivBlur, bitmap, 10, 10)
        binding.ivBlur.alphaShow()
    }


    //设置提示，头部的文字
    fun setTip(text: String): CommonHelper {
        binding.tvTip.text = text
        binding.tvTip.alphaShow()
        return this
    }

    private var mLargeBitmap: Bitmap? = null

    //设置二级菜单
    fun addMenu(menu: List<MenuBean>): CommonHelper {
        mMenuList.clear()
        mMenuList.addAll(menu)
        categoryAdapter.setUpdate(mMenuList)
        binding.rvCategory.alphaShow()
        return this
    }

    /**
     * help_id of the last loaded track, starting at 0; it is sent with every getHelpList request.
     */
    private var currentId = 0
    /**
     * Type "1" is a story and "2" a song; only songs show the previous and next arrows. Only the
     * first returned item is played.
     */
    private fun getHelpList(type: String) {
        binding.proMp3.progress = 0
        //help_type 1 故事  2 歌曲
        if (type == "2") {
            binding.ivLeft.VShow()
            binding.ivRight.VShow()
        } else {
            binding.ivLeft.VDismiss()
            binding.ivRight.VDismiss()
        }
        mActivity.getRequest(
            Constant.GETHELPLIST, hashMapOf(
                "help_type" to type, "help_id" to "$currentId"
            ), object : RequestCallBackImp<DataListModel<MenuBean>>() {
                override fun onHttpSuccess(data: DataListModel<MenuBean>) {
                    // An empty list leaves the player as it is.
                    data.data.firstOrNull()?.let { setMp3Data(it) }
                }
            })
    }

    //词典查询
    private fun getHelpTypeList(keywords: String = "") {
        mActivity.getRequest(
            Constant.GETHELPTYPELIST,
            hashMapOf(
                "keywords" to keywords,
                "CACHE_DATA" to ""
            ),
            object : RequestCallBackImp<DataListModel<BubblesEntity>>() {
                override fun onHttpSuccess(data: DataListModel<BubblesEntity>) {
                    if (data.data.isEmpty()) {
                        centerToast("没有匹配的搜索结果")
                    } else {
                        cardList.clear()
                        cardList.addAll(data.data)
                        binding.rcfCoverFlow.scrollToPosition(0)
                        if (isFirst) {
                            setCardData()
                        } else {
                            mCardAdapter.update(cardList)
                        }

                    }
                }
            })
    }

    /**
     * Runs once: it switches from the menu container to the card view, builds the cover-flow
     * adapter and attaches the search listeners, so they are never registered twice.
     */
    private fun setCardData() {
        binding.relCard.alphaShow()
        binding.relContainer.alphaDismiss()
        isFirst = false
        mCardAdapter = CardAdapter(this)
        mCardAdapter.setOnItemClick { view, pos ->
            val intent = Intent(mActivity, HelperCardActivity::class.java)
            // Strings are put as strings and everything else is cast to Serializable. cardList is
            // an ArrayList and pos is a boxed Int, so both casts hold.
            arrayOf<Pair<String, Any>>(
                "list" to cardList,
                "position" to pos
            ).forEach {
                val second = it.second
                intent.putExtra(it.first, if (second is String) second.toString() else second as Serializable)
            }
            mActivity.startActivity(intent)
        }
        binding.rcfCoverFlow.adapter = mCardAdapter
        binding.rcfCoverFlow.setIntervalRatio(0.15f)
        binding.rcfCoverFlow.setGreyItem(true)
        binding.rcfCoverFlow.setSpeedRatio(0.2f)
        mCardAdapter.update(cardList)

        // Tapping the large card returns to the card list and drops its image. The scroll to top
        // is posted so that it runs after the layout change.
        binding.ivLargeCard.onClickPro {
            binding.relLargeCard.VDismiss()
            binding.relCard.VShow()
            binding.ivLargeCard.background = null
            mLargeBitmap = null
            binding.nsvContainer.post {
                binding.nsvContainer.fullScroll(View.FOCUS_UP)
            }
        }

        // Every edit triggers a query, including clearing the field, which sends empty keywords.
        binding.etXinLi.afterTextChanged {
            getHelpTypeList(it)
        }

        // On the search action, empty text does nothing, and any character that fails isChinese
        // shows a toast and stops. For example, "心a" stops at 'a'. Every branch returns true, so
        // every editor action is consumed.
        binding.etXinLi.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.text.isNullOrEmpty()) {
                    //如果输入为空则返回
                    return@setOnEditorActionListener true
                } else {
                    //判断是否是汉字
                    v.text.toString().toCharArray().forEach {
                        if (!it.toString().isChinese()) {
                            centerToast("只能使用汉字搜索")
                            return@setOnEditorActionListener true
                        }
                    }
                }
                hideKeyboard()
                getHelpTypeList(v.text.toString())
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener true
            }
        }
    }


    private fun setMp3Data(todayList: MenuBean) {
        // Tapping outside stays disabled while a track is loaded; the close button turns it back
        // on.
        binding.rlHelperRoot.isClickable = false
        if (binding.relMp3.alpha == 0f) {
            binding.relMp3.alphaShow()
            binding.relContainer.alphaDismiss()
        }
        // Saved so that the arrows' next request carries this track's help_id.
        currentId = todayList.help_id
        binding.vLyrics.text = todayList.help_content.replace("\r", "")
        binding.tvTitle.text = todayList.help_title
        // The completion callback resets the play icon and the progress bar.
        MusicManager.playComment(todayList.help_url) {
            binding.ivPlay.setImageResource(R.drawable.icon_play)
            binding.proMp3.progress = 0
        }
        MusicManager.comment?.also {
            it.setOnPreparedListener { mediaPlayer ->
                val duration = mediaPlayer.duration / 1000
                binding.proMp3.max = duration
                timerBuilder = TimerBuilder(
                    duration,
                    listener = object : TimerImp() {
                        override fun onRunning(count: Int) {

                            binding.proMp3.progress = duration - count
                            binding.tvTimeLength.text = formatmmss(count)
                            Logger.e("timerBuilder $count")
                        }

                        override fun onState(count: Int, state: TimerState) {
                            super.onState(count, state)
                            Logger.e("测试地址 $state")
                        }
                    }).start()
            }
        }

        // Shows the pause icon straight away, because playComment has just started playback.
        binding.ivPlay.setImageResource(R.drawable.icon_pause)
    }

    fun releaseMp3() {
        MusicManager.releaseComment()
        timerBuilder?.stop()
    }

    /**
     * Releases audio whenever the view leaves the window, including removal by something other
     * than removeSelf.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseMp3()
    }

    fun setOnClose(listener: OnCloseListener): CommonHelper {
        mClose = listener
        return this
    }

    interface OnCloseListener {
        fun onClose()
    }

    interface OnShowListener {
        fun onShow()
    }

    private fun formatmmss(miss: Int): String {
        val minutes: Int
        val seconds: Int
        // Whole hours are dropped by % 3600, so 3725 seconds becomes 125, which is formatted as
        // "02:05".
        minutes = miss % 3600 / 60
        seconds = miss % 60
        return (if (minutes > 9) "$minutes" else "0$minutes") + ":" + if (seconds > 9) "$seconds" else "0$seconds"
    }
}
