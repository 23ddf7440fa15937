/*
 * Gives the rotating layout a light or dark round background based on the user's identity level.
 * The choice is made each time the view attaches to a window. It is skipped in the layout preview,
 * so UserManager is not read there.
 */
package com.lanvavia.app.ui.view.commview

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import org.jetbrains.anko.backgroundResource

/**
 * 自定义旋转布局
 * 可以根据身份设置背景
 * （身份值 <= 2 使用 bg_white_cir,否则使用 bg_black_cir）
 */
class RotateViewBackground @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RotateView(context, attrs, defStyleAttr) {

    /**
     * Set this to false before the view attaches to keep a background from XML or code.
     */
    var autoBackground = true
    /**
     * 设置背景
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (autoBackground && !isInEditMode) {
            val background = if (UserManager.userData.user_identity <= 2) R.drawable.bg_white_cir else R.drawable.bg_black_cir
            backgroundResource = background

        }
    }

}
