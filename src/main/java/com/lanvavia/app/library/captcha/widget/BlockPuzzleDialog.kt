/*
 * Shows a slider jigsaw captcha in a dialog and checks the slider distance with the server.
 * initData calls loadCaptcha, which requests a puzzle and stores its token and secretKey. It then
 * decodes the base64 background and piece images into the drag view. When the drag view reports a
 * position, checkCaptcha sends it with those stored values. A pass closes the dialog and hands the
 * check entity to the listener, and a fail loads a new puzzle after 2 seconds. The dialog
 * registers on the event bus in initView and closes when a "NETWORK_ERROR" event arrives.
 */
package com.lanvavia.app.library.captcha.widget

import android.content.Context
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.DialogBlockPuzzleBinding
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

class BlockPuzzleDialog(context: Context) : BindAlertBaseView<DialogBlockPuzzleBinding>(context) {

    private var resultsListener: OnResultsListener? = null

    private var key = ""
    private var captchaToken = ""

    override fun initView() {
        aBinding.tvDelete.onClickPro {
            dialog?.dismiss()
        }

        aBinding.tvRefresh.onClickPro {
            loadCaptcha()
        }

        // Uses the bundled default image as both background and piece until the server images
        // arrive; if it cannot be loaded, the view keeps no image.
        val bitmap = ImageUtil.getBitmap(context, R.drawable.cap_bg_default)
        bitmap?.let {
            aBinding.dragView.setUp(it, it)
        }

        // Called with false here and with the load result in loadCaptcha.
        aBinding.dragView.setSBUnMove(false)
        aBinding.dragView.setDragListener(object : DragImageView.DragListener {
            override fun onDrag(position: Double) {
                checkCaptcha(position)
            }
        })

        aBinding.ivLoading.setLoadingBackground(R.color.color_0000)
        EventBusUtils.registerEventBus(this)
    }

    override fun initData() {
        loadCaptcha()
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when {
            data.what == "NETWORK_ERROR" -> {
                dialog?.dismiss()
            }
        }
    }

    fun loadCaptcha() {
        // Clearing the token first means a check made while loading, or after a failed load, sends
        // an empty token and not the previous puzzle's.
        captchaToken = ""
        aBinding.dragView.VInvisible()
        aBinding.ivLoading.showLoading()

        // The cast throws ClassCastException if the dialog was built with a context that is not a
        // BaseActivity.
        RequestComTask.getBlockPuzzleCaptcha(context as BaseActivity) { success, data ->
            if (success) {
                captchaToken = data.token
                key = data.secretKey
                val bg = ImageUtil.base64ToBitmap(data.originalImageBase64)
                val block = ImageUtil.base64ToBitmap(data.jigsawImageBase64)
                aBinding.dragView.setUp(bg, block)
                aBinding.dragView.VShow()
            } else {
                centerToast("网络请求错误")
            }
            // Runs on both outcomes, so the drag view is shown and the spinner hidden even when
            // the request failed.
            aBinding.dragView.setSBUnMove(success)
            aBinding.dragView.VShow()
            aBinding.ivLoading.dismissLoading()
        }
    }

    private fun checkCaptcha(sliderXMoved: Double) {
        // Only the x value carries user input; y is fixed at 5.0. For example, a slide of 120.5
        // becomes CaptchaPoint(120.5, 5.0), serialized to JSON.
        val data = DataUtils.toJson(CaptchaPoint(sliderXMoved, 5.0))
        val entity = CaptchaCheckEntity()
        entity.captchaType = "blockPuzzle"
        entity.pointStr = data
        entity.key = key
        entity.token = captchaToken

        RequestComTask.checkCaptcha(context as BaseActivity, entity) {
            if (it) {
                dialog?.dismiss()
                aBinding.dragView.ok()
                aBinding.dragView.reset()
                resultsListener?.onResultsClick(entity)
                Logger.e("验证成功")
            } else {
                aBinding.dragView.fail()
                // The 2000 ms pause keeps the fail state visible before a fresh puzzle replaces
                // it.
                globalDelayPerform(2000) {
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
