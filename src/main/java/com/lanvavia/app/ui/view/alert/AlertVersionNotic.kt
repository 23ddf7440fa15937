/*
 * One alert serves three notices, chosen by assigning noticeType: 0 is a low-version prompt, 1 a
 * stop-service notice and 2 an outage notice. The setter fills the title, content and confirm
 * label, which write straight into the binding. The confirm button then branches on the stored
 * noticeType. Only the low-version case sets content; the other two keep whatever content was
 * written earlier.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.AlertForceUpdateBinding
import com.lanvavia.app.u.MarketTools
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.helper.commonColor

class AlertVersionNotic(context: Context) :
    BindAlertBaseView<AlertForceUpdateBinding>(context) {


    var noticeType: Int = 0
        set(value) {
            if (value == VERSION_LOW) {
                //版本低
                title = getString(R.string.str_level_low)
                content = getString(R.string.str_level_low_content)
                confirm = "去更新"
            } else if (value == STOP_SERVER_NOTICE) {
                //停服通知
                title = "停服通知"
                confirm = "知道了"
            } else if (value == STOP_SERVER) {
                //停机公告
                title = "停机公告"
                confirm = "重新连接"
            }
            // The type is stored after the labels are set, and confirm reads it later. Any value
            // other than 0, 1 or 2 is stored, leaves the labels unchanged and makes confirm do
            // nothing.
            field = value
        }
    var VERSION_LOW = 0
        private set
    val STOP_SERVER_NOTICE = 1
    val STOP_SERVER = 2

    var title: String = ""
        set(value) {
            aBinding.tvAlertTitle.text = value
        }
    var content: String = ""
        set(value) {
            aBinding.tvAlertContent.text = value
        }
    var confirm: String = ""
        set(value) {
            aBinding.tvAlertConfirm.text = value
        }

    override fun initView() {
        setOutside(false)
        aBinding.tvAlertConfirm.onClickPro {
            when (noticeType) {
                VERSION_LOW -> {
                    MarketTools.startMarket(context)
                }
                STOP_SERVER_NOTICE -> {
                    mZhListenerImp?.performOk()
                    dialog?.dismiss()
                }
                STOP_SERVER -> {
                    // Here confirm neither dismisses nor calls the listener object. Only the
                    // action passed to setConfirmListener runs, and nothing happens if none was
                    // set.
                    confirmListener?.invoke()
                }

            }
        }
        aBinding.llNoticeLayout.background = commonColor(R.drawable.bg_black_t20_black)
    }

    override fun initData() {
    }

    private var confirmListener: (() -> Unit)? = null
    fun setConfirmListener(action: () -> Unit) {
        confirmListener = action
    }
}
