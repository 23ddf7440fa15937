/*
 * Serves as the abstract base for the app's screens: onCreate sets the layout, status bar,
 * fold-screen support and navigation-bar adjustment, then runs the subclass hooks initView and
 * initData, sometimes after a delay. Every back press goes through the dispatcher to
 * handleBackPressed, which closes the screen or shows an exit dialog depending on backType.
 * showHint and showRecord choose that dialog. Network calls go through request, which prefixes
 * relative URLs and handles offline mode and lost connections. The helper methods built on it
 * (user info, version check, exit-cache save, fetch and clear) report results through callbacks.
 * getResources reapplies density adaptation to a 360 width on the main thread.
 */
package com.lanvavia.app.base

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NotificationManagerCompat
import com.jaeger.library.StatusBarUtil
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.applicationInstance
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.constant.HelperEnum
import com.lanvavia.app.extend.BaseActivityEX
import com.lanvavia.app.extend.ExtractCode
import com.lanvavia.app.manager.DetectionManage
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.TimeIntervalEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.model.WCYXCacheEntity
import com.lanvavia.app.task.RefreshTask
import com.lanvavia.app.task.RequestCallBack
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.EventBusUtils
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.postStickyEvent
import com.lanvavia.app.u.helper.ActivityHelper
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.u.helper.isGiveFoldable
import com.lanvavia.app.u.system.NavigationBarDetector
import com.lanvavia.app.ui.activity.LoginActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.view.alert.AlertBubblesView
import com.lanvavia.app.ui.view.alert.AlertHintView
import com.lanvavia.app.ui.view.alert.AlertPushNotice
import com.lanvavia.app.ui.view.alert.AlertVersionNotic
import com.lanvavia.app.ui.view.alert.GLoadingView
import com.lanvavia.app.ui.view.commview.fold.FoldLayout
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.commview.fold.FoldState
import com.lanvavia.app.ui.view.commview.fold.FoldableAbility
import com.lanvavia.app.ui.view.helper.MusicManager
import com.lanvavia.app.ui.view.helper.commonHelper.CommonHelper
import com.telnotec.utils.cmhlibrary.checkNetworkConnected
import com.telnotec.utils.cmhlibrary.findPreference
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.cmhlibrary.savePreference
import com.telnotec.view.library.GraceAlertBuilder
import com.telnotec.view.library.GraceAlertManager
import java.io.Serializable
import me.jessyan.autosize.AutoSizeCompat
import org.jetbrains.anko.startActivity

/**
 * Kotlin版本 Activity基类
 */
abstract class BaseActivity : SuperActivity() {
    /**
     * The three values backType can hold; handleBackPressed maps HINT to the text dialog, RECORD
     * to the bubbles dialog, and any other value to finish.
     */
    val BACK_TYPE_CLOSE = 0
    val BACK_TYPE_HINT = 1
    val BACK_TYPE_RECORD = 2
    var alertTitle: String = "确定退出？"
    var bubblesTitle: String = "您还没有完成心理积累\n是否确定退出？"
    var backType: Int = BACK_TYPE_CLOSE
    /**
     * When true, handleBackPressed returns at once. The dispatcher callback is always enabled, so
     * back presses are then swallowed.
     */
    var disableSystemBack: Boolean = false
    /**
     * Built on first use only, which is inside the isGiveFoldable branch of onCreate and in
     * registerFoldable.
     */
    private val foldableAbility by lazy { FoldableAbility(this) }
    var foldLayout: FoldLayout? = null
    /**
     * Controls both the 200 ms delay and whether initView and initData are posted through
     * foldLayout or run directly.
     */
    var folderDelay: Boolean = true
    /**
     * Menu entries handed to ExtractCode.helper; hideSpecifyMenu fills it.
     */
    private val hideMenu = arrayListOf<HelperEnum>()
    /** 上次提示网络异常的时间 */
    var toastTime: Long = 0
    protected var loadingIsShow = false
    private var mHintView: GraceAlertBuilder<AlertHintView>? = null
    private var mBubblesView: GraceAlertBuilder<AlertBubblesView>? = null
    /**
     * Read each time a fold state arrives, so a listener set after onCreate still receives later
     * states.
     */
    private var foldableListener: ((FoldState) -> Unit)? = null
    var commonHelper: CommonHelper? = null

