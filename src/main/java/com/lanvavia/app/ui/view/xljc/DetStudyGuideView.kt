/*
 * Wraps a guide layout chosen by the QIDONGCE_GUIDE_LONG preference key, fades itself out when the
 * guide's back action fires, and shows the guide over flRoot on request.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.util.AttributeSet
import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.PreferenceKey
import com.lanvavia.app.databinding.DetStudyGuideLayoutBinding
import com.lanvavia.app.u.alphaDismiss
import com.telnotec.utils.vhlibrary.VShow

class DetStudyGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<DetStudyGuideLayoutBinding>(context, attrs, defStyleAttr) {
    override fun initView() {
        binding.qdcGuideLayout.selectLayout(PreferenceKey.QIDONGCE_GUIDE_LONG)
        binding.qdcGuideLayout.back {
            alphaDismiss()
        }
    }

    fun show() {
        VShow()
        // The guide starts at zero alpha, and showView is posted so that it runs after the
        // now-visible flRoot has gone through layout.
        binding.qdcGuideLayout.alpha = 0f
        binding.flRoot.post {
            binding.qdcGuideLayout.showView(binding.flRoot)
        }
        Logger.e("显示提示")
    }

}
