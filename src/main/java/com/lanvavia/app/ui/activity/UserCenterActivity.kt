/*
 * Builds the user center screen. initView draws the cached UserManager user at once; initData then
 * refreshes the user and loads medals, equipment and the unread count, and each request redraws
 * only its own part. medalList and equipmentList back the two grids and are cleared and refilled
 * on each response, so item taps index into the latest data. The events REFRESHUSERINFO and
 * REDPOINT repeat the user refresh and the unread check.
 */
package com.lanvavia.app.ui.activity

import android.view.View
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.EquipmentAdapter
import com.lanvavia.app.adapter.MedalAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.constant.StudyStatus
import com.lanvavia.app.databinding.ActivityUserCenterBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.MedalEntity
import com.lanvavia.app.model.MessageEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.ui.view.alert.MedalDetailView
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.library.GraceAlertBuilder
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

/**
 * 个人中心：头像、昵称与等级，航船，勋章与装备，结课倒计时与修学状态，消息与设置入口
 */
class UserCenterActivity : BindBaseActivity<ActivityUserCenterBinding>() {

    private lateinit var medalAdapter: MedalAdapter
    private lateinit var equipmentAdapter: EquipmentAdapter
    /**
     * Kept beside the adapters because the click handlers read items by position from these lists.
     */
    private val medalList = ArrayList<MedalEntity>()
    private val equipmentList = ArrayList<UserEntity>()

    override fun initView() {
        enableEventBus()
        binding.ivBack.onClickPro { back(it) }
        binding.ivHelper.onClickPro { helper(it) }
        binding.ivSet.onClickPro { startActivity<SettingActivity>() }
        binding.relNoti.onClickPro { startActivity<NoticeActivity>() }
        // The status list starts hidden; the status text opens and closes it.
        binding.studyStateView.visibility = View.GONE
        binding.tvCourseStatus.onClickPro {
            // Visibility decides the toggle: a visible list is dismissed; otherwise it is shown
            // with the current closed or studying status.
            if (binding.studyStateView.visibility == View.VISIBLE) binding.studyStateView.dismiss()
            else binding.studyStateView.show(studyStatus())
        }
        // The list handles its own choices; the closed choice opens ClosedStudyView.
        binding.studyStateView.onItemClick { _, _ -> }

        medalAdapter = MedalAdapter(this)
        binding.rvMedal.buildGridLayout(medalAdapter, 3)
        // position indexes medalList, which is the same list passed to the grid's setData.
        medalAdapter.setOnItemClick { _, position ->
            GraceAlertBuilder<MedalDetailView>(this).apply {
                val detail = MedalDetailView(this@UserCenterActivity)
                setView(detail)
                detail.setBaseData(medalList[position])
            }.show()
        }

        equipmentAdapter = EquipmentAdapter(this)
        binding.rvEquipment.buildGridLayout(equipmentAdapter, 3)
        // A tap shows that piece's intro and hides the others'.
        equipmentAdapter.setOnItemClick { _, position ->
            equipmentList.forEachIndexed { i, it -> it.click = i == position && !it.click }
            // Re-sending the whole list redraws every item with its new click flag. Tapping the
            // open item again closes it, because its flag becomes !true, so every flag is false.
            binding.rvEquipment.builder.setData(equipmentList)
        }
        setUserInfo(UserManager.userData)
    }

    override fun initData() {
        // The cached user drawn in initView is replaced when this refresh returns.
        refreshUserInfo { setUserInfo(it) }
        getMedalList()
        getEquipmentList()
        getUnread()
    }

    /**
     * Uses the same isClosedStudy check that setUserInfo uses for the status label, so the list
     * matches the label.
     */
    private fun studyStatus() = if (UserManager.isClosedStudy()) StudyStatus.CLOSED.v else StudyStatus.STUDYING.v

