/*
 * Shows an offline notice with three buttons that forward to performNo, performOk and performOther
 * on the base listener, without dismissing the dialog themselves. onShow and onDismiss keep isShow
 * in step with visibility and log the current title. The title and subtitle properties write
 * straight into their views.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.ViewAlertOfflineBinding
import com.lanvavia.app.u.helper.setCommonColor
import com.lanvavia.app.u.onClickPro

class AlertOffline(context: Context) : BindAlertBaseView<ViewAlertOfflineBinding>(context) {

    /**
     * Set true in onShow and false in onDismiss, so callers can check it before showing the dialog
     * again.
     */
    var isShow = false

    override fun initView() {
        setOutside(false)
        aBinding.rlMain.setCommonColor(R.drawable.bg_black_t20_black)
        // None of the buttons closes the dialog, so the listener's handlers decide whether it
        // stays open.
        aBinding.tvCancel.onClickPro { mZhListenerImp.performNo() }
        aBinding.tvConfirm.onClickPro { mZhListenerImp.performOk() }
        aBinding.tvOnline.onClickPro { mZhListenerImp.performOther() }
    }

    override fun initData() {
        aBinding.tvCancel.setText(textNo)
        aBinding.tvConfirm.setText(textOk)
    }

    override fun onShow() {
        super.onShow()
        isShow = true
        Logger.e("弹窗显示 当前状态 $titleText")
    }

    override fun onDismiss() {
        super.onDismiss()
        isShow = false
        Logger.e("弹窗隐藏 当前状态 $titleText")
    }

    var titleText: String = ""
        @JvmName("updateTitleText") set(value) {
            field = value
            aBinding.tvTitle.text = value
        }

    fun setTitleText(titleText: String) {
        this.titleText = titleText
    }

    var subTitleText: String = ""
        @JvmName("updateSubTitleText") set(value) {
            field = value
            aBinding.tvContent.text = value
        }

    fun setSubTitleText(subTitleText: String) {
        this.subTitleText = subTitleText
    }
}
