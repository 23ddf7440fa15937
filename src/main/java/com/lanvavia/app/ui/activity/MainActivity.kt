/*
 * Runs the app's main screen. It registers a time-tick receiver and a connectivity receiver, sets
 * up tap handlers on its views and, in online mode, starts refresh, push and analytics setup. On
 * resume outside offline mode it fetches a list of detection entries and picks one to show in the
 * rlHint bubble. Tapping the bubble saves today's date under a per-type key, which hides that type
 * until the next day. EventBus events refresh the date, the bubble and the skin level and show
 * online or offline alerts. Both receivers are unregistered in onDestroy.
 */
package com.lanvavia.app.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.KeyEvent
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.databinding.ActivityMainBinding
import com.lanvavia.app.extend.BaseActivityEX
import com.lanvavia.app.extend.ExtractCode
import com.lanvavia.app.manager.DetectionManage
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.DetectionEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.offline.OfflineManager
import com.lanvavia.app.offline.OfflineViewManager
import com.lanvavia.app.receiver.DataChangeReceiver
import com.lanvavia.app.receiver.NetChangedReceiver
import com.lanvavia.app.task.RefreshTask
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.MainTrack
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.view.alert.AlertOffline
import com.lanvavia.app.ui.view.guide.GuideImage
import com.lanvavia.app.ui.view.guide.GuideListener
import com.lanvavia.app.ui.view.helper.MusicManager
import com.lanvavia.app.ui.view.wcyx.PackageView
import com.telnotec.utils.cmhlibrary.findPreference
import com.telnotec.utils.cmhlibrary.savePreference
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VIsDismiss
import com.telnotec.utils.vhlibrary.VIsShow
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.library.GraceAlertBuilder
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity

/**
 * 主页面[MainActivity]
 */

class MainActivity : BindBaseActivity<ActivityMainBinding>() {


    /**
     * Time of the last back press that showed the exit toast; onKeyDown finishes the activity only
     * if the next press comes within 2000 ms of it.
     */
    private var exitTime: Long = 0

    private var isFirstSetup = false//是否为第一次进入首页 用来判断是否让用户设置身份

    private var redPoint = false

    override fun initView() {

        // ACTION_TIME_TICK is broadcast once a minute; this receiver is unregistered in onDestroy.
        mDataChangeReceiver = DataChangeReceiver()//注册广播
        registerReceiver(mDataChangeReceiver, IntentFilter(Intent.ACTION_TIME_TICK))

        // While true, the next showNotice call shows the identity-setting prompt instead of the
        // fetched entry.
        isFirstSetup = findLongPreference("FIRST_SETUP")//首次进入

        clickListener()

    }


    override fun initData() {

        // Applies the skin index before anything else so that backgrounds, shadows and the bubble
        // match the current identity.
        setBoatLevel()

        // Unregistered in onDestroy through unRegisterNetReceiver.
        registerNetReceiver()
        helperAndLeadVideo()//帮助和引导视频
        // Needed so that onEventMainThread receives EventData posts.
        enableEventBus()

        // Offline runs skip refresh, push and analytics setup entirely.
        if (UserManager.isOnlineMode()) {

            RefreshTask.registered(this)//刷新任务
            ExtractCode.registerPushService(this)//注册推送
            SensorsDataClient.refreshSDKEnableStatus()//刷新神笔开关

            // Defaults to 0 when the launching intent has no AUTO_LOGIN extra.
            val action = intent.getIntExtra("AUTO_LOGIN", 0)

            MainTrack.intoPageTrack(action)
        }

        // Runs in both modes.
        OfflineViewManager.offlineDetectionMain(this)
    }


