/*
 * A confirm/cancel dialog with a title, a main text and a second text view. Each property setter
 * writes its value straight into the bound view. initData labels both buttons and wires them to
 * the base listener's ok and no actions, and each button then dismisses the dialog. countdown
 * disables the confirm button and drives a Handler loop on message 1 that relabels the button once
 * a second until it is re-enabled. Pressing confirm removes any pending tick.
 */
package com.lanvavia.app.ui.view.alert

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.ViewGroup
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.AlertViewHintBinding
import com.lanvavia.app.u.helper.commonColor
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.telnotec.specialtext.SpecialTextView
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

/**
 * 提示的 View
 */
class AlertHintView(context: Context) : BindAlertBaseView<AlertViewHintBinding>(context) {
    var content: String = ""
        @JvmName("updateContent") set(value) {
            field = value
            aBinding.tvAlertContent.text = value
        }

    fun setContent(content: String) {
        this.content = content
    }
    var title: String = ""
        set(value) {
            field = value
            VShow(aBinding.tvTitle).text = value
        }
    var specialText: SpecialTextView
        get() {
            return aBinding.tvAlertContent
        }
        set(value) {

        }

    var privacyText: SpecialTextView
        get() {
            return aBinding.tvAlertContent2
        }
        set(value) {

        }

    var okText: String = ""
        set(value) {
            field = value
            aBinding.tvAlertConfirm.text = value
        }

    var noCancel: Boolean = true
        /**
         * Renamed for the same clash reason as content, given setNoCancel. The value is handed to
         * VDismiss for both the cancel button and the divider.
         */
        @JvmName("updateNoCancel") set(value) {
            field = value
            VDismiss(aBinding.tvAlertCancel) { value }
            VDismiss(aBinding.vLine) { value }
        }

    fun setNoCancel(noCancel: Boolean) {
        this.noCancel = noCancel
    }


    init {
        setOutside(false)
    }

    override fun initView() {
    }

    override fun initData() {
        aBinding.rlAlertMain.background = commonColor(R.drawable.bg_black_t20_black)
        aBinding.tvAlertCancel.setText(textNo)
        aBinding.tvAlertConfirm.setText(textOk)
        // Cancel does not remove countdown messages, unlike confirm.
        aBinding.tvAlertCancel.onClickPro {
            mZhListenerImp.performNo()
            dialog?.dismiss()
        }
        aBinding.tvAlertConfirm.onClickPro {
            mZhListenerImp.performOk()
            dialog?.dismiss()
            // Stops a running countdown from relabelling the button after the dialog has closed.
            handle.removeMessages(1)
        }
    }

    /**
     * Applies a compact style: clears the minimum height, sets a toPx(2) top margin and 13 text
     * size, shows the title, and recolours both buttons.
     */
    fun setAutoText(title: String, content: String) {
        specialText.minHeight = 0
        specialText.text = content
        var params = specialText.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = toPx(2)
        specialText.layoutParams = params
        specialText.setTextSize(13f)
        VShow(aBinding.tvTitle).text = title
        aBinding.tvAlertCancel.setTextColor(AppContext.getColor(R.color.color_01b9))
        aBinding.tvAlertConfirm.setTextColor(AppContext.getColor(R.color.color_ffff_50))
    }


    fun titleSize(size: Float) {
        aBinding.tvTitle.setTextSize(size)
    }

    /**
     * countdown resets this to 10 before every run.
     */
    private var count = 5
    private val handle = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // Trace: countdown posts immediately with count 10, so the label reads (10) and
                // then (9) through (1) at one-second steps. At about ten seconds count is 0, so
                // the plain label returns and the button becomes clickable again.
                if (count != 0) {
                    sendEmptyMessageDelayed(1, 1000)
                    aBinding.tvAlertConfirm.text = "确定($count)"
                } else {
                    aBinding.tvAlertConfirm.text = "确定"
                    aBinding.tvAlertConfirm.isClickable = true
                    aBinding.tvAlertConfirm.alpha = 1f
                    removeMessages(1)
                }
                // Runs on the final tick too, leaving count at -1 after the loop ends.
                count--
            }
        }
    }


    /**
     * top is applied as given, without toPx, unlike setHintViewMargin. gravity defaults to the
     * current value, and a size of 0 or less, such as the default -1, keeps the text size.
     */
    fun contentMargin(top: Int, gravity: Int = aBinding.tvAlertContent.gravity, size: Float = -1f) {
        var params = aBinding.tvAlertContent.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = top
        aBinding.tvAlertContent.gravity = gravity
        aBinding.tvAlertContent.layoutParams = params
        if (size > 0) {
            aBinding.tvAlertContent.setTextSize(size)
        }
    }

    fun countdown() {
        aBinding.tvAlertConfirm.isClickable = false
        aBinding.tvAlertConfirm.alpha = 0.5f
        count = 10
        // Clearing the queue first means a repeated call restarts one chain instead of running two
        // interleaved ones.
        handle.removeMessages(1)
        handle.sendEmptyMessageDelayed(1, 0)
    }

    /**
     * horizontal goes through toPx and is mirrored to both sides, so the default 0 removes the
     * side margins.
     */
    fun setHintViewMargin(horizontal:Int = 0){
        var params = aBinding.tvAlertContent.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = toPx(horizontal)
        params.rightMargin = params.leftMargin
        aBinding.tvAlertContent.layoutParams = params
    }
}
