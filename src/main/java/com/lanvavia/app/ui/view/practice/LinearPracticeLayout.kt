/*
 * A LinearLayout that registers itself with a SkinLayoutManager and passes its window attach and
 * detach on to it. follow is called once at construction and again on each attach, just before the
 * manager's onAttachedToWindow.
 */
package com.lanvavia.app.ui.view.practice

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lanvavia.app.manager.SkinLayoutManager

/**
 * 跟随皮肤切换全局背景的 LinearLayout
 */
class LinearPracticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Reapplies the global background whenever the skin changes.
    private val skinManager = SkinLayoutManager().also { it.follow(this) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinManager.follow(this)
        skinManager.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinManager.onDetachedFromWindow()
    }
}
