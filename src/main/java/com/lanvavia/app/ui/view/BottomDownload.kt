/*
 * Bottom sheet with a single save button for a bubble's intro image. changeBackground is the entry
 * point: it stores the image url, styles the button and text by the entity's group id, and shows
 * the sheet. Clicking the button dismisses the sheet, fetches the image as a bitmap and saves it,
 * reporting the outcome by toast.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.view.View
import com.lanvavia.app.R
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.base.BindBottomSheetLayout
import com.lanvavia.app.databinding.ViewBottomDownloadBinding
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.task.download.DownloadHelper
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.telnotec.view.actionsheet.BaseSheetLayout
import org.jetbrains.anko.textColor

/**
 * 底部Dialog 下载
 */
class BottomDownload(context: Context,parentView: BaseSheetLayout<*>): BindBottomSheetLayout<ViewBottomDownloadBinding>(context,parentView) {
    /**
     * 点击回调
     */
    var download:(()->Unit)? = null
    /**
     * Set only by changeBackground, so that call must come before the button is clicked.
     */
    private var downUrl = ""
    override fun initView(view: View) {
        // The sheet's context is cast to BaseActivity for its loading dialog; any other context
        // throws ClassCastException here.
        val activity = context as BaseActivity
        sheetBinding.rlDownload.onClickPro {
            dismiss()
            activity.showLoading("图片下载中")
            // Loading is dismissed both in the null-bitmap branch and in the save callback, so the
            // dialog closes on every outcome.
            DownloadHelper.glideToBitmap(downUrl){bitmap->
                if (bitmap != null) {
                    DownloadHelper.saveBitmapName(activity, bitmap){state, _ ->
                        centerToast("图片下载"+(if (DownloadHelper.isSuccess(state)) "成功" else "失败"))
                        activity.dismissLoading()
                    }
                } else {
                    centerToast("图片下载失败")
                    activity.dismissLoading()
                }
            }
        }
    }

    fun changeBackground(entity: BubblesEntity):BottomDownload{
        downUrl = entity.mind_practice_intro_url
        // mp_tag_id values 1, 2 and 3 have their own backgrounds; any other id, for example 0 or
        // 4, gets bg_lunhui_save.
        val intRes = when (entity.mp_tag_id) {
            1 -> R.drawable.bg_gongtong_save
            2 -> R.drawable.bg_jietuo_save
            3 -> R.drawable.bg_cibei_save
            else -> {
                R.drawable.bg_lunhui_save
            }
        }
        sheetBinding.rlDownload.setBackgroundResource(intRes)
        sheetBinding.tvAlertContent.run {
            // Ids 1 and 2 get color_5a5a text; every other id gets color_ffff.
            val res = if (entity.mp_tag_id == 1 || entity.mp_tag_id == 2) {
                R.color.color_5a5a
            } else {
                R.color.color_ffff
            }
            textColor = context.getColor(res)
        }
        // Shows the sheet and returns itself so the call can be chained.
        show()
        return this
    }
}
