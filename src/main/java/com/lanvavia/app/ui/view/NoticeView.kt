/*
 * A notice banner bound through ViewNoticeLayoutBinding that shows text, offers a now button and a
 * later button, and fades in and out. Button clicks first run the caller's action, then, like
 * show, send XJPrompt events for the mpDetect prompt type, unless isUploadTrack finds the content
 * equal to str_identity_setting. bottomButton and restoreButton switch the button labels, and the
 * label on tvTestText decides which finish result now reports.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewNoticeLayoutBinding
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.XJPrompt
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VIsDismiss
import com.telnotec.utils.vhlibrary.VIsShow
import com.telnotec.utils.vhlibrary.VShow

class NoticeView : BindBaseView<ViewNoticeLayoutBinding> {

    var text = ""
        set(value) {
            field = value
            binding.tvContent.text = value
        }

    private val iKnow = "我知道了"

    fun now(action: () -> Unit) {
        binding.tvToTest.onClickPro {
            action.invoke()
            if (!isUploadTrack()) return@onClickPro
            // If the label equals iKnow, bottomButton has set it and has called VDismiss on
            // tvIKnow, so this remaining button is reported as the later choice.
            XJPrompt.xjFinish(SensorsDataValue.PromptType.mpDetect,
                if (binding.tvTestText.text == iKnow)
                    SensorsDataValue.FinishResult.later else SensorsDataValue.FinishResult.now)
        }
    }

    fun later(action: () -> Unit) {
        binding.tvIKnow.onClickPro {
            action.invoke()
            this.alphaDismiss()
            if (!isUploadTrack()) return@onClickPro
            XJPrompt.xjFinish(SensorsDataValue.PromptType.mpDetect, SensorsDataValue.FinishResult.later)
        }
    }

    fun params(width: Int): NoticeView {
        // The change is posted to the message queue so it runs later instead of inside the current
        // call. The method returns this so calls can be chained.
        post {
            val layoutParams = binding.rlNoticeContent.layoutParams
            layoutParams.width = toPx(width)
            binding.rlNoticeContent.layoutParams = layoutParams
        }
        return this
    }

    fun bottomButton() {
        binding.tvTestText.text = iKnow
        binding.tvIKnow.VDismiss()
    }

    fun restoreButton() {
        binding.tvTestText.VShow<TypeTextView>().setText("现在测")
        binding.tvIKnow.VShow<TypeTextView>().setText("稍后再做")
    }

    fun setZhiShi(index: Int) {
        binding.flBg.setBackgroundResource(ConstantsResources.MAIN_SHADOW_TOP[index])
    }

    fun show() {
        // Only a dismissed view fades in, so repeated show calls send a single visit event.
        if (VIsDismiss()) {
            this.alphaShow()
            visit()
        }
    }

    fun dismiss() {
        if (VIsShow()) {
            this.alphaDismiss()
        }
        Logger.e("隐藏当前通知")
    }

    private fun visit() {
        if (!isUploadTrack()) return
        XJPrompt.visit(SensorsDataValue.PromptType.mpDetect)
    }

    /**
     * Tracking is off while the content shows the str_identity_setting text.
     */
    private fun isUploadTrack(): Boolean {
        return binding.tvContent.text.toString() != getString(R.string.str_identity_setting)
    }

    override fun initView() {

    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)
}
