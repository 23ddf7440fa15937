/*
 * Shows a countdown-length dialog with hour and minute pickers, whose change events copy the
 * picked values into hoursTime and minutesTime. Confirm rejects a zero total with a toast;
 * otherwise it notifies the listener and closes.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.AlertSelfTimeLengthBinding
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickScale

class AlertSelfTimeView(context: Context) :
    BindAlertBaseView<AlertSelfTimeLengthBinding>(context) {

    /**
     * These values only update on picker change events, so they stay 0 until the user moves a
     * picker. The listener reads them after performOk.
     */
    var hoursTime = 0
    var minutesTime = 0
    override fun initView() {
        comparableFold = true
        margin = 0f

        aBinding.pickerHour.setOnValueChangedListener { _, _, newVal ->
            hoursTime = newVal
        }
        aBinding.pickerMinute.setOnValueChangedListener { _, _, newVal ->
            minutesTime = newVal
        }

        aBinding.tvConfirm.onClickScale {
            // With 0 hours and 0 minutes the dialog stays open and shows a toast; 0 hours and 5
            // minutes passes.
            if (hoursTime == 0 && minutesTime == 0) {
                centerToast("倒计时时长不能等于0")
                return@onClickScale
            }
            mZhListenerImp.performOk()
            dialog?.dismiss()
        }

        aBinding.tvCancel.onClickPro {
            dialog?.dismiss()
        }

    }

    override fun initData() {

    }
}
