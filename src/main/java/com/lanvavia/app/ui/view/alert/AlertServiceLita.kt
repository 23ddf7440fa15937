/*
 * Shows a LitaLogEntity dialog at full screen width. serviceView and servicePreview are filled
 * from the same data. The save button opens an AlertPreview built from servicePreview. isShowing
 * is true from show until onDismiss, which also releases liTaView.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.AlertServiceLitaBinding
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.view.library.GraceAlertBuilder

class AlertServiceLita(context: Context) : BindAlertBaseView<AlertServiceLitaBinding>(context) {
    private var isShowing = false
    /**
     * Lazy, so the preview dialog is only built on the first save and is then reused.
     */
    private val alertSaveImage by lazy {
        val builder = GraceAlertBuilder<AlertPreview>(context)
        builder.setView(AlertPreview(context))
        builder
    }

    override fun initData() {
    }

    override fun initView() {
        margin = 0f

        aBinding.btLtSave.onClick {
            // The builder holds the AlertPreview set above, so the cast back to that type matches.
            val alertSaveImage = alertSaveImage.view as AlertPreview
            alertSaveImage.setOrange()
            alertSaveImage.show(aBinding.servicePreview)
        }
        aBinding.ivBack.onClickPro {
            dialog?.dismiss()
        }

        aBinding.servicePreview.setPreview()
        aBinding.btLtSave.setSkinResource()
        // Stretches the container to the full screen width reported by FoldScreenInfo.
        aBinding.fpLayout.layoutParams = aBinding.fpLayout.layoutParams.apply {
            width = FoldScreenInfo.screenWidth
        }
    }

    fun show(data: LitaLogEntity) {
        isShowing = true
        // Both views receive the same data but a different second argument.
        aBinding.serviceView.show(data, true)
        aBinding.servicePreview.show(data, false)
        dialog?.show()
    }

    fun isDialogShow() = isShowing


    fun dismissAlert() {
        dialog?.dismiss()
    }

    override fun onDismiss() {
        isShowing = false
        // Releases the view's resources on every dismiss, whether it came from the back icon or
        // from dismissAlert.
        aBinding.serviceView.binding.liTaView.onRelease()
    }

}
