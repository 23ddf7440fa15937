/*
 * A three-button alert. Cancel calls the listener's no callback and dismisses the dialog. Later
 * calls its ok callback. Confirm calls its other callback, clears the hosting activity's cache and
 * finishes that activity.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.AlertViewBubblesBinding
import com.lanvavia.app.R
import com.lanvavia.app.u.helper.commonColor
import com.lanvavia.app.u.onClickPro
import com.telnotec.utils.vhlibrary.VIsShow

class AlertBubblesView : BindAlertBaseView<AlertViewBubblesBinding> {

    constructor(context: Context) : super(context)

    /**
     * Written straight into the content view, so the binding must exist when this is set.
     */
    var title: String = ""
        set(value) {
            field = value
            aBinding.tvAlertContent.text = value
        }

    var laterText: String = ""

    override fun initView() {

    }

    override fun initData() {
        aBinding.rlAlertMain.background = commonColor(R.drawable.bg_black_t20_black)
        // The context must be a BaseActivity, or this cast throws.
        val activity = context as BaseActivity
        aBinding.tvAlertCancel.onClickPro {
            mZhListenerImp.performNo()
            dialog?.dismiss()
        }

        // laterText is read only here, so it must be set before initData runs; an empty value
        // keeps the layout's own text.
        if (laterText.isNotEmpty()) {
            aBinding.tvAlertLater.text = laterText
        }
        aBinding.tvAlertLater.onClickPro {
            mZhListenerImp.performOk()
        }
        aBinding.tvAlertConfirm.onClickPro {
            mZhListenerImp.performOther()
            //清空缓存
            activity.clearWcyxCache()
            activity.finish()
        }
    }

    /**
     * Throws if dialog is null.
     */
    fun isShow() = VIsShow(dialog!!)

}
