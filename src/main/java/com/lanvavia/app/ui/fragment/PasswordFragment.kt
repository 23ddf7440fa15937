/*
 * Password login screen: it checks the phone, password and agreement state, then fetches a device
 * id and posts a PASSWORD_LOGIN request whose outcome is broadcast as EventData. A show/hide
 * toggle switches the password field's input type. inputNumber tracks the typed phone so the host
 * can read it through getPhone, and setPhone can prefill the field.
 */
package com.lanvavia.app.ui.fragment

import android.text.InputType
import android.text.TextUtils
import android.view.View

import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseFragment
import com.lanvavia.app.databinding.FragmentPasswordBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.getDeviceId
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickSubmit
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.activity.ChangePwdActivity
import com.lanvavia.app.ui.activity.LoginActivity
import com.telnotec.utils.cmhlibrary.cursorMoveToEnd
import com.telnotec.utils.cmhlibrary.simple.onTextChanged
import com.telnotec.utils.vhlibrary.imageSelector

import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

/**
 * 描述：密码登录
 */
class PasswordFragment : BindBaseFragment<FragmentPasswordBinding>() {

    override fun initView(view: View) {
        // Captured by the click lambda below; each tap flips it, and both the icon and the input
        // type follow the new value.
        var plaintext = false//初始设置密码不可见
        binding.ivPwd.onClickPro {
            plaintext = !plaintext
            binding.ivPwd.imageSelector(R.drawable.ic_pwd_on, R.drawable.ic_pwd_off) { plaintext }
            binding.etPassword.inputType = if (plaintext) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Puts the cursor back at the end of the text after the input type changes.
            binding.etPassword.setSelection(binding.etPassword.text.length)
        }
        binding.tvLogin.onClickSubmit {
            pwdLogin()
        }
        binding.tvForget.onClickPro {
            context!!.startActivity<ChangePwdActivity>()
        }
        // Keeps inputNumber in step with the phone field for getPhone.
        binding.etPhone.onTextChanged {
            inputNumber = it
        }
        enableEventBus()
    }

    private fun pwdLogin() {
        if (binding.etPhone.text.toString().isEmpty()) {
            centerToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(binding.etPassword.text.toString())) {
            centerToast("请输入密码")
            return
        }
        // Requires the host to be LoginActivity, and mCheck holds the agreement state. The checks
        // run in order, so only the first failing one shows a toast.
        if (!(mActivity as LoginActivity).mCheck) {
            centerToast("请先阅读并同意用户协议及隐私政策")
            return
        }
        val pwd = SensorsDataValue.LoginType.pwd
        // The request is built and sent only inside the device id callback, because device_id must
        // be in the map.
        getDeviceId { deviceId ->
            val map = hashMapOf(
                "user_mobile" to binding.etPhone.text.toString(),
                "user_password" to binding.etPassword.text.toString()
            )
            map["device_id"] = deviceId
            map["device_type"] = "1"
            postRequest(Constant.PASSWORD_LOGIN, map, object : RequestCallBackImp<DataListModel<UserEntity>>(binding.tvLogin) {
                override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                    // The login button stays unclickable after success; the first UserEntity in
                    // the list is sent together with the login type.
                    binding.tvLogin.isClickable = false
                    postEvent(EventData("LOGIN_SUC_CALL_BACK", data.data.first(), pwd))
                }

                override fun onStateError(statusCode: Int, errorMsg: String?) {
                    super.onStateError(statusCode, errorMsg)
                    // errorMsg.toString() yields the text "null" when no message came back.
                    postEvent(EventData("LOGIN_FAIL_CALL_BACK", pwd, errorMsg.toString()))
                    updateState()
                }
            })
        }
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {

        }
    }

    /**
     * 设置电话号码
     */
    fun setPhone(text: String) {
        // Empty text is ignored, so the current field value is kept.
        if (text.isEmpty()) return
        binding.etPhone.setText(text)
        binding.etPhone.cursorMoveToEnd()
    }

    private var inputNumber = ""

    /**
     * Returns the last text seen by the change listener, or an empty string before any change.
     */
    fun getPhone(): String {
        return inputNumber
    }
}