    private fun clickListener() {

        //课表
        binding.ivCalendar.onClickScale {

            // If the flag is not saved yet, MyRestActivity opens with from=main; otherwise
            // RestIntroActivity opens.
            if (!findLongPreference("FIRST_ENTER_WORK_REST")) {//第一次进入(保存标识)
                startActivity<MyRestActivity>("from" to "main")
            } else {
                startActivity<RestIntroActivity>()
            }
            MainTrack.pageClick(SensorsDataValue.ClkItem.schedule)
        }


        //小觉
        binding.ivHelper.onClickPro {

            helper(binding.ivHelper)
            MainTrack.pageClick(SensorsDataValue.ClkItem.xiaojue)
        }


        //个人中心
        binding.ivUser.onClickScale {
            startActivity<UserCenterActivity>()
            MainTrack.pageClick(SensorsDataValue.ClkItem.profile)
        }

        //个性化设置
        binding.ivModel.onClickScale {
            startActivity<PersonModelActivity>()
            MainTrack.pageClick(SensorsDataValue.ClkItem.personModel)
        }

        // Empty handlers make the shadow views consume taps so they don't reach the views
        // underneath.
        binding.vShadowBottom.onClick { }
        binding.vShadowTop.onClick { }

        //日期选择
        binding.llDate2.pivotX = 0f
        // With the pivot at the top-left corner, the 1.1x scale below grows right and down from
        // that corner.
        binding.llDate2.pivotY = 0f
        binding.llDate2.onClickPro {

            // In offline mode a tap on the date does nothing at all, not even hide the red point.
            if (UserManager.isOfflineMode()) {
                Logger.e("离线模式 禁止点击")
                return@onClickPro
            }

            binding.vRed.VDismiss()
            // When the date view is hidden, it is raised first and the date button is raised above
            // it, so the view draws over its siblings and the button stays on top.
            if (binding.viewDate.VIsDismiss()) {
                binding.viewDate.bringToFront()
                binding.llDate2.bringToFront()
            }

            binding.llDate2.animate().scaleX(1.1F).scaleY(1.1F)
            // The toggle callback restores the button's scale, and if the date view is now shown
            // it raises the bubble above it.
            binding.viewDate.toggle(binding.svMain) {
                binding.llDate2.animate().scaleX(1.0F).scaleY(1.0F)
                if (binding.viewDate.VIsShow()) {
                    binding.rlHint.bringToFront()
                }
            }

            redPoint = false

            MainTrack.pageClick(SensorsDataValue.ClkItem.date)

        }

        //知道了
        binding.rlHint.later {
            // Records today's date under saveTimeKey, which is the key that checkShowTime set most
            // recently.
            saveNoticeClickTime()
        }

    }


    /**
     * 保存弹窗点击的时间
     */
    private fun saveNoticeClickTime() {
        // Same eight-digit day format that checkShowTime compares against, so a saved value hides
        // the type only for the rest of that calendar day.
        val time = stampToDate(System.currentTimeMillis().toString(), "yyyyMMdd")
        savePreference(time, saveTimeKey)
        Logger.e("保存点击时间 key=$saveTimeKey time=$time ")
    }

    private var firstPrompt = true//第一次进入时，前置条件未完成前，禁止弹框

    /**
     * firstPrompt is set to false after the first pass, so the bubble is fetched only from the
     * second resume on; the first bubble can still come from REFRESHTASK or showMainDialog.
     */
    override fun onResume() {
        super.onResume()

        refreshDate()

        // The cache is cleared on every resume, before the mode check.
        OfflineManager.clearCache()

        Logger.e("当前模式 ${UserManager.isOfflineMode()}")

        // In offline mode this returns before analytics, the bubble fetch, the red-point event and
        // the releases below.
        if (UserManager.isOfflineMode()) {
            Logger.e("准备进入离线模式")
            return
        }

        MainTrack.visit()

        getTimeInterval { }

        if (!firstPrompt) {
            getIndexBounced()
        }

        firstPrompt = false

        postEvent("WCYX_RED_POINT")

        DetectionManage.release()

        PackageView.clear()

    }


    private fun refreshDate() {
        binding.tvWeek.text = DataUtils.getWeekOfDateTimeZone(System.currentTimeMillis())
        // For year Y, month M and day D the string "Y年M月D" splits into "Y年M" and "D"; tvDay gets D
        // and tvYear gets "Y年M月".
        val date = stampToDate(System.currentTimeMillis().toString(), "yyyy年MM月dd")
        val split = date.split("月")
        binding.tvDay.text = split[1]
        binding.tvYear.text = split[0] + "月"
    }


