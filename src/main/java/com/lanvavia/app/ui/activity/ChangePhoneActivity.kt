/*
 * Changes the account's phone number using two verification codes, one for the current number and
 * one for the new number. Both get-code buttons go through getCode, which opens the captcha flow.
 * When the bus later reports that an SMS or email code was sent, onEventMainThread starts a
 * countdown on whichever button asked last. The submit button sends all four fields in one
 * request, and every countdown is released in onDestroy.
 */
package com.lanvavia.app.ui.activity

import android.widget.EditText
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityChangePhoneBinding
import com.lanvavia.app.library.captcha.CaptchaExtend
import com.lanvavia.app.model.CodeEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.TimerBuilder
import com.lanvavia.app.u.TimerImp
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickSubmit
import com.lanvavia.app.u.toastTrue
import com.lanvavia.app.u.helper.getBlankOrEmpty
import org.greenrobot.eventbus.Subscribe

class ChangePhoneActivity : BindBaseActivity<ActivityChangePhoneBinding>() {
    /**
     * Holds only the most recently created countdown, and each one is also added to timers.
     */
    private var timerBuilder: TimerBuilder? = null
    private val timers = ArrayList<TimerBuilder>()
    /**
     * Set in getCode before the captcha opens and read when the send-success event arrives, so the
     * countdown lands on the button that requested the code.
     */
    private var lastCodeBtn: TextView? = null
    override fun initView() {
        binding.tvGetCode.onClickPro {
            getCode(binding.tvAreaCode, binding.etPhone, binding.tvGetCode)
        }
        binding.tvGetCodeNew.onClickPro {
            getCode(binding.tvAreaCodeNew, binding.etPhoneNew, binding.tvGetCodeNew)
        }
        binding.tvSubmit.onClickSubmit {
            changePwd()
        }
        enableEventBus()
    }

    override fun initData() {

    }

    private fun getCode(
        area_code: TextView,
        mobile: EditText,
        mBtnSend: TextView
    ) {
        if (toastTrue("请输入手机号", mobile.text.toString().getBlankOrEmpty())) {
            return
        }
        // While a countdown runs, the label reads like "42s", so any text other than the get-code
        // string means a code is already out. onStop restores that string, which reopens the
        // button.
        if (mBtnSend.text.toString() != getString(R.string.str_get_code)) {
            Logger.e("验证码已经发送防止再次点击")
            return
        }
        lastCodeBtn = mBtnSend
        // True only for the current-phone button. The new-phone button gives false.
        val ii = binding.tvGetCode == mBtnSend
        // The plus sign is stripped from the shown area code, so "+86" is sent as "86".
        val codeEntity = CodeEntity(area_code.text.toString().replace("+", ""), mobile.text.toString())
        // send type "1" for the current phone, "2" for the new phone
        codeEntity.sendType = if (ii) "1" else "2"
        codeEntity.codeType = codeEntity.CHANGE_PHONE
        CaptchaExtend.showCaptchaMethod(this, codeEntity)
    }

    private fun createTimer(mBtnSend: TextView) {
        // Each tick writes the count followed by "s" into the requesting button, which is what the
        // label check in getCode relies on.
        timerBuilder = TimerBuilder(60, false, 0, object : TimerImp() {
            override fun onRunning(count: Int) {
                mBtnSend.text = "${count}s"
            }

            override fun onStop(initiative: Boolean, timerCount: Int) {
                mBtnSend.text = getString(R.string.str_get_code)
            }
        }).start()
        timerBuilder?.let { timers.add(it) }
    }

    private fun changePwd() {
        // Fields are checked in on-screen order, and the first empty one picks the tip. For
        // example, a filled current phone with an empty current code yields the current-code
        // prompt. An empty tip means all four fields are filled.
        val tip = if (binding.etPhone.text.toString().isNullOrEmpty()) {
            "请输入当前手机号"
        } else if (binding.etCode.text.toString().isNullOrEmpty()) {
            "请输入当前手机号验证码"
        } else if (binding.etPhoneNew.text.toString().isNullOrEmpty()) {
            "请输入新手机号"
        } else if (binding.etCodeNew.text.toString().isNullOrEmpty()) {
            "请输入新手机号验证码"
        } else {
            ""
        }
        if (toastTrue(tip, tip.isNotEmpty())) return
        val postMap = HashMap<String, String>()
        postMap["user_mobile_old"] = binding.etPhone.text.toString()
        postMap["user_mobile_new"] = binding.etPhoneNew.text.toString()
        postMap["code_old"] = binding.etCode.text.toString()
        postMap["code_new"] = binding.etCodeNew.text.toString()
        postRequest("changeUserMobile", postMap,object :RequestCallBackImp<DataListModel<UserEntity>>(binding.tvSubmit){
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                // Further taps are blocked before the screen closes, and tokenValidationFails runs
                // after finish has been requested.
                binding.tvSubmit.isClickable = false
                centerToast("变更手机号成功,请使用新手机号登录。")
                finish()
                tokenValidationFails()
            }
        })
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "CAPTCHA_SMS_SEND_SUCCESS", "CAPTCHA_EMAIL_SEND_SUCCESS" -> {
                lastCodeBtn?.let { createTimer(it) }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The countdowns write to button labels, so they are released together with the activity.
        timers.forEach { it.onRelease() }
    }
}