    private fun setUserInfo(user: UserEntity) {
        binding.ivHead.setImageResource(user.coverHeadImage)
        binding.tvName.text = user.user_nickname
        binding.tvLevel.text = user.user_identity_level
        // Out-of-range classes are clamped: class 0 shows the first ship, and class 7 shows the
        // last.
        val ships = ConstantsResources.USER_CENTER_SHIP
        // user_class 1..4 picks one of the four ships.
        binding.ivShip.setImageResource(ships[(user.user_class - 1).coerceIn(0, ships.lastIndex)])
        binding.tvShipName.text = user.user_identity_name
        binding.tvShipTip.text = user.indexContent
        val closed = UserManager.isClosedStudy()
        binding.tvCourseStatus.setText(if (closed) R.string.str_closed else R.string.str_studying)
        // Remaining closed-study time is given in milliseconds and shown in whole days, rounded up.
        binding.tvCountdown.VShow { closed && user.close_study_remaining_time > 0 }
        // For example, 90,000,000 ms gives (90,000,000 + 86,399,999) / 86,400,000 = 2 days. The
        // text is set even while the view is hidden.
        binding.tvCountdown.text = "剩余${(user.close_study_remaining_time.toLong() + DAY - 1) / DAY}天"
    }

    private fun getMedalList() {
        getRequest("getUserMedalList", hashMapOf(), object : RequestCallBackImp<DataListModel<MedalEntity>>() {
            override fun onHttpSuccess(data: DataListModel<MedalEntity>) {
                medalList.clear()
                // A null data list leaves the grid empty.
                data.data.orEmpty().forEach {
                    // Medal ids 1, 2, 4, 5, 6 and 3 follow the order of the resource lists, as in
                    // MedalDetailView.
                    val index = when (it.medal_id) {
                        1 -> 0
                        2 -> 1
                        4 -> 2
                        5 -> 3
                        6 -> 4
                        else -> 5
                    }
                    // Every other id, 3 included, maps to index 5, so unknown ids share medal 3's
                    // images.
                    it.medalRes = ConstantsResources.MEDAL_RES_LIST[index]
                    it.medalLv5 = ConstantsResources.MEDAL_LV5_RES[index]
                    medalList.add(it)
                }
                binding.rvMedal.builder.setData(medalList)
            }
        })
    }

    private fun getEquipmentList() {
        getRequest("getUserBoatList", hashMapOf(), object : RequestCallBackImp<DataListModel<UserEntity>>() {
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                // Entries beyond the number of equipment images are dropped, so the grid never
                // shows more pieces than there are images.
                equipmentList.clear()
                val dark = ConstantsResources.USER_CENTER_ZB
                val light = ConstantsResources.USER_CENTER_ZB_LIGHT
                // One entry per piece of equipment, in the order of the equipment images.
                data.data.orEmpty().take(dark.size).forEachIndexed { i, it ->
                    it.unLightUp = dark[i]
                    it.lightUp = light[i]
                    equipmentList.add(it)
                }
                binding.rvEquipment.builder.setData(equipmentList)
            }
        })
    }

    private fun getUnread() {
        getRequest(Constant.GET_USER_MESSAGE_UNREAD, hashMapOf("new_version" to "1"), object : RequestCallBackImp<DataListModel<MessageEntity>>() {
            override fun onHttpSuccess(data: DataListModel<MessageEntity>) {
                // Only the first message's count drives the red dot; a missing list or a count of
                // 0 hides it.
                binding.vPoint.VShow { (data.data?.firstOrNull()?.count ?: 0) > 0 }
            }
        })
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        // Other event names are ignored. REFRESHUSERINFO redraws the whole header from the
        // server's result.
        when (data.what) {
            "REFRESHUSERINFO" -> refreshUserInfo { setUserInfo(it) }
            "REDPOINT" -> getUnread()
        }
    }

    companion object {
        /**
         * One day in milliseconds, used to round the remaining closed-study time up to whole days.
         */
        private const val DAY = 24 * 60 * 60 * 1000L
    }
}
