/*
 * Shows a popup card with a shimmer placeholder list, a time list, a date view and an on/off
 * switch for the user's clock setting. toggle opens the card by blurring a snapshot of the given
 * view behind it, scaling the card in and requesting time data 500 ms later, and its success
 * callback swaps the placeholder for the real list. Tapping flLayout closes the card and runs the
 * action last passed to toggle, so toggle must run before that tap. The switch writes the new
 * setting to the server and to UserManager.userData, and znzStatus keeps the label in step.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.WTimeAdapter
import com.lanvavia.app.adapter.WTimeLoadingAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewMainDateBinding
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.DateEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.BlurHelper
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.lanvavia.app.u.viewToBitmap
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VIsShow

class WDateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewMainDateBinding>(context, attrs, defStyleAttr) {
    /**
     * Reused list that alphaLoading clears and refills on every load, then hands to rvTime's
     * builder.
     */
    private val timeData = arrayListOf<DateEntity>()
    /**
     * Set by toggle; the flLayout click handler invokes it, so a click before any toggle call
     * would throw because it is still uninitialized.
     */
    private lateinit var listener: () -> Unit

    override fun initView() {
        binding.flLayout.onClickPro {
            listener.invoke()
            this@WDateLayout.alphaDismiss()
            binding.llCard.animate().scaleX(0f)
                .scaleY(0f)
        }
        binding.llCard.apply {
            // Both pivots sit at 40dp, so the card scales in and out around that point rather than
            // its centre.
            pivotX = 40f.getDp()
            pivotY = pivotX
        }
        // Gives the placeholder list five items, the same row count alphaLoading later puts in
        // rvTime.
        val list = arrayListOf(
            110, 90, 120, 100, 95
        )
        binding.rvTimeLoading.viewWrapper
            .buildVerticalLayout(
                WTimeLoadingAdapter(
                    this@WDateLayout
                )
            )
            .setData(list).recyclerView
            .overScrollMode = View.OVER_SCROLL_NEVER
        binding.rvTime.viewWrapper
            .buildVerticalLayout(
                WTimeAdapter(
                    this@WDateLayout
                )
            ).recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.ivSwitch.firstNotAnimator()
        // A stored value of 1 means on; any other value leaves the switch off.
        binding.ivSwitch.isChecked = UserManager.userData.user_clock_open == 1
        znzStatus()
        binding.ivSwitch.setOnCheckedChangeListener {
            // The new value comes from the stored one, not from the checked state: stored 1 sends
            // 2, anything else sends 1.
            val i = if (UserManager.userData.user_clock_open == 1) 2 else 1
            activity.editUserInfo(
                hashMapOf("user_clock_open" to i.toString()),
                binding.ivSwitch
            )
            // The local copy changes right after the request call, so the label refreshes without
            // waiting for the server reply.
            UserManager.userData.user_clock_open = i
            znzStatus()
            Logger.e("开关切换 $it")
            // The settings hint only appears when the switch is turned on, and noCancel stops it
            // being dismissed by cancelling.
            if (it) {
                this.alertHint {
                    it.noCancel = true
                    it.title = "【正念钟设置提醒】"
                    it.content = "为保证正念钟正常播放，请检查以下设置：\n" +
                            "\n" +
                            "1.关闭静音模式及勿扰模式\n" +
                            "2.打开系统通知音量\n" +
                            "3.打开生命海洋App系统推送权限\n" +
                            "4.将生命海洋推送消息设置为重要\n" +
                            "\n" +
                            "如推送设置中存在消息通道，请继续以下设置：\n" +
                            "\n" +
                            "1.打开“系统默认通道”，并设置铃声\n" +
                            "2.打开“生命海洋消息通道”，并设置铃声"
                    it.titleSize(16f)
                    it.contentMargin(this@WDateLayout.toPx(10), 3)
                }.show()
            }
        }
        binding.tvZnText.text = UserManager.timeEntity.zhengnian_clock_text
    }

    fun toggle(svMain: View, action: () -> Unit) {
        listener = action
        // Each call first resets to the loading state, with the shimmer visible and the real list
        // hidden.
        binding.vDateView.clear()
        binding.flShimmer.startShimmerAnimation()
        binding.shimmerTime.alphaShow()
        binding.rvTime.VDismiss()
        binding.tvZnText.text = UserManager.timeEntity.zhengnian_clock_text
        // If the card is already visible, the call closes it through the flLayout click handler
        // instead.
        if (!this.VIsShow()) {
            binding.rlCard.setBackgroundResource(
                ConstantsResources.MAIN_DATE_BG[SkinManager.userIndex()]
            )
            BlurHelper.blur(
                binding.ivBlur, viewToBitmap(svMain), 10, 10
            )
            binding.llCard.animate().scaleX(1f)
                .scaleY(1f)
            // The request waits 500 ms after the scale animation starts.
            globalDelayPerform(500) {
                getTimeDetails()
            }
            this.alphaShow()
        } else {
            binding.flLayout.performClick()
        }
    }

    private fun getTimeDetails() {
        activity.getRequest(Constant.GET_WCYX_TIME_LENGTH, emptyMap(), object :
            RequestCallBackImp<DataListModel<DateEntity>>() {
            override fun onHttpSuccess(data: DataListModel<DateEntity>) {
                // Only the first entity is used; an empty list leaves the shimmer running and
                // rvTime hidden.
                data.data.firstOrNull()?.let {
                    this@WDateLayout.alphaLoading(it)
                    binding.vDateView.start(it)
                }
            }
        })
    }


    /**
     * Fills rvTime with five references to one entity, or to a default DateEntity when model is
     * null, then fades the shimmer out and the list in over 300 ms.
     */
    private fun alphaLoading(model: DateEntity? = null) {
        timeData.clear()
        val data = model ?: DateEntity()
        for (i in 0 until 5) {
            timeData.add(data)
        }
        binding.shimmerTime.alphaDismiss(300)
        binding.rvTime.alphaShow(300)
        binding.rvTime.builder.setData(timeData)
        binding.flShimmer.stopShimmerAnimation()
    }


    /**
     * Reads the switch's current checked state, so callers must set isChecked first.
     */
    private fun znzStatus() {
        binding.tvOpen.text = if (binding.ivSwitch.isChecked) {
            "开启"
        } else {
            "关闭"
        }
    }
}
