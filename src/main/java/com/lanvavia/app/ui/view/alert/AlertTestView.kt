/*
 * Confirmation alert whose message is set through title, with cancel, confirm and later buttons.
 * Confirm and later both click the cancel button, so the no-callback runs and the dialog closes
 * first. After that the hosting Activity finishes. Confirm also passes alertType to
 * TestProgressManager.release, so alertType should be set before the alert is shown.
 */
package com.lanvavia.app.ui.view.alert

import android.app.Activity
import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.AlertViewBubblesBinding
import com.lanvavia.app.manager.TestProgressManager
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.helper.commonColor
import com.telnotec.utils.vhlibrary.VIsShow

class AlertTestView(context: Context) :
    BindAlertBaseView<AlertViewBubblesBinding>(context) {
    var title: String = ""
        set(value) {
            aBinding.tvAlertContent.text = value
        }
    var alertType: String = ""

    override fun initView() {}

    override fun initData() {
        aBinding.tvAlertCancel.onClickPro {
            mZhListenerImp.performNo()
            dialog?.dismiss()
        }

        aBinding.tvAlertConfirm.onClickPro {
            aBinding.tvAlertCancel.performClick()
            (context as Activity).finish()
            TestProgressManager.release(alertType)
        }

        aBinding.tvAlertLater.onClickPro {
            aBinding.tvAlertCancel.performClick()
            (context as Activity).finish()
        }

        aBinding.rlAlertMain.background = commonColor(R.drawable.bg_black_t20_black)
    }

    fun isShow(): Boolean {
        return dialog!!.VIsShow()
    }

}
