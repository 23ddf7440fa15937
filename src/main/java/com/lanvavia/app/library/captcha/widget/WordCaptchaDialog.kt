/*
 * Runs the click-word captcha dialog: initView wires close, refresh and the picture's click
 * callback and registers for events, and initData triggers the first load. loadCaptcha fetches a
 * new picture, word list, token and key and hands the picture and word count to the WordImageView;
 * when its clicks are complete, checkCaptcha either refuses them locally or sends them for a
 * server check. A pass closes the dialog and calls the OnResultsListener; a fail shows red marks
 * and reloads after one second.
 */
package com.lanvavia.app.library.captcha.widget

import android.content.Context
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.DialogWordCaptchaBinding
import com.lanvavia.app.library.captcha.model.CaptchaCheckEntity
import com.lanvavia.app.library.captcha.model.CaptchaPoint
import com.lanvavia.app.library.captcha.utils.ImageUtil
import com.lanvavia.app.model.EventData
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.EventBusUtils
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow
import org.greenrobot.eventbus.Subscribe

/**
 * 文字点选验证码弹窗：按提示顺序点击图中文字，校验通过后回调 OnResultsListener
 */
class WordCaptchaDialog(context: Context) : BindAlertBaseView<DialogWordCaptchaBinding>(context) {

    private var resultsListener: OnResultsListener? = null

    /**
     * key and captchaToken come from the latest load and go into the next check; captchaToken is
     * cleared at the start of each load.
     */
    private var key = ""
    private var captchaToken = ""

    override fun initView() {
        aBinding.tvDelete.onClickPro {
            dialog?.dismiss()
        }

        aBinding.tvRefresh.onClickPro {
            loadCaptcha()
        }

        aBinding.wordView.setWordListener { checkCaptcha(it) }

        aBinding.ivLoading.setLoadingBackground(R.color.color_0000)
        // Registered so that a NETWORK_ERROR event closes the dialog.
        EventBusUtils.registerEventBus(this)
    }

    override fun initData() {
        loadCaptcha()
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        if (data.what == "NETWORK_ERROR") dialog?.dismiss()
    }

    fun loadCaptcha() {
        captchaToken = ""
        aBinding.wordView.VInvisible()
        aBinding.ivLoading.showLoading()

        // context is cast to BaseActivity, so this dialog needs an activity of that type.
        RequestComTask.getWordCaptcha(context as BaseActivity) { success, data ->
            if (success) {
                captchaToken = data.token
                key = data.secretKey
                // A null word list counts as empty, giving a prompt with no words and wordCount 0,
                // which makes the picture ignore touches.
                val words = data.wordList.orEmpty()
                aBinding.bottomTitle.text = "请依次点击【${words.joinToString(",")}】"
                aBinding.wordView.setUp(ImageUtil.base64ToBitmap(data.originalImageBase64), words.size)
            } else {
                centerToast("网络请求错误")
            }
            // A failed load leaves the picture untouchable, so no check is sent for it.
            aBinding.wordView.isEnabled = success
            aBinding.wordView.VShow()
            aBinding.ivLoading.dismissLoading()
        }
    }

    private fun checkCaptcha(points: ArrayList<CaptchaPoint>) {
        val guard = aBinding.wordView.guard
        // Clicks that come too fast or too evenly spaced are refused without asking the server.
        if (guard.isTooFast() || guard.isIntervalTooUniform()) {
            aBinding.wordView.fail()
            // When the guard reports its limit reached, the dialog closes instead of reloading.
            if (guard.isOverLimit()) {
                centerToast("操作过于频繁，请稍后再试")
                dialog?.dismiss()
            } else {
                globalDelayPerform(1000) { loadCaptcha() }
            }
            return
        }
        val entity = CaptchaCheckEntity()
        entity.captchaType = "clickWord"
        // The points are already mapped to picture pixels by WordImageView; CaptchaCheckEntity
        // encrypts them with key when key is not empty.
        entity.pointStr = DataUtils.toJson(points)
        entity.key = key
        entity.token = captchaToken

        RequestComTask.checkCaptcha(context as BaseActivity, entity) {
            if (it) {
                aBinding.wordView.ok()
                dialog?.dismiss()
                resultsListener?.onResultsClick(entity)
                Logger.e("验证成功")
            } else {
                aBinding.wordView.fail()
                // The failure marks stay visible for a moment before a fresh captcha replaces them.
                globalDelayPerform(1000) {
                    loadCaptcha()
                    Logger.e("验证失败")
                }
            }
        }
    }

    fun setOnResultsListener(listener: OnResultsListener) {
        resultsListener = listener
    }
}