    /**
     * The getter ignores the backing field, so assigning isLogin has no effect on what it returns;
     * it is true only while the stored user_id is non-empty.
     */
    var isLogin: Boolean = false
        get() = UserManager.userData.user_id.isNotEmpty()

    /**
     * One loading dialog per activity, built through the Context constructor and reused by
     * showLoading and dismissLoading.
     */
    private val mLoading by lazy {
        val builder = GraceAlertBuilder<GLoadingView>(this)
        val view = GLoadingView::class.java.getDeclaredConstructor(Context::class.java).newInstance(this)
        builder.view = view
        builder
    }



    /**
     * Stays null for classes listed in EXCLUDE_NAVIGATION; onDestroy tolerates that through the
     * safe call.
     */
    private var navigationBarDetector: NavigationBarDetector? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the saved state is handed over before the superclass
        // restores anything.
        BaseActivityEX.savedInstance(this, savedInstanceState)
        // SplashActivity skips fold-device detection and does not get a fold layout.
        val isTarget = this is SplashActivity
        if(!isTarget){
            FoldScreenInfo.foldDeviceDetection()
        }
        super.onCreate(savedInstanceState)
        // 显示布局，layoutId != 0时显示相应布局
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        StatusBarUtil.setTransparentForImageView(this, null)
        var delay: Long = 0
        // For SplashActivity foldLayout stays null, so setting ability does nothing and the check
        // below runs initView and initData synchronously.
        if (isGiveFoldable()){
            foldableAbility.create()
            registerFoldable()
            if(!isTarget){
                foldLayout =  foldableAbility.createFoldLayout()
            }
            foldLayout?.ability = foldableAbility
            // Example: on a foldable with folderDelay true, initView and initData run 200 ms
            // later, after onCreate has returned; with it false they run at once.
            delay = if(folderDelay) 200 else  0 // 如需操作折叠屏 需延迟操作
        }
        // Without a fold layout (non-foldable device or splash) the hooks run immediately, inside
        // onCreate.
        if (folderDelay && foldLayout != null) {
            foldLayout?.postDelayed({
                initView()
                initData()
            }, delay)
        } else {
            initView()
            initData()
        }
        Logger.e("当前页面 ${javaClass.simpleName}")
        // Adds this screen to the application's arrListActivity, which tokenValidationFails walks;
        // onDestroy removes it again.
        applicationInstance.addActivity(this)
        if(!ConstantsResources.EXCLUDE_NAVIGATION.contains(javaClass.simpleName)){
            navigationBarDetector = ActivityHelper.moveRootView(this)
        }
        // Tied to this activity's lifecycle and always enabled, so the default finish-on-back
        // never runs while it is registered.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressed()
                }
            }
        )
    }
    /** 注册折叠屏 布局状态监听 */
    private fun registerFoldable() {
        foldableAbility.observeFoldable {   foldableListener?.invoke(it) }
        Logger.e("注册折叠状态监听 ${javaClass.simpleName}")
    }

    fun setFoldableListener(action: (FoldState) -> Unit) {
        foldableListener = action
    }

    /**
     * onBackPressed goes through the dispatcher, so a UI back button follows the same backType
     * rules as the system key.
     */
    override fun back(view: View) {
        onBackPressed()
    }
    /**
     * The new CommonHelper replaces the old reference; onDestroy calls releaseMp3 on whichever one
     * is current.
     */
    fun helper(view: View) {
        // 防止重复弹出
        if(commonHelper?.isShow == true) return
        commonHelper =   ExtractCode.helper(hideMenu, activity)
    }

    /**
     * Replaces the list rather than adding to it, so calling with no arguments clears all hidden
     * entries.
     */
    fun hideSpecifyMenu(vararg param: HelperEnum){
        hideMenu.clear()
        param.forEach {
            hideMenu.add(it)
        }
    }

    override fun onStop() {
        // The global helperViewShow flag is reset only when the screen is really closing, not on a
        // simple stop.
        if(isFinishing){
            Constant.helperViewShow = false
        }
        super.onStop()
    }

    /** 录制提示框 */
    private fun showRecordView() {
        val mBubblesView2 = mBubblesView
        if (mBubblesView2 != null) {
            if(!mBubblesView2.view.isShow()){
                mBubblesView?.show()
            }
        } else {
            val builder = GraceAlertBuilder<AlertBubblesView>(this)
            val view = AlertBubblesView::class.java.getDeclaredConstructor(Context::class.java).newInstance(this)
            builder.view = view
            view.title = bubblesTitle
            // 这里 退出时需要保存的数据
            val pageRecord = hashMapOf<String, String>()
            // On confirm this page type goes to saveWcyxCache, and finish runs right after the
            // request is posted, not in its callback.
            pageRecord["wcyx_cache_pagetype"] = "3"
            view.onPositive(GraceAlertManager.textOk) {
                saveWcyxCache(pageRecord)
                finish()
            }
            mBubblesView = builder.show()
        }
    }

    /**
     * 解决重复显示问题
     */
    var mHintViewIsShow = false
    /**
     * 文本退出提示框
     */
    private fun showHintView() {
        val hintView = mHintView
        if (hintView != null) {
            if(!mHintViewIsShow){
                mHintViewIsShow = true
                hintView.show()
            }
        } else {
            val builder = GraceAlertBuilder<AlertHintView>(this)
            val view = AlertHintView::class.java.getDeclaredConstructor(Context::class.java).newInstance(this)
            builder.view = view
            view.content = alertTitle
            // Confirming clears the server-side cache and closes the screen without waiting for
            // the request to return.
            view.onPositive(GraceAlertManager.textOk) {
                clearWcyxCache()
                finish()
            }
            view.onNegative(GraceAlertManager.textNo) {
                mHintViewIsShow = false
            }
            mHintView = builder.show()
            mHintViewIsShow = true
        }
    }

    /**
     * Registration is opt-in, but onDestroy unregisters every instance.
     */
    fun enableEventBus() {
        EventBusUtils.registerEventBus(this)
    }

    /**
     * super.onDestroy runs first, then the bus, the activity list, the detector and the helper's
     * audio are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregisterEventBus(this)
        applicationInstance.removeActivity(this)
        navigationBarDetector?.destroy()
        commonHelper?.releaseMp3()
    }

    /**
     * @param text 提示文本
     * @param outside 是否支持点击外侧关闭
     * 摁钮加载
     */
    fun showLoading(text: String = "加载中", outside: Boolean = false): GraceAlertBuilder<GLoadingView> {
        if (loadingIsShow) {
            Logger.e("loading 已显示")
            return mLoading
        }
        mLoading.show().view.loadText = text
        mLoading.show().view.outside = outside
        (mLoading.view.parent as ViewGroup).bringToFront()
        loadingIsShow = true
        return mLoading
    }

    /**
     * 隐藏loading
     */
    fun dismissLoading() {
        // Hides the dialog only if this class marked it shown, but always resets the flag.
        if (loadingIsShow) {
            mLoading.dismiss()
        }
        loadingIsShow = false
    }

    fun setOutside(){
        mLoading.view.outside = false
    }

    /**
     * Example: "user/info" becomes STUDENT_BASE_URL + "user/info", while any URL containing "http"
     * is used as is. In offline mode the method returns and the callback is never called.
     */
    override fun request(url: String, param: Map<String, String>, callBack: RequestCallBack<*>?) {
        // 拼接URL
        val generate = if(!url.contains("http")) Constant.STUDENT_BASE_URL + url else url
        if(UserManager.isOfflineMode){
            Logger.e("离线模式 不请求数据 $generate")
            return
        }

        // The 2 s recheck does not block the request: super.request below still runs at once. Only
        // a connection still missing at the recheck triggers cacheDetection and the toast.
        if (!checkNetworkConnected()) { // 2秒后 再次判断是否有网络
            globalDelayPerform(2000) {
                if (!checkNetworkConnected()) {
                    OkHttpRequestUtils.cacheDetection(generate, OkHttpRequestUtils.getBaseViewType(callBack), param,callBack)
                    // Example: with toastTime 0 the first failure shows the toast; another failure
                    // within 7000 ms of it is silent.
                    if(System.currentTimeMillis() - toastTime > NET_ERR_OUTTIME_SHORT) {
                        toastTime = System.currentTimeMillis()
                        "网络异常，请检查网络设置".centerToast()
                    }
                    Logger.e("网络异常跳出请求")
                }
            }
        }
        super.request(generate, param, callBack)
    }


    /*** Activity Transition */
    /** Anim  */
    inline fun <reified T : Any> startActivityForAnimation(vararg params: Pair<String, Any?>) {
        val intent = Intent(this, T::class.java)
        for (pair in params) {
            val serializable: Serializable = if (pair.second is String) pair.second.toString() else pair.second as Serializable
            intent.putExtra(pair.first, serializable)
        }
        startActivity(intent)
    }
    /** Anim  */
    inline fun <reified T : Any> startActivityForAnimation2(vararg params: Pair<String, Any?>) {
        // Same extras rules as above, but passes a scene-transition options bundle built from this
        // activity.
        val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
        val intent = Intent(this, T::class.java)
        for (pair in params) {
            val serializable: Serializable = if (pair.second is String) pair.second.toString() else pair.second as Serializable
            intent.putExtra(pair.first, serializable)
        }
        startActivity(intent,bundle)
    }


    /**
     * Does not show anything: it stores the text and sets backType, so the hint dialog appears on
     * the next back press.
     */
    fun showHint(title: String = alertTitle) {
        this.alertTitle = title
        this.backType = BACK_TYPE_HINT
    }

    /**
     * Like showHint, but arms the bubbles dialog, whose confirm saves the exit cache before
     * finishing.
     */
    fun showRecord(title: String = bubblesTitle) {
        this.bubblesTitle = title
        this.backType = BACK_TYPE_RECORD
    }

    /**
     * Open so subclasses can replace the back behaviour; disableSystemBack is checked before
     * backType.
     */
    protected open fun handleBackPressed() {
        if (disableSystemBack) return
        when (backType) {
            BACK_TYPE_HINT -> showHintView()
            BACK_TYPE_RECORD -> showRecordView()
            else -> finish()
        }
    }

    /**
     * Enter fades over 700 ms, return over 10 ms.
     */
    protected fun setupWindowAnimations() {
        val fade = Fade()
        fade.duration = 700
        window.enterTransition = fade
        val fade1 = Fade()
        fade1.duration = 10
        window.returnTransition = fade1

    }

    /**
     * 清空后台所有activity,并返回登录界面
     */
    fun tokenValidationFails() {
        UserManager.logout()
        RefreshTask.unRegistered()
        MusicManager.releaseComment()
        Logger.e("token过期退出登录")
        if(this is LoginActivity){
            Logger.e("当前在登录页,不转跳")
            return
        }
        startActivity<LoginActivity>()
        val application = applicationInstance
        for (i in application.arrListActivity) {
            if (i !is LoginActivity) {
                i.finish()
                Logger.e("关闭的页面 ${i.javaClass.simpleName}")
            } else {
                Logger.e("不关闭的页面 ")
            }
        }
        application.arrListActivity.clear()
    }

    /** 获取通知栏权限 */
    fun checkPush(action: (Boolean) -> Unit) {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        val isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled()
        /* 用户没有授权的提示框  不是第一次 不提醒 */
        if (firstCheck() && !isNotificationEnabled) {
            val builder = GraceAlertBuilder<AlertPushNotice>(this)
            val view = AlertPushNotice::class.java.getDeclaredConstructor(Context::class.java).newInstance(this)
            builder.view = view
            view.title = "请开启作息提醒权限。"
            view.content = "养成良好的学习习惯！"
            view.onPositive(GraceAlertManager.textOk) {
                toSettingPage() // 去设置
                action(true)
            }
            view.onNegative(GraceAlertManager.textNo) {
                action(false) // 不请求
                // Only the negative button stores false; after a positive answer the prompt can
                // appear again on a later call if notifications are still off.
                savePreference(false, "notification_key", "notification_key") // 保存不再提醒
            }
            builder.show()
        } else {
            action(false)
            Logger.e("不再提醒通知 或者已授权 $isNotificationEnabled")
        }
    }

    /**
     * Defaults to true when nothing is stored, so the first check can prompt.
     */
    private fun firstCheck(): Boolean = findPreference("notification_key",true, "notification_key")

    /**  刷新用户信息  */
    fun refreshUserInfo(action: (UserEntity) -> Unit) {
        getRequest(Constant.GET_USER_INFO, hashMapOf(), object : RequestCallBackImp<DataListModel<UserEntity>>() {
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                if (data.data.isNotEmpty()) {
                    val first = data.data.first()
                    UserManager.save(first)
                    action.invoke(first)
                }
            }
        })
    }

    /**  修改用户信息  */
    fun editUserInfo(map: HashMap<String, String>,btView: View) {
        postRequest(Constant.EDIT_USER_INFO, map, object : RequestCallBackImp<DataListModel<UserEntity>>(btView) {
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                refreshUserInfo { }
            }
        })
    }

    /**  获取版本是否需要更新  */
    fun getVersionIsUpdate(action: () -> Unit) {
        getRequest(Constant.GET_VERSION_IS_UPDATE, hashMapOf(), object : RequestCallBackImp<DataListModel<UserEntity>>() {
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                if(data.first.status != 1){
                    action.invoke()
                }else{
                    val builder = GraceAlertBuilder<AlertVersionNotic>(this@BaseActivity)
                    val view = AlertVersionNotic::class.java.getDeclaredConstructor(Context::class.java)
                        .newInstance(this@BaseActivity)
                    builder.view = view
                    view.noticeType = view.VERSION_LOW
                    builder.show()
                }
            }

            override fun onHttpError(err: Exception?) {
                action.invoke() // 请求失败时同样回调
            }
        })
    }


    /**
     * @Description 储存退出时数据
     * @param action 业务请求完成后回调
     */
    fun saveWcyxCache(hashMap: HashMap<String, String>,action: (() -> Unit)? = null) {
        hashMap.apply {
            this["wcyx_cache_type"] = detectionType.getStr()
            if(detectionType == 1){
                this["wcyx_cache_type_fc"] = DetectionManage.detDetailsType.toString()
            }
        }
        postRequest(Constant.SET_WCYX_CACHE, hashMap, object : RequestCallBackImp<DataListModel<UserEntity>>() {
            override fun onHttpSuccess(data: DataListModel<UserEntity>?) {
                action?.invoke()
            }
        })
    }

    /**
     * Starts at 1 and is reset to 1 by any successful cache fetch.
     */
    var errorCount = 1
    /** 网络异常提示间隔时间  */
    val NET_ERR_OUTTIME_SHORT = 7000
    /**
     * @Description 获取退出时数据 多次失败后不在继续失败请求
     */
    fun getWCYXCache(action: (WCYXCacheEntity) -> Unit) {
        if(errorCount >= 3){
            Logger.e("超过${errorCount}次重试")
            val wcyxCacheEntity = WCYXCacheEntity().apply {
                dataType = dataError
            }
            action.invoke(wcyxCacheEntity)
            // Only the timer screen, matched by its class name, gets the non-cancelable alert that
            // posts CLEAR_STUDY_TAG and closes it.
            if(javaClass.simpleName == "StudyTimerActivity"){
                alertHint { alert -> // 如果是在计时页面 停止计时
                    alert.noCancel = true
                    alert.content = "计时缓存刷新失败，请确定网络正常，返回首页重新进入。"
                    alert.onPositive(GraceAlertManager.textOk) {
                        postStickyEvent(EventData("CLEAR_STUDY_TAG"))
                        finish() // 关闭当前页面 退出计时
                    }
                }.show()
            }
            return
        }
        Logger.e("请求次数$errorCount")
        getRequest(Constant.GET_WCYX_CACHE, hashMapOf(
            "wcyx_cache_type" to detectionType.getStr()
        ), object : RequestCallBackImp<DataListModel<WCYXCacheEntity>>() {
            override fun onHttpSuccess(data: DataListModel<WCYXCacheEntity>) {
                errorCount = 1
                if (data.data.isNotEmpty()) {
                    val first = data.first
                    // A page type of 0 means nothing was saved, so the entity is marked dataEmpty
                    // but still passed on.
                    if(first.wcyx_cache_pagetype == 0 ){ // 如果为0 则进入空数据项
                        first.dataType = first.dataEmpty
                    }
                    // 带有二级类型时 重置为存储的二级数据
                    if(detectionType == 1 && first.wcyx_cache_type_fc !=0 ){
                        DetectionManage.resetFixCourseType(first.wcyx_cache_type_fc,first.wcyx_cache_type_fc_name)
                    }
                    action(first)
                } else {
                    val wcyxCacheEntity = WCYXCacheEntity().apply {
                        dataType = dataEmpty
                    }
                    action(wcyxCacheEntity)
                }
            }

            override fun onError(statusCode: Int, errorMsg: String?) {
                // The retry starts before the count rises, so with errorCount at 1 the tries run
                // at counts 1, 2 and 3. The call at 3 gives up, so at most three requests are
                // sent. The count is reset after a success.
                getWCYXCache(action)
                errorCount += 1
            }

        })
    }

    /**
     * @Description 清除缓存数据
     */
    fun clearWcyxCache(action: (() -> Unit)? = null) {
        postRequest(Constant.CLEAR_WCYX_TIMELENGTH, hashMapOf(
            "wcyx_cache_type" to detectionType.getStr()
        ), object : RequestCallBackImp<DataListModel<UserEntity>>() {
            override fun onHttpSuccess(data: DataListModel<UserEntity>?) {
                action?.invoke()
            }
        })
    }

    /**
     * The android.R.id.content container that holds the layout set by setContentView.
     */
    val contentView: ViewGroup
        get() = window.decorView.findViewById(android.R.id.content)

    /**
     * 计时重置后提示 清除相关数据 关闭当前页面
     */
    fun serviceDataClear() {
        alertHint { alert ->
            alert.noCancel = true
            alert.content = "计时被重置，请重新开始"
            alert.onPositive(GraceAlertManager.textOk) {
                postStickyEvent(EventData("CLEAR_STUDY_TAG"))
                finish() // 关闭当前页面 退出计时
            }
        }.show()
    }

    /**
     * @Description 刷新时间配置
     */
    fun getTimeInterval(action:(TimeIntervalEntity) -> Unit) {
        getRequest(Constant.GET_TIME_INTERVAL, hashMapOf(), object : RequestCallBackImp<DataListModel<TimeIntervalEntity>>() {
            override fun onHttpSuccess(data: DataListModel<TimeIntervalEntity>) {
                if (data.data?.isNotEmpty() == true) {
                    val first = data.data.first()
                    UserManager.saveTime(first)
                    action(first)
                }
            }
        })
    }

    /**
     * The getter ignores the backing field and always returns the runtime class name, so assigning
     * it has no effect.
     */
    var simpleName: String = ""
        get() = javaClass.simpleName


    /**
     * 重写 getResources()：
     * 主线程中按360宽度进行屏幕适配，
     * 用于处理屏幕密度变化时，调整设备的尺寸以保持单位的稳定性
     * */
    override fun getResources(): Resources {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            if (super.getResources() != null) {
                try {
                    AutoSizeCompat.autoConvertDensity(super.getResources(), 360f, true)
                } catch (e: Exception) {
                    Logger.e("适配框架异常$e")
                }
            }
        }
        return super.getResources()
    }

    /**
     * Only on Android 14 and later does it set fontScale to 1 and pass the configuration to
     * applyOverrideConfiguration. That call throws if this activity's resources were already
     * loaded, so it must run before getResources.
     */
    private fun overrideFontScale(context: Context?) {
        if (context == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android U
            context.resources.configuration.apply {
                this.fontScale = 1f
                applyOverrideConfiguration(this)
            }
        }
    }

    /**
     * Lets lambdas and anonymous objects, such as the helper call above, refer to the activity
     * without a qualified this.
     */
    protected val activity: BaseActivity
        get() = this

    /** 初始化控件 可在此方法内部实例化ViewModel和绑定Adapter  */
    abstract fun initView()
    /** 初始化数据，可在此方法中进行页面初始化请求操作  */
    abstract fun initData()
}
