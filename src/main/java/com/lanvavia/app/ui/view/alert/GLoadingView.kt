/*
 * Loading alert that plays a frame animation built from ConstantsResources.LOADING_IMAGE over a
 * semi-transparent backdrop, with a text line set through loadText.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import com.lanvavia.app.R
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewLoadingBinding
import com.lanvavia.app.ui.view.TypeTextView
import com.telnotec.utils.vhlibrary.VShow

class GLoadingView(context: Context) : BindAlertBaseView<ViewLoadingBinding>(context) {


    override fun initView() {
        val frameAnim = AnimationDrawable()
        for (builder in ConstantsResources.LOADING_IMAGE) {
            // The duration is in milliseconds, so each frame shows for 30 ms; for example, ten
            // frames would loop every 300 ms.
            frameAnim.addFrame(builder, 30)
        }
        aBinding.ivLoading.background = frameAnim
        frameAnim.start()
        setOutside(true)
        setBackGround(R.color.color_0_80)
    }

    override fun initData() {
    }

    /**
     * Replaces the color_0_80 backdrop set in initView. bg is a colour resource id and defaults to
     * black.
     */
    fun setBlackBackground(bg: Int = R.color.color_black) {
        dialog?.setBackgroundColor(resources.getColor(bg))
    }

    var loadText = "加载中"
        set(value) {
            field = value
            (aBinding.tvLoadText.VShow() as TypeTextView).setText(value)
        }
}
