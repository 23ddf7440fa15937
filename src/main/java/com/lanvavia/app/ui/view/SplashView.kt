/*
 * Splash image whose show() calls alphaDismiss over 1500 ms and passes the optional action as the
 * completion callback.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewSplashBinding
import com.lanvavia.app.u.alphaDismiss

class SplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewSplashBinding>(context, attrs, defStyleAttr) {
    override fun initView() {
    }
      fun show(action:(()->Unit)? = null){
        binding.ivSplash.alphaDismiss(1500){
            action?.invoke()
        }
    }

}
