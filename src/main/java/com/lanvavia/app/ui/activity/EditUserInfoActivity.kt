/*
 * Edits the current user's profile. The work-rest type and identity start from UserManager's user
 * data and are replaced by the infoView selection listeners. Submit first runs checkRequest to
 * validate the nickname and fill requestMap, then editUserInfo. That sends the request unless the
 * isChanged check stops it. On success the local identity is updated, refresh and identity-change
 * events are posted, and the screen closes.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivitySetUserInfoBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.sensors.SensorsDataClient
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickSubmit
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toastFalse
import com.lanvavia.app.u.toastTrue

class EditUserInfoActivity : BindBaseActivity<ActivitySetUserInfoBinding>() {
    /**
     * This map is shared across submits. Each check overwrites the three fixed keys, but
     * user_headimage is only ever added, never removed.
     */
    private val requestMap = hashMapOf<String, String>()
    /**
     * Both selections are read once when the activity is constructed, so an untouched picker
     * submits the stored value.
     */
    private var userWorkrestType = UserManager.getUserData().user_workrest_type
    private var userIdentity = UserManager.getUserData().user_identity
    override fun initView() {
        binding.titleBar.setTitle("个人信息设置")

        binding.tvSubmit.onClickSubmit {
            if (checkRequest()) {
                editUserInfo()
            }
        }

        binding.infoView.setSelectListener { _, entity ->
            userWorkrestType = entity.text_id
        }

        binding.infoView.selectIdentityListener {
            userIdentity = it.user_identity
        }
    }

    override fun initData() {
        binding.infoView.setData()
    }

    private fun checkRequest(): Boolean {
        val nickname = binding.infoView.nickname
        // When the nickname is empty, this returns false before any key is written to requestMap.
        if (toastTrue("请输入昵称", (nickname.isEmpty()))) {
            return false
        }
        requestMap["user_nickname"] = nickname
        requestMap["user_workrest_type"] = userWorkrestType.toString()
        requestMap["user_identity"] = userIdentity.toString()
        val headIcon = binding.infoView.headIcon
        if (headIcon.isNotBlank() && headIcon.isNotEmpty()) {
            requestMap["user_headimage"] = headIcon
        }
        return true
    }

    private fun editUserInfo() {
        // The request is skipped whenever toastFalse returns true for infoView.isChanged with the
        // current type and identity.
        if (toastFalse(getString(R.string.str_no_change), binding.infoView.isChanged(userWorkrestType, userIdentity))) {
            return
        }
        postRequest(Constant.EDIT_USER_INFO, requestMap, object : RequestCallBackImp<DataListModel<UserEntity>>(binding.tvSubmit) {
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                SensorsDataClient.profileSet()
                centerToast("设置成功")
                // This comparison has to happen before the next line overwrites user_identity, or
                // it would always be false.
                val isChanged = UserManager.getUserData().user_identity != userIdentity
                UserManager.getUserData().user_identity = userIdentity
                postEvent(EventData("REFRESHUSERINFO"))
                // Listeners receive whether the identity actually changed along with the event.
                postEvent(EventData("IDENTITY_CHANGE", isChanged))
                finish()
            }
        })
    }

}