    /**
     * 小蛙弹窗
     */
    private fun getIndexBounced() {
        requestDetection { list ->
            if (list.isEmpty()) {
                // An empty list hides both the helper's red point and the bubble.
                VDismiss(binding.ivHelperPoint, binding.rlHint)
                return@requestDetection
            }

            binding.ivHelper.bringToFront()
            // A NOTICE_MSG entry wins over all others and skips the per-day check in
            // checkShowTime.
            val first = list.firstOrNull { it.user_mp_detection_type == ConstantsResources.NOTICE_MSG }
            // The red point depends only on whether any entry is DET_DQC, DET_SFC or DET_QDC, and
            // it is set before the bubble choice, so it updates even when no bubble is shown.
            val isShowMainPoint = list.any { it.user_mp_detection_type == ConstantsResources.DET_DQC || it.user_mp_detection_type == ConstantsResources.DET_SFC || it.user_mp_detection_type == ConstantsResources.DET_QDC }
            binding.ivHelperPoint.VShow { isShowMainPoint }

            if (first != null) {
                showNotice(first)
                return@requestDetection
            }

            //按优先级顺序查找当天可显示的弹窗
            val types = ConstantsResources.SORT_NOTICE
            // The outer loop follows SORT_NOTICE priority and the inner loop follows list order;
            // the first entry that passes checkShowTime is shown.
            types.forEach { t ->
                list.forEach { e ->
                    if (t == e.user_mp_detection_type) {
                        if (checkShowTime(e)) {
                            showNotice(e)
                            return@requestDetection
                        }
                    }
                }
            }

            // Fallback pass: any entry with a nonzero detection_id, in list order. An entry with
            // id 0 whose type is not in SORT_NOTICE is never shown.
            list.forEach { entity ->
                if (entity.detection_id != 0) {
                    if (checkShowTime(entity)) {
                        showNotice(entity)
                        return@requestDetection
                    }
                }

            }
        }
    }

    /** key */
    private var saveTimeKey = ""
    /**
     * The prefix plus the detection type makes a per-type key; for example, type 4 gives
     * "MainActivity_iknow_4".
     */
    private val TIME_TAG = "MainActivity_iknow_"

    /**
     * 根据key判断当前的弹窗是否显示
     */
    private fun checkShowTime(entity: DetectionEntity): Boolean {
        //当天已经点了知道了 不再显示
        saveTimeKey = TIME_TAG + entity.user_mp_detection_type
        // A type that was never tapped reads as "", which never equals a date, so that type is
        // shown.
        val time = findPreference(saveTimeKey, "")
        val currentTime = stampToDate(System.currentTimeMillis().toString(), "yyyyMMdd")
        val flag = currentTime != time
        Logger.e("是否显示弹窗 $flag $saveTimeKey")
        return flag
    }

    /**
     * -1 means no bubble type has been shown yet. Once it is set, an entry of a different type
     * hides the bubble instead of replacing it.
     */
    private var currentType: Int = -1

    //显示首页气泡提示
    private fun showNotice(entity: DetectionEntity) {

        // The identity prompt takes the first call with one bottom button that only dismisses it;
        // saving FIRST_SETUP keeps it from showing again on later launches.
        if (isFirstSetup) {
            binding.rlHint.text = getString(R.string.str_identity_setting)
            binding.rlHint.show()
            binding.rlHint.bottomButton()
            binding.rlHint.now {
                binding.rlHint.dismiss()
            }
            isFirstSetup = false
            saveLongPreference("FIRST_SETUP")
            return
        }

        val type = entity.user_mp_detection_type

        //首先判断是否需要展示 再判断当前类型是否和上传的类型一致
        if (currentType != -1 && currentType != type) {
            binding.rlHint.VDismiss()
            return
        }

        binding.rlHint.text = entity.indexContent
        binding.rlHint.show()
        // Resets the button layout that a previous bottomButton call may have left.
        binding.rlHint.restoreButton()
        currentType = type
        var isOneButton = false

        // Types in ONE_BUTTON get a single bottom button, and the bubble is dismissed after its
        // tap action runs.
        ConstantsResources.ONE_BUTTON.forEach { t ->
            if (t == type) {
                binding.rlHint.bottomButton()
                isOneButton = true
            }
        }
        binding.rlHint.now {

            // A tap records today's date, so this type is not shown again until the next day.
            saveNoticeClickTime()

            //气泡点击
            if (entity.detection_id != 0) {//普通类型
                // Entries with a nonzero detection_id open SelfCheckActivity with the entity and
                // skip the type switch below.
                binding.rlHint.dismiss()
                startActivity<SelfCheckActivity>("INTENT_ENTITY" to entity)
                return@now
            }

            // Only types 3 to 6 are routed; any other type just saves the tap time.
            when (type) {
                //未选择身份提示
                3 -> {
                    startActivity<SelfTestActivity>(ConstantsResources.COURSE_IDENTITY, "type" to "3",
                            "tag_id" to arrayOf("1", "1", "1", "2", "2"))
                }
                4 -> {
                    startActivity<SelfTestActivity>("type" to "4")
                }
                5 -> {
                    startActivity<SelfTestActivity>("type" to "5")
                }
                6 -> {
                    //消息通知弹窗
                    setMessageRead(entity.new_msg_id)
                }
            }

            // One-button bubbles close after the tap; two-button bubbles stay visible.
            if (isOneButton)
                binding.rlHint.dismiss()
        }

    }

