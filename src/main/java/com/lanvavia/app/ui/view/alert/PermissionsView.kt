/*
 * Overlay explaining why a permission is requested. Callers set the title and text, then fade it
 * in or out.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewPermissionsBinding
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow

/**
 * 权限说明界面
 */
class PermissionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BindBaseView<ViewPermissionsBinding>(context, attrs) {

    override fun initView() {
    }

    fun setTitle(title: String) {
        binding.tvPerTitle.text = "${title}权限使用说明:"
    }

    fun setContent(content: String) {
        binding.tvPerInfo.text = content
    }

    /**
     * Fades over 300 ms with an empty completion callback, as hide does.
     */
    fun show() {
        alphaShow(300L) {}
    }

    fun hide() {
        alphaDismiss(300L) {}
    }
}
