/*
 * Shows the account-safety menu as a vertical list built from a string array, and routes each tap
 * by comparing the tapped text with string resources. Logout and account deletion both ask for
 * confirmation in a dialog first. Deletion posts a request and, on success, runs the base class's
 * token-failure handling. The password and phone entries simply open other screens.
 */
package com.lanvavia.app.ui.activity

import android.view.View
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.RecyclerBindAdapterImp
import com.lanvavia.app.applicationInstance
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityAccountBinding
import com.lanvavia.app.first
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.ui.view.alert.AlertHintView
import com.telnotec.baseadapter.ViewOnItemClick
import com.telnotec.view.library.GraceAlertBuilder
import com.telnotec.view.library.GraceAlertManager
import org.jetbrains.anko.startActivity

class AccountActivity : BindBaseActivity<ActivityAccountBinding>(), ViewOnItemClick {

    /**
     * Built on first access, after the activity has its resources; the array order sets the list
     * order, and the click position indexes into this list.
     */
    private val data by lazy{ arrayListOf<String>().apply { addAll(resources.getStringArray(R.array.arr_account_safety).toList()) } }

    override fun initView() {
        binding.titleBar.setTitle("")

        // The activity itself is passed as the click listener, so taps arrive in
        // setOnItemClickListener with the adapter position.
        binding.rvAccount.viewWrapper.buildVerticalLayout<RecyclerBindAdapterImp>(this, R.layout.rv_bind_setting).setData(data)
    }

    override fun setOnItemClickListener(view: View, position: Int) {
        var item = data[position]

        // Branches match on text, so each array entry must equal one of these strings exactly; an
        // entry that matches none does nothing.
        when(item){
            getString(R.string.str_account_logout) -> {       //登出
                GraceAlertBuilder(this).apply {
                    AlertHintView(this@AccountActivity).let {
                        setView(it)
                        it.setContent("确定退出？")
                        it.onPositive(GraceAlertManager.textOk){
                            UserManager.logout()
                            // Clears the open activities before the login screen is started.
                            applicationInstance.closeAllActivity()
                            //防止短时间内重复打开登录页
                            if (System.currentTimeMillis() - first > 500L) {
                                first = System.currentTimeMillis()
                                this@AccountActivity.startActivity<LoginActivity>()
                            }
                        }
                    }
                }.show()
            }
            getString(R.string.str_account_pwd) -> {
                // A null user or any is_create value other than 1 falls through to the
                // change-password screen.
                if (UserManager.getUserData()?.is_create==1){
                    startActivity<CreatePwdActivity>()
                }else{
                    startActivity<ChangePwdActivity>()
                }
            }
            getString(R.string.str_account_change_phone) -> {     //换绑
                startActivity<ChangePhoneActivity>()
            }
            getString(R.string.str_account_destroy) -> {         //注销
                GraceAlertBuilder(this).apply {

                    AlertHintView(this@AccountActivity).let {
                        setView(it)
                        val string = getString(R.string.str_account_destroy_hint)
                        it.setContent(string)
                        it.onPositive(GraceAlertManager.textOk){
                            accountDestroy()
                        }
                    }
                }.show().let {
                    val alertView = it.getView() as AlertHintView
                    alertView.countdown()
                }
            }

        }

    }

    //注销
    private fun accountDestroy() {
        val reqParams = hashMapOf<String, String>().apply { }
        // Sends an empty parameter map, and only the success callback is overridden here.
        postRequest(Constant.ACCOUNT_DESTROY,reqParams, object : RequestCallBackImp<DataListModel<UserEntity>>() {
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                centerToast("账号已注销")
                tokenValidationFails()
            }
        })
    }

    override fun initData() {

    }


}
