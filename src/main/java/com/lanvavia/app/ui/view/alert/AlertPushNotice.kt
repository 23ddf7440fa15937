/*
 * Shows a notice dialog with a title and text, which the property setters write straight into the
 * views. The close icon reports a negative answer to the listener and the confirm button reports a
 * positive one. Both then dismiss the dialog.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.AlertPushNoticeBinding
import com.lanvavia.app.u.helper.commonColor
import com.lanvavia.app.u.onClickPro

class AlertPushNotice(context: Context) : BindAlertBaseView<AlertPushNoticeBinding>(context) {

    var title: String = ""
        set(value) {
            aBinding.tvAlertTitle.text = value
        }

    var content: String = ""
        set(value) {
            aBinding.tvAlertContent.text = value
        }

    init {
        outside = false
    }

    override fun initData() {
        // The background and both click handlers are set in initData rather than in initView.
        aBinding.rlAlertMain.background = commonColor(R.drawable.bg_black_t20_black)
        aBinding.ivClose.onClickPro {
            mZhListenerImp.performNo()
            dialog?.dismiss()
        }

        aBinding.tvAlertConfirm.onClickPro {
            mZhListenerImp.performOk()
            dialog?.dismiss()
        }
    }

    override fun initView() {

    }
}
