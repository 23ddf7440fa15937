/*
 * Update notice alert with a title and a body. Confirm opens the app market through MarketTools
 * and leaves the alert on screen. The close icon fires the no-callback and then dismisses.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.AlertUpdateNoticeBinding
import com.lanvavia.app.u.MarketTools
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.helper.commonColor

class AlertUpdateNotice(context: Context) :
    BindAlertBaseView<AlertUpdateNoticeBinding>(context) {

    var title: String = ""
        set(value) {
            aBinding.tvLevelTitle.text = value
        }
    var content: String = ""
        set(value) {
            aBinding.tvLevelContent.text = value
        }

    override fun initView() {
        // Outside taps are ignored, so the close icon is the only control here that ends the
        // notice.
        setOutside(false)
        aBinding.tvAlertConfirm.onClickPro {
            MarketTools.startMarket(context)
        }

        aBinding.ivClose.onClickPro {
            mZhListenerImp?.performNo()
            dialog?.dismiss()
        }
        aBinding.rlAlertMain.background = commonColor(R.drawable.bg_black_t20_black)
    }

    override fun initData() {
    }
}
