/*
 * A NestedScrollView with no scrollbar and no overscroll effect, whose background follows the
 * current skin. A SkinLayoutManager listener applies globalBackground again whenever the identity
 * changes. The manager's life follows the window: it is released on detach, then rebuilt with a
 * fresh listener on the next attach.
 */
package com.lanvavia.app.ui.view.practice

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.lanvavia.app.manager.IdentityChange
import com.lanvavia.app.manager.SkinLayoutManager
import org.jetbrains.anko.backgroundResource

class PracticeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var skinManager: SkinLayoutManager? = SkinLayoutManager()

    init {
        followSkin()
        setVerticalScrollBarEnabled(false)
        overScrollMode = OVER_SCROLL_NEVER
    }

    private fun followSkin() {
        // Needed because onDetachedFromWindow sets the field to null, and followSkin runs again on
        // reattach.
        if (skinManager == null) skinManager = SkinLayoutManager()
        skinManager?.setListener(object : IdentityChange {
            override fun onChanged() {
                initView()
            }
        })
        initView()
    }

        private fun initView() {
            this.skinManager?.apply {
                backgroundResource = this.globalBackground()
            }
        }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a view that was detached before has a null manager here, so the listener is
        // registered once for each attach.
        if (skinManager == null) followSkin()
        skinManager?.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinManager?.onDetachedFromWindow()
        // The manager is dropped here and recreated when the view is attached again.
        skinManager = null

    }


}
