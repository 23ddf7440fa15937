/*
 * Handles login with a phone number and an SMS code. Tapping tvGetCode runs captcha(), which
 * checks the agreement flag, the phone field and any running countdown, then shows a captcha for a
 * login-type CodeEntity. The captcha's results come back as EventBus events: a passed check moves
 * focus to the code field, and a send-success event starts a 60-step countdown on tvGetCode.
 * Tapping tvLogin runs login(), which posts the phone, code and device id to Constant.LOGIN and
 * broadcasts success or failure as events. The timer is released in both onDestroyView and
 * onDestroy.
 */
package com.lanvavia.app.ui.fragment

import android.text.TextUtils
import android.view.View
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.base.BindBaseFragment
import com.lanvavia.app.databinding.FragmentCodeBinding
import com.lanvavia.app.library.captcha.CaptchaExtend
import com.lanvavia.app.model.CodeEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.u.TimerBuilder
import com.lanvavia.app.u.TimerImp
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.getDeviceId
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickSubmit
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.helper.getBlankOrEmpty
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.ui.activity.LoginActivity
import com.telnotec.utils.cmhlibrary.cursorMoveToEnd
import com.telnotec.utils.cmhlibrary.hideKeyboard
import com.telnotec.utils.cmhlibrary.showKeyBoard
import com.telnotec.utils.cmhlibrary.simple.onTextChanged
import org.greenrobot.eventbus.Subscribe

class CodeFragment : BindBaseFragment<FragmentCodeBinding>() {
    /**
     * Stays null until the first send-success event; captcha() reads its isRun to refuse a new
     * request during a countdown.
     */
    private var timerBuilder: TimerBuilder? = null
    private var areaCode: String = ""
    /**
     * Updated on every change to etPhone and returned by getPhone.
     */
    private var inputNumber = ""

    override fun initView(view: View) {
        binding.run {
            tvGetCode.onClickPro {
                captcha()
            }
            tvLogin.onClickSubmit {
                login()
            }
            etPhone.onTextChanged {
                inputNumber = it
            }

            enableEventBus()
        }
    }

    private fun captcha() {
        binding.run {
            etPhone.hideKeyboard()
            // The cast throws ClassCastException unless the hosting activity is a LoginActivity.
            if (!(mActivity as LoginActivity).mCheck) {
                "请先阅读并同意用户协议及隐私政策".centerToast()
                return
            }
            if (etPhone.text.toString().getBlankOrEmpty()) {
                "请输入手机号".centerToast()
                return
            }
            // run is inline, so this return exits captcha() itself.
            timerBuilder?.run {
                if (isRun) {
                    Logger.e("正在倒计时,跳出")
                    return
                }
            }

            // For example "+86" becomes "86".
            areaCode = tvAreaCode.text.toString().replace("+", "")
            val codeEntity = CodeEntity(areaCode, etPhone.text.getStr())
            codeEntity.sendType = codeEntity.TYPE_LOGIN
            // The countdown does not start here; it starts only when a send-success event arrives
            // in onEventMainThread.
            CaptchaExtend.showCaptchaMethod(mActivity, codeEntity)
        }
    }

    private fun createTimer() {
        // Releases any earlier timer so two countdowns never write to tvGetCode at once.
        timerBuilder?.onRelease()

        timerBuilder = TimerBuilder(
            triggerTime = 60,
            listener = object : TimerImp() {
                override fun onRunning(count: Int) {
                    binding.run {
                        // A count of 59 shows as "59s".
                        tvGetCode.text = "${count}s"
                    }
                    Logger.e("倒计时 " + count)
                }

                // The text is reset whether the timer ended by itself or was stopped.
                override fun onStop(initiative: Boolean, timerCount: Int) {
                    binding.run {
                        tvGetCode.text = "重新发送"
                    }
                }
            }
        ).start()
    }

    private fun login() {
        binding.run {
            if (etPhone.text.toString().isEmpty()) {
                "请输入手机号".centerToast()
                return
            }
            if (TextUtils.isEmpty(etCode.text.toString())) {
                "请输入验证码".centerToast()
                return
            }

            val type = SensorsDataValue.LoginType.sms
            // The request is built inside the callback, so it is sent only once a device id is
            // delivered.
            getDeviceId {
                val params = hashMapOf<String, String>(
                    "user_mobile" to etPhone.text.toString(), "code" to etCode.text.toString()
                )
                params["device_id"] = it
                postRequest(Constant.LOGIN, params, object : RequestCallBackImp<DataListModel<UserEntity>>(tvLogin) {
                    override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                        binding.run {
                            // Blocks further taps after success while listeners handle the login
                            // event.
                            tvLogin?.isClickable = false
                        }
                        // first() throws NoSuchElementException if the server returns an empty
                        // list.
                        val user = data.data.first()

                        postEvent(EventData("LOGIN_SUC_CALL_BACK", user, type))
                    }

                    override fun onStateError(statusCode: Int, errorMsg: String?) {
                        super.onStateError(statusCode, errorMsg)
                        // A null errorMsg is sent as the text "null".
                        postEvent(EventData("LOGIN_FAIL_CALL_BACK", type, errorMsg.toString()))

                        updateState()
                    }
                })
            }
        }
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "EVENT_CAPTCHA_CHECK_SUCCESS" -> {
                //校验完成后打开键盘
                binding.run {
                    etPhone.showKeyBoard()
                    // Focus moves to the code field, since the phone number was already entered
                    // before the captcha.
                    etCode.requestFocus()
                }
            }
            "CAPTCHA_EMAIL_SEND_SUCCESS", "CAPTCHA_SMS_SEND_SUCCESS" -> {
                //计时器倒计时
                createTimer()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer's callbacks write into binding, so it must not outlive the fragment.
        timerBuilder?.onRelease()
    }

    fun getPhone(): String {
        return inputNumber
    }

    fun setPhone(text: String) {
        // An empty value leaves whatever the user typed in place.
        if (text.isEmpty())return
        binding.etPhone.run {
            setText(text)
            // Places the cursor after the filled-in number so typing continues at the end.
            cursorMoveToEnd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone here, so the countdown has to stop before it touches binding again.
        timerBuilder?.onRelease()
    }

}
