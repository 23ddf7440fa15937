/*
 * A RelativeLayout whose background follows the current skin, unless the skin_enabled attribute or
 * toggle turns that off. The skin manager is created at construction, released on detach and
 * rebuilt on the next attach. The identity-change listener reads skinEnabled when it fires, so a
 * later toggle(false) stops background updates without removing the listener.
 */
package com.lanvavia.app.ui.view.practice

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.lanvavia.app.R
import com.lanvavia.app.manager.IdentityChange
import com.lanvavia.app.manager.SkinLayoutManager
import org.jetbrains.anko.backgroundResource

class RelativePracticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var skinManager: SkinLayoutManager? = SkinLayoutManager()

    private var skinEnabled = true

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RelativePracticeLayout)
        // Defaults to true, so layouts without the attribute follow the skin.
        this.skinEnabled = array.getBoolean(R.styleable.RelativePracticeLayout_skin_enabled, true)
        array.recycle()
        followSkin()

    }

    private fun followSkin() {
        if (skinManager == null) skinManager = SkinLayoutManager()
        skinManager?.setListener(object : IdentityChange {
            override fun onChanged() {
                if (!skinEnabled) return
                initView()
            }
        })
        if (skinEnabled) initView()
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        // In the layout editor a fixed drawable is shown in place of the skin lookup.
        if (isInEditMode) {
            backgroundResource = R.drawable.bg_login_xueshi
        } else {
            this.skinManager?.apply {
                backgroundResource = this.globalBackground()
            }

        }
    }


    /**
     * 开关皮肤开关
     */
    fun toggle(enabled: Boolean) {
        this.skinEnabled = enabled
        if (this.skinEnabled) {
            initView()
        } else {
            // Clearing the background also removes any skin drawable set earlier. toggle(true)
            // sets it again from the manager.
            background = null
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The manager is null only after a detach, so here it is rebuilt and its listener
        // registered again.
        if (skinManager == null) followSkin()
        skinManager?.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinManager?.onDetachedFromWindow()
        // The manager is released on detach and recreated on the next attach.
        skinManager = null

    }


}
