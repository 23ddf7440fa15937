/*
 * Creates a password for the signed-in user. createPwd checks that both fields are filled and
 * equal, then posts them to the create-password endpoint. On success it sets the cached user's
 * is_create flag to 2 and posts a REFRESHUSERINFO event on the bus.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityCreatePwdBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toastTrue

class CreatePwdActivity:BindBaseActivity<ActivityCreatePwdBinding>() {
    override fun initView() {
        binding.tvSubmit.onClickPro {
            createPwd()
        }
    }
    override fun initData() {
    }


    private fun createPwd() {
        // Checks run in order, so two empty fields produce the password prompt, not the confirm
        // prompt. An empty tip means both fields are filled and match.
        val tip = if (binding.etPassword.text.toString().isNullOrEmpty()) {
            "请输入密码"
        } else if (binding.etConfirm.text.toString().isNullOrEmpty()) {
            "请输入确认密码"
        } else if (binding.etPassword.text.toString() != binding.etConfirm.text.toString()) {
            getString(R.string.str_pwd_different)
        } else {
            ""
        }
        if (toastTrue(tip, tip.isNotEmpty())) return
        val postMap = HashMap<String, String>()
        postMap["user_password"] = binding.etPassword.text.toString()
        postMap["user_confirm_password"] = binding.etConfirm.text.toString()
        postRequest(Constant.CREATE_PASSWORD,postMap,object :RequestCallBackImp<DataListModel<UserEntity>>(binding.tvSubmit){
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                binding.tvSubmit.isClickable = false
                centerToast("密码设置成功")
                // finish only requests closing, so the flag update and the event below still run.
                finish()
                UserManager.userData.is_create = 2
                postEvent(EventData("REFRESHUSERINFO"))
            }
        })

    }
}
