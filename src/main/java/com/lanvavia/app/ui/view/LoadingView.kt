/*
 * A loading overlay that plays a frame animation. initView builds the frames from
 * ConstantsResources.LOADING_IMAGE and starts the animation once. After that, showLoading and
 * dismissLoading only switch visibility, and the background colour can be changed.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewImageLoadingBinding
import com.lanvavia.app.u.helper.getColor
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BindBaseView<ViewImageLoadingBinding>(context, attrs) {

    override fun initView() {
        super.initView()
        val drawable = AnimationDrawable()
        ConstantsResources.LOADING_IMAGE.forEach {
            // Each frame shows for 30 ms, so a ten-frame list loops every 300 ms.
            drawable.addFrame(it, 30)
        }
        binding.ivLoading.background = drawable
        drawable.start()
    }
    fun setLoadingBackground(color:Int){
        // The colour argument is resolved through getColor before it is applied to flRoot.
        binding.flRoot.setBackgroundColor(getColor(color))
    }

    fun showLoading() {
        this.VShow()
    }

    fun dismissLoading() {
        this.VDismiss()
    }
}
