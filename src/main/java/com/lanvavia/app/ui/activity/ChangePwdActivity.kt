/*
 * Resets the password for a phone number. captcha checks the number and the countdown state, then
 * opens the captcha flow with the reset-password send type. A send-success event from the bus
 * starts a single countdown on the get-code button. changePwd validates the code and both password
 * fields, posts them to the reset endpoint, and closes the screen on success.
 */
package com.lanvavia.app.ui.activity

import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityChangePwdBinding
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
import com.telnotec.utils.cmhlibrary.hideKeyboard
import org.greenrobot.eventbus.Subscribe

class ChangePwdActivity : BindBaseActivity<ActivityChangePwdBinding>() {
    /**
     * The only countdown for the get-code button, and its isRun state is what blocks repeat code
     * requests.
     */
    private var timerBuilder: TimerBuilder? = null
    override fun initView() {
        enableEventBus()
        binding.tvGetCode.onClickPro {
            captcha()
        }
        binding.tvSubmit.onClickSubmit {
            changePwd()
        }
    }

    override fun initData() {
    }


    private fun captcha() {
        hideKeyboard(binding.etPhone)
        if (binding.etPhone.text.toString().getBlankOrEmpty()) {
            centerToast("手机号不能为空")
            return
        }
        // This guard uses timer state rather than label text, so once onStop shows the resend
        // text, a new request is allowed.
        if (timerBuilder?.isRun == true) {
            Logger.e("正在倒计时,跳出")
            return
        }
        val codeEntity = CodeEntity(
            binding.tvAreaCode.text.toString().replace("+", ""), binding.etPhone.text.toString()
        )
        // Unlike the phone-change screen, the type here comes from the entity's reset-password
        // constant, and codeType is left as it is.
        codeEntity.sendType = codeEntity.TYPE_RESET_PWD
        CaptchaExtend.showCaptchaMethod(this, codeEntity)
    }


    private fun createTimer() {
        // Any earlier countdown is released before a new one replaces it, since only this one
        // field tracks it.
        timerBuilder?.onRelease()
        timerBuilder = TimerBuilder(60, false, 0, object : TimerImp() {
            override fun onRunning(count: Int) {
                binding.tvGetCode.text = "${count}s"
            }

            override fun onStop(initiative: Boolean, timerCount: Int) {
                binding.tvGetCode.text = "重新发送"
            }
        }).start()
    }

    private fun changePwd() {
        // The first failing check wins: empty fields in field order, then a mismatch. For example,
        // "abc" and "abd" give the str_pwd_different message. An empty tip means the form may be
        // sent.
        val tip = if (binding.etPhone.text.toString().isNullOrEmpty()) {
            "请输入手机号"
        } else if (binding.etCode.text.toString().isNullOrEmpty()) {
            "请输入验证码"
        } else if (binding.etPassword.text.toString().isNullOrEmpty()) {
            "请输入密码"
        } else if (binding.etConfirm.text.toString().isNullOrEmpty()) {
            "请输入确认密码"
        } else if (binding.etPassword.text.toString() != binding.etConfirm.text.toString()) {
            getString(R.string.str_pwd_different)
        } else {
            ""
        }

        if (toastTrue(tip, tip.isNotEmpty())) return
        // The phone and code go in first, and both password fields are added next, giving four
        // keys in the request.
        val postMap = hashMapOf(
            "user_mobile" to binding.etPhone.text.toString(),
            "code" to binding.etCode.text.toString()
        )
        postMap.put("user_password",binding.etPassword.text.toString())
        postMap.put("user_confirm_password", binding.etConfirm.text.toString())
        postRequest(
            Constant.RESET_PASSWORD, postMap,
            object : RequestCallBackImp<DataListModel<UserEntity>>(binding.tvSubmit) {
                override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                    // Further taps are blocked before closing, and tokenValidationFails runs after
                    // finish has been requested.
                    binding.tvSubmit.isClickable = false
                    centerToast("重置成功")
                    finish()
                    tokenValidationFails()
                }
            })
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "CAPTCHA_EMAIL_SEND_SUCCESS","CAPTCHA_SMS_SEND_SUCCESS" -> {
                createTimer()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the countdown, whose callbacks reference this activity's binding.
        timerBuilder?.onRelease()
    }
}