    /**
     * 消息提示标记为已读
     */
    private fun setMessageRead(id: Int) {
        val map = hashMapOf<String, String>()
        // An id of 0 or less leaves new_msg_id out, so the request is sent with an empty map.
        if (id > 0)
            map["new_msg_id"] = id.toString()

        // The empty callback ignores the response.
        getRequest(Constant.SET_INDEX_MESSAGE_READ, map, object : RequestCallBackImp<DataListModel<UserEntity>>() {})
    }

    //拉取主页气泡提示
    private fun requestDetection(action: ((ArrayList<DetectionEntity>) -> Unit)) {
        val map = hashMapOf<String, String>()
        map["is_new"] = "1"

        getRequest(Constant.USER_DETECTION_LIST, map, object : RequestCallBackImp<DataListModel<DetectionEntity>>() {
            override fun onHttpSuccess(data: DataListModel<DetectionEntity>) {
                // If data.data is null the action is not called, and the bubble and red point stay
                // as they were.
                data.data?.let(action::invoke)
            }
        })

    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {

            "REFRESHUSERINFO" -> {//刷新用户信息
                refreshUserInfo { _ ->
                }
            }


            "DATA_CHANGE" -> {//时间变化
                refreshDate()
            }


            "HIDEMAINTIP" -> {
                binding.rlHint.VDismiss()
            }

            "REFRESHTASK" -> {//刷新气泡
                getIndexBounced()
            }


            "TIMER_UPDATE" -> {//显示航海时间更新
                // Shows the red point on the date button; tapping the date hides it again.
                binding.vRed.VShow()
                redPoint = true
            }

            "PLAYER_SOUND" -> {//听回复 声音提示
                // Builds an android.resource URI that points to the raw water_drop sound in this
                // app's package.
                val uri = Uri.parse("android.resource://" + AppContext.packageName + "/" + R.raw.water_drop)
                MusicManager.playCommentUri(uri)
            }

            "IDENTITY_CHANGE" -> {//身份变化
                // Reapplies the skin for the new identity, then refreshes the offline course type.
                setBoatLevel()
                OfflineManager.getCourseType()
            }

            "NET_CHANGE" -> {//网络状态切换
                // The first NET_CHANGE after start only clears isFirstNet; only later changes show
                // alerts.
                if (!isFirstNet) {

                    val data = BaseActivityEX.checkIsOnLineMode()

                    // If an alert is showing and the state is unchanged, the event is ignored;
                    // otherwise the old alert is dismissed first, so this field tracks at most one
                    // alert at a time.
                    if (offlineAlert != null && offlineAlert?.view?.isShow == true) {
                        if (lastNetState == data) {
                            Logger.e("弹窗已显示且网络状态未变,忽略本次通知")
                            return
                        }
                        Logger.e("弹窗已显示 隐藏 $offlineAlert")
                        offlineAlert?.dismiss()
                    }

                    lastNetState = data
                    Logger.e("弹窗-接收到网络状态监听")

                    // Online shows the online alert. Offline shows an alert whose callback
                    // rebuilds the offline main view and hides the bubble, and the helper dialog
                    // is closed.
                    if (data) {
                        offlineAlert = BaseActivityEX.showOnlineAlert(this)
                        Logger.e("准备进入在线模式 显示弹窗 $offlineAlert")

                    } else {
                        offlineAlert = BaseActivityEX.showOfflineAlert(this) {
                            OfflineViewManager.offlineDetectionMain(this@MainActivity)
                            binding.rlHint.VDismiss()
                        }
                        commonHelper?.dismiss()

                        Logger.e("准备进入离线模式 显示弹窗 $offlineAlert")
                    }
                }
                isFirstNet = false
            }

            "SET_CLOSED_STUDY" -> {

                //学习状态变化
                binding.rlHint.dismiss()
            }


        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 按下的如果是BACK,同时没有重复
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // For a first press at time t, a second press at t+1500 finishes the activity, while a
            // press at t+2500 shows the toast again and resets exitTime.
            if (System.currentTimeMillis() - exitTime > 2000) {
                exitTime = System.currentTimeMillis()
                centerToast("再按一次退出")
            } else {
                finish()
            }
            // Returning true consumes the back key, so the default finish in super does not run.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private var mDataChangeReceiver: DataChangeReceiver? = null
    private var netChangedReceiver: NetChangedReceiver? = null

    /**
     * 帮助和引导视频
     */
    private fun helperAndLeadVideo() {
        val guideType = GuideType.GUIDE_MAIN
        // When the flag is set, the guide is shown and updateDowntime waits for it to close;
        // otherwise updateDowntime runs at once.
        if (findLongPreference(guideType.v.toString())) {//未查看

            GuideImage(this)
                    .showView(guideType)
                    .setListener(object : GuideListener {

                        override fun onClose() {
                            RequestComTask.updateDowntime(this@MainActivity)
                        }
                    })
        } else {
            RequestComTask.updateDowntime(this@MainActivity)
        }

    }


    override fun onPause() {
        super.onPause()
        // Only the identity prompt is hidden on pause, and it is recognised by its text; other
        // bubbles stay visible.
        if (binding.rlHint.VIsShow() && binding.rlHint.text == resources.getString(R.string.str_identity_setting)) {
            binding.rlHint.VDismiss()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mDataChangeReceiver?.let { unregisterReceiver(it) }
        unRegisterNetReceiver()
    }


    /**
     * Fetches the bubble directly, without the firstPrompt check used in onResume.
     */
    fun showMainDialog() {
        getIndexBounced()
        Logger.e("测试弹窗")
    }

    private var isFirstNet = true//for控制第一次进入首页弹窗
    /**
     * Stays null until the first handled change after startup; then it holds the last online state
     * that produced an alert.
     */
    private var lastNetState: Boolean? = null
    private var offlineAlert: GraceAlertBuilder<AlertOffline>? = null

    /**
     * 注册网络监听
     */
    private fun registerNetReceiver() {
        netChangedReceiver = NetChangedReceiver()
        val filter = IntentFilter()
        // This is the action string of ConnectivityManager.CONNECTIVITY_ACTION.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(netChangedReceiver, filter)
    }

    /**
     * 取消网络监听
     */
    private fun unRegisterNetReceiver() {
        netChangedReceiver?.let { unregisterReceiver(it) }
    }


    private fun setBoatLevel() {
        // The index is used to look up entries in the MAIN_BG, MAIN_SHADOW_* and MAIN_PATH arrays,
        // so it must be within bounds for each of them.
        val index = SkinManager.userIndex()

        binding.navigationView.setBoatLevel(index)

        binding.ivBg.setBackgroundResource(ConstantsResources.MAIN_BG[index])
        binding.vShadowTop.setBackgroundResource(ConstantsResources.MAIN_SHADOW_TOP[index])
        binding.vShadowBottom.setBackgroundResource(ConstantsResources.MAIN_SHADOW_BOTTOM[index])

        binding.ivPath.setBackgroundResource(ConstantsResources.MAIN_PATH[index])

        binding.rlHint.setZhiShi(index)

        Logger.e("当前身份 $index")
    }
}
