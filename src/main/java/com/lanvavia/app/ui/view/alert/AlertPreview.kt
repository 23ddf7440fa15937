/*
 * Shows a dialog that previews a screenshot of a BasePreview and lets the user save it as an
 * image. show resets the scroll position and the save flag, opens the dialog and turns the
 * screenshot into a bitmap. After layout, it sizes the image view so the bitmap keeps its aspect
 * ratio. saveImg hands the bitmap to DownloadHelper and reports the result in a hint whose OK
 * button runs the cancel path, which dismisses and drops the bitmap.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import android.graphics.Bitmap
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.AlertDiarySaveDetailsBinding
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.task.download.DownloadHelper
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.onDetection169
import com.lanvavia.app.u.toPx
import com.lanvavia.app.u.viewToBitmap
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.person.wcyx.BasePreview
import com.telnotec.view.library.GraceAlertManager

class AlertPreview(context: Context) : BindAlertBaseView<AlertDiarySaveDetailsBinding>(context) {
    private var saveBitmap: Bitmap? = null
    /**
     * Blocks a second save of the same capture; show clears it for each new screenshot.
     */
    private var alreadySave = false
    /**
     * Fallback width, used when the image view has not been measured yet: screen width minus
     * toPx(60).
     */
    private val reserveWidth by lazy { FoldScreenInfo.screenWidth - toPx(60) }

    override fun initView() {
        comparableFold = true
        margin = 0f
        aBinding.btSave.onClick {
            if (alreadySave) {
                return@onClick
            }
            saveImg()
        }
        aBinding.btCancel.onClick {
            dialog?.dismiss()
            saveBitmap = null
        }

        val resourceId = ConstantsResources.BUTTOM_MC[SkinManager.userIndex()]
        aBinding.llBtLayout.setBackgroundResource(resourceId)

    }

    override fun initData() {
    }

    fun show(viewGroup: BasePreview<*>) {
        aBinding.scrollViewRoot.scrollTo(0, 0)
        alreadySave = false
        dialog?.show()
        val bitmap = viewToBitmap(onDetection169(viewGroup.getScreenshots()))
        saveBitmap = bitmap
        bitmap?.let {
            // Posting defers sizing until the view has had a layout pass, so measuredWidth is
            // usually set.
            aBinding.ivDiary.post {
                val viewW = if (aBinding.ivDiary.measuredWidth == 0) {
                    reserveWidth
                } else {
                    aBinding.ivDiary.measuredWidth
                }
                // Scale factor from bitmap width to view width, e.g. view 1000 px and bitmap
                // 500x800 give rh 2.0 and a height of 1600.
                val rh = viewW.toFloat() / it.width
                val layoutParams = aBinding.ivDiary.layoutParams
                layoutParams.height = (it.height * rh).toInt()
                aBinding.ivDiary.layoutParams = layoutParams

                aBinding.ivDiary.setImageBitmap(it)

                with(it) {
                    Logger.e(
                        "图片宽高 ${width} ${height} viewW" + "$viewW rh$rh ${layoutParams.height} " +
                                "view宽${aBinding.ivDiary.measuredWidth}   "
                    )
                }
            }
        }
    }

    /**
     * 保存图片
     */
    private fun saveImg() {
        // Does nothing if no bitmap was captured, for example when viewToBitmap returned null.
        saveBitmap?.let {
            // Set before the asynchronous save starts, so taps made while saving are ignored.
            alreadySave = true
            activity.showLoading("保存中")
            DownloadHelper.saveBitmapName(activity, it) { downloadState, _ ->
                activity.dismissLoading()
                alertHint {
                    it.setContent("保存" + if (DownloadHelper.isSuccess(downloadState)) "成功" else "失败")
                    it.setNoCancel(true)
                    it.onPositive(GraceAlertManager.getTextOk()) {
                        // Reuses the cancel button so dismissing and clearing the bitmap happen in
                        // one place.
                        aBinding.btCancel.performClick()
                    }
                }.show()
            }
        }
    }

    fun setOrange() {
        aBinding.btSave.setBackground(R.drawable.bg_comm_orange)
    }
}
