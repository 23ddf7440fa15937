/*
 * Collects an email address in a dialog. The keyboard opens when the dialog shows. Submitting a
 * non-blank entry hides the keyboard, closes the dialog through the close icon's handler, then
 * passes the text to the callback registered with onSendSuccess.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.AlertEmailCaptchaBinding
import com.lanvavia.app.u.helper.commonColor
import com.lanvavia.app.u.helper.getBlankOrEmpty
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.telnotec.utils.cmhlibrary.hideKeyboard
import com.telnotec.utils.cmhlibrary.showKeyBoard

class AlertEmailCaptcha(context: Context) : BindAlertBaseView<AlertEmailCaptchaBinding>(context) {

    /**
     * Stays null until onSendSuccess is called, so a submit before that closes the dialog without
     * reporting the email.
     */
    private var sendSuccessAction: ((email: String) -> Unit)? = null

    override fun initView() {
        setMargin(0f)
        setBackGround(R.color.color_0000_70)
        aBinding.apply {
            rlContent.background = commonColor(R.drawable.bg_black_t20_black)
            tvSubmit.onClickPro { sendEmailCode() }
            ivClose.onClickPro { dialog?.dismiss() }
        }
    }

    fun onSendSuccess(action: (email: String) -> Unit) {
        sendSuccessAction = action
    }

    private fun sendEmailCode() {
        val inputEmail = aBinding.etEmail.text.toString()
        // Blank input shows a toast and returns, leaving the dialog open with no callback.
        if (getBlankOrEmpty(inputEmail)) {
            centerToast("请输入邮箱")
            return
        }
        aBinding.etEmail.hideKeyboard()
        // Routes the dismissal through the close icon's click handler, ahead of invoking the
        // callback.
        aBinding.ivClose.performClick()
        sendSuccessAction?.invoke(inputEmail)
    }

    override fun onShow() {
        super.onShow()
        aBinding.etEmail.showKeyBoard()
    }

}
