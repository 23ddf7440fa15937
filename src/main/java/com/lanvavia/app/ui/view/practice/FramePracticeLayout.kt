package com.lanvavia.app.ui.view.practice

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lanvavia.app.manager.IdentityChange
import com.lanvavia.app.manager.SkinLayoutManager
import org.jetbrains.anko.backgroundResource

/**
 * 跟随皮肤切换全局背景的 FrameLayout
 */
class FramePracticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val skinManager = SkinLayoutManager()

    init {
        // Reapplies the global background whenever the skin changes.
        skinManager.setListener(object : IdentityChange {
            override fun onChanged() {
                initView()
            }
        })
        initView()
    }

    private fun initView() {
        if (!isInEditMode) backgroundResource = skinManager.globalBackground()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinManager.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinManager.onDetachedFromWindow()
    }
}
