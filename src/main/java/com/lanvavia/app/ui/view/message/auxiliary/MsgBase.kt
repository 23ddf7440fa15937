package com.lanvavia.app.ui.view.message.auxiliary

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import com.lanvavia.app.base.BindBaseView

/**
 * 消息视图基类：子类以消息布局的绑定类作为第一个泛型参数
 */
abstract class MsgBase<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<VB>(context, attrs, defStyleAttr)
