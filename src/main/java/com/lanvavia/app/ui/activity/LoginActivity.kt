/*
 * Login screen that puts a code-login page and a password-login page in a swipeable pager with a
 * centred two-tab indicator, and runs a looping logo and background crossfade behind them.
 * initView wires the pager and indicator, then either fades in from a splash image or starts the
 * background loop at once; the handler then reposts itself until onDestroy clears it. Sticky login
 * events arrive in onEventMainThread, which saves the user and sends them to the main screen, a
 * guide video or an identity view, and records a tracking event for each outcome. closeAnim and
 * isFirstLogin are shared between that handler and the lifecycle callbacks.
 */
package com.lanvavia.app.ui.activity

import android.os.Handler
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.ViewPAdapter
import com.lanvavia.app.adapter.indicator.LoginIndicatorAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.AndroidConstants
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ActivityLoginBinding
import com.lanvavia.app.first
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.sensors.SensorsData
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.task.sensors.SensorsDataEvent
import com.lanvavia.app.task.sensors.SensorsDataProperty
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.u.alpha01
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.fragment.CodeFragment
import com.lanvavia.app.ui.fragment.PasswordFragment
import com.lanvavia.app.ui.view.IdentityView
import com.lanvavia.app.ui.view.guide.VideoGuideView
import com.telnotec.specialtext.SpecialTextView
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.cmhlibrary.simple.onEnd
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.utils.vhlibrary.imageSelector
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import com.lanvavia.app.R

/**
 * 登录
 */
class LoginActivity : BindBaseActivity<ActivityLoginBinding>()  {

    /**
     * Agreement check box state, flipped by clicks on ivCheck and also by any tapped span in the
     * agreement text that is neither link.
     */
    var mCheck = false

    /**
     * 是否退出动画
     */
    var closeAnim = false

    /**
     * 当前循环图标下标
     */
    private var mIndex = 0


    /**
     * 登录埋点
     */
    private val loginSensors = SensorsData(SensorsDataEvent.LoginFinish)

    /**
     * delayedTime is computed once from animTransformTime, so the loop period is 1500 + 1000 =
     * 2500 ms.
     */
    companion object {
        /**
         * 过渡动画时间
         */
        private var animTransformTime = 1500L

        //等待下次过渡时间
        private var delayedTime = animTransformTime + 1000
    }

    /**
     * 循环替换图标
     */
    private val replaceIcon = arrayOf(
        R.drawable.ic_xiushi_zn,
        R.drawable.ic_ss_cb,
        R.drawable.ic_zhishi_jx,
        R.drawable.ic_xs_qm
    )


