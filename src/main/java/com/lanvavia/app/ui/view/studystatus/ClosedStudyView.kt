/*
 * An overlay that adds itself over the activity's content view and removes itself from whatever
 * parent holds it. Confirming posts a setCourseOverStatus request carrying the closed status; on
 * success it posts a REFRESHUSERINFO event and then removes itself.
 */
package com.lanvavia.app.ui.view.studystatus

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.StudyStatus
import com.lanvavia.app.databinding.ViewCloseStudyBinding
import com.lanvavia.app.model.BaseBeanModel
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent

/**
 * 结课确认弹层：盖在当前页面内容之上，确认后把修学状态改为结课并刷新用户信息
 */
class ClosedStudyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BindBaseView<ViewCloseStudyBinding>(context, attrs) {

    override fun initView() {
        // Taps on the dimmed area close the layer; the card itself swallows its taps.
        binding.rlMain.onClickPro { dismiss() }
        binding.rlAlertMain.setOnClickListener { }
        binding.tvCancel.onClickPro { dismiss() }
        binding.tvConfirm.onClickPro { closeStudy() }
    }

    fun show() {
        // The parent check keeps a repeated show from adding the view a second time, which would
        // throw because a view can have only one parent.
        if (parent == null) activity.contentView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Safe to call when not shown: with no parent the cast gives null and nothing happens.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun closeStudy() {
        // The status is sent as the string form of StudyStatus.CLOSED.v.
        activity.postRequest("setCourseOverStatus", hashMapOf("user_study_status" to StudyStatus.CLOSED.v.toString()),
            object : RequestCallBackImp<BaseBeanModel>() {
                override fun onHttpSuccess(data: BaseBeanModel) {
                    postEvent("REFRESHUSERINFO")
                    dismiss()
                }
            })
    }
}