    override fun initView() {
        // A FROM_SPLASH value of 1 takes the splash fade path; any other value, including a
        // missing extra (default 0), starts the background loop directly.
        val fromSplash = intent.getIntExtra("FROM_SPLASH",0)
        binding.ivCheck.onClickPro{
            mCheck = !mCheck
            imageSelector(binding.ivCheck,R.drawable.ic_check_box_true,R.drawable.ic_check_box_false){
                mCheck
            }
        }

        // Registration lets onEventMainThread receive the sticky login events.
        enableEventBus()
        if (fromSplash == 1){
            addSplashImage()
        }else{
            startBgAnim()
        }
        // Replaces whatever NOT_UID_REQUEST held with exactly these three entries.
        Constant.NOT_UID_REQUEST.clear()
        Constant.NOT_UID_REQUEST.addAll(arrayListOf(Constant.LOGIN,"getCodeNew",Constant.REQUEST_URL))
        val codeFragment = CodeFragment()
        val passwordFragment = PasswordFragment()
        binding.svLoginModel.adapter = ViewPAdapter(
            supportFragmentManager,
            listOf(codeFragment, passwordFragment)
        )
        binding.svLoginModel.setAnimateDuration(500)
        // Deferred with post; listeners already on the pager are cleared first so only this one
        // reacts to page changes.
        binding.svLoginModel.post {
            binding.svLoginModel.clearOnPageChangeListeners()
            binding.svLoginModel.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                // On each page switch, the phone number typed on the other page is copied over so
                // the user does not retype it.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            codeFragment.setPhone(passwordFragment.getPhone())
                        }
                        1 -> {
                            passwordFragment.setPhone(codeFragment.getPhone())
                        }
                    }
                }
            })
        }
        val commonNavigator = CommonNavigator(this)
        val adapter = LoginIndicatorAdapter(binding.indicator, binding.svLoginModel)
        binding.indicator.apply {
            navigator = commonNavigator.apply {
                this.adapter = adapter
            }
        }
        // With two tabs, the first gets a 26dp right margin and the second a 26dp left margin,
        // leaving a 52dp gap around the centre; any further tab would also get only a left margin.
        val titleContainer = commonNavigator.titleContainer
        if (titleContainer != null) {
            titleContainer.gravity = Gravity.CENTER_HORIZONTAL
            (0..titleContainer.childCount - 1).forEach { index ->
                val childAt = titleContainer.getChildAt(index)
                val params = childAt.layoutParams as LinearLayout.LayoutParams
                if (index == 0) {
                    params.rightMargin = 26.getDp()
                } else {
                    params.leftMargin = 26.getDp()
                }
                childAt.layoutParams = params
            }
        }
        // Page 1 is the password fragment, so that page opens first, and the indicator is set to
        // the same index so its highlight matches.
        adapter.helper.handlePageSelected(1)
        binding.svLoginModel.currentItem = 1
        // Also called again after a successful login.
        SensorsDataClient.refreshSDKEnableStatus()
        SensorsDataClient.profileSet()

    }

    /**
     * 启动logo动画
     */
    private val handler = object : Handler() {
        // Trace: mIndex 0 shows icon 0 and background 0 at once and fades background 1 over 1000
        // ms, leaving mIndex at 1. When mIndex is 3, it is reset to -1 and then incremented to 0,
        // so the crossfade wraps back to image 0. GLOBAL_IMAGE must therefore hold at least four
        // entries.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val invoke = replaceIcon.get(mIndex)
                val realIndex = mIndex
                // 最后一个之后回到第一个
                if (mIndex == 3) mIndex = -1
                mIndex++
                //1.图标切换
                binding.ivLogo2.setImageResource(invoke)
                binding.ivLogo2.alphaShow(animTransformTime)
                //2.图切换
                binding.vBgLayer.setImageResource(ConstantsResources.GLOBAL_IMAGE.get(realIndex))
                binding.vBgLayer.VShow()
                binding.vBgLayer2.setImageResource(ConstantsResources.GLOBAL_IMAGE.get(mIndex))
                binding.vBgLayer2.alphaShow(animTransformTime - 500)
            }
            //1.5 + 1
            this.sendEmptyMessageDelayed(1, delayedTime)
        }
    }


    override fun initData() {
        specialText(
            binding.tvAgreement,
            "勾选即代表您已同意生命海洋 用户协议 及 隐私政策 ",
            "用户协议", "隐私政策"
        )
    }

    /**
     * Starts true, so the guide's lifecycle calls in onResume, onPause and onDestroy run, and
     * lazily create guideView, even before any login event.
     */
    var isFirstLogin = true
    private val guideView by lazy { VideoGuideView(this) }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "LOGIN_SUC_CALL_BACK" -> {
                val userEntity = data.data as UserEntity
                UserManager.save(userEntity)
                //配置登录Url
                UserManager.replaceUrl()
                //是否从未登陆过
                isFirstLogin = findLongPreference("FIRST_LOGIN")
                // Waits 500 ms on Android 11 and later, otherwise 1 ms. This local value shadows
                // the companion's delayedTime.
                val delayedTime = if (AndroidConstants.isAtLeastAndroid11) 500L else 1L
                Logger.e("登录等待 $delayedTime")
                var toMain = false
                // toMain holds only for a returning user whose user_status is 1, and only then is
                // the toast shown, before the delay.
                if (!isFirstLogin) {
                    toMain = UserManager.userData.user_status == 1
                }
                if (toMain) centerToast("登录成功")
                // Order matters: a first login shows the guide even if the status is 1 or 2. A
                // returning user with status 2 gets the identity view. Any other status also goes
                // to the main screen, but without the toast.
                globalDelayPerform(delayedTime) {
                    if (toMain) {
                        startActivity<MainActivity>()
                        finish()
                    } else if (isFirstLogin) {
                        closeAnim = true
                        playerGuideVideo()
                    } else if (UserManager.userData.user_status == 2) {
                        contentView.addView(identityView)
                        identityView.setData(1, 0)
                        closeAnim = true
                    }else{
                        toMain = true
                        startActivity<MainActivity>()
                        finish()
                    }
                }
                SensorsDataClient.refreshSDKEnableStatus()
                SensorsDataClient.profileSet()
                // On success, data2 carries the login type; on failure, data holds the type and
                // data2 the message.
                loginTrack(data.data2.toString(), SensorsDataValue.LoginResult.suc)
            }
            "LOGIN_FAIL_CALL_BACK" -> {
                loginTrack(
                    data.data.toString(),
                    SensorsDataValue.LoginResult.fail,
                    data.data2.toString()
                )
            }
            "ELSEWHERE_LOGIN" -> {
                centerToast("此账号已在其他设备上登录")
                // The sticky event is removed so that registering again does not replay the toast.
                EventBus.getDefault().removeStickyEvent(data)
                loginTrack(
                    SensorsDataValue.LoginType.auto,
                    SensorsDataValue.LoginResult.fail,
                    "此账号已在其他设备上登录"
                )
            }
            "EXPIRE_LOGIN" -> {
                EventBus.getDefault().removeStickyEvent(data)
                loginTrack(
                    SensorsDataValue.LoginType.auto,
                    SensorsDataValue.LoginResult.fail,
                    data.data.toString()
                )
            }
        }
    }

    /**
     * 登录埋点
     */
    private fun loginTrack(type: String, result: String, errMsg: String = "") {
        // A single SensorsData is reused, so it is cleared first to keep properties from an
        // earlier call out of this event.
        loginSensors.clearProperty()
        loginSensors.addProperty(SensorsDataProperty.LoginType, type)
        loginSensors.addProperty(SensorsDataProperty.LoginResult, result)
        // The failure message is attached only to failed results; on success errMsg is ignored.
        if (result == SensorsDataValue.LoginResult.fail)  loginSensors.addProperty(SensorsDataProperty.LoginFailMsg, errMsg)
        SensorsDataClient.trackEvent(loginSensors)
    }

    /**
     * 协议文本
     * @param text 原文
     * @param agreement 协议内容
     * @param privacy 政策内容
     * @param textSize 默认 10dp
     * @param textColor 默认 color_ffff_80
     */
    private fun specialText(
        textView: SpecialTextView, text: String,
        agreement: String, privacy: String,
        textSize: Int = 10,
        textColor: Int = R.color.color_ffff_80//协议、政策文字颜色
    ) {
        //原文本
        textView.setMultipleText(text)
            .addText("勾选即代表", getColor(R.color.color_ffff_50), textSize, true)
            .addText(agreement, getColor(textColor), textSize, true, true)
            .addText(privacy, getColor(textColor), textSize, true, true)
            .complete()
        // The size is applied in dip units, matching the size given to each span.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        textView.setSpecialListener(object : SpecialTextView.SpecialTextClick {
            override fun specialClick(tag: String) {
                when (tag) {
                    // Both links share the global first timestamp, so a tap on either one within
                    // 500 ms of the last accepted tap is ignored. Type 1 opens the agreement and
                    // type 2 the privacy policy.
                    agreement -> {
                        // 500ms 内的重复点击不响应
                        if (System.currentTimeMillis() - first > 500L) {
                            first = System.currentTimeMillis()
                            startActivity<AgreementActivity>("type" to 1)
                        }
                    }
                    privacy -> {
                        if (System.currentTimeMillis() - first > 500L) {
                            first = System.currentTimeMillis()
                            startActivity<AgreementActivity>("type" to 2)
                        }
                    }
                    else -> {
                        //同意
                        binding.ivCheck.performClick()
                    }
                }
            }
        })
    }


    /**
     * 播放引导视频
     */
     fun playerGuideVideo() {
        // The guide is added over the current content, and saving FIRST_LOGIN changes what the
        // next login reads.
        contentView.addView(guideView)
        guideView.show()
        saveLongPreference("FIRST_LOGIN")
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, not just the first.
        postEvent(EventData("PAGE_ON_RESUME"))
        SensorsDataClient.trackEvent(SensorsData(SensorsDataEvent.LoginVisit))
        if (isFirstLogin) guideView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Suppresses the transition when the activity is left while the guide or the identity view
        // is showing.
        if (closeAnim)    overridePendingTransition(0, 0)
        if (isFirstLogin) guideView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing every pending message stops the self-rescheduling loop, which would otherwise
        // keep setting images on this destroyed screen's views.
        handler.removeCallbacksAndMessages(null)
        if (isFirstLogin) guideView.onDestroy()
    }


    /**
     * The splash is shown while flLoginBg runs alpha01 for 1500 ms; only when that animation ends
     * does the loop start, which also hides the splash.
     */
    private fun addSplashImage() {
        binding.vSplash.show()
        binding.flLoginBg.alpha01(1500L)
            .onEnd {
                startBgAnim()
            }.start()
    }

    /**
     * The first crossfade message fires after 2000 ms; later ones follow every 2500 ms.
     */
    private fun startBgAnim(){
        binding.vSplash.VDismiss()
        //启动过渡图片
        handler.sendEmptyMessageDelayed(1,2000)
    }

    /**
     * Created only on first use, when a returning user with status 2 logs in.
     */
    internal val identityView by lazy {

        IdentityView(this)
    }

}
