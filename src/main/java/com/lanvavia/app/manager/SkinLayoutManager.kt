/*
 * Keeps a view's background in step with the skin: follow paints the global background and stores
 * a listener that repaints it, and while the view is attached an IDENTITY_CHANGE event triggers
 * that listener. Detaching unregisters from the event bus and drops the listener, so follow must
 * run again after a detach.
 */
package com.lanvavia.app.manager

import android.view.View
import com.lanvavia.app.model.EventData
import com.lanvavia.app.u.EventBusUtils
import org.greenrobot.eventbus.Subscribe

/**
 * 皮肤布局管理：布局在窗口上时监听身份变化，变化后通知布局重新取背景
 */
class SkinLayoutManager {

    private var listener: IdentityChange? = null

    fun setListener(listener: IdentityChange) {
        this.listener = listener
    }

    fun globalBackground() = SkinManager.globalBackground()

    /** Gives [view] the global background now and again whenever the skin changes. */
    fun follow(view: View) {
        // Skipped in the layout editor preview.
        val paint = { if (!view.isInEditMode) view.setBackgroundResource(globalBackground()) }
        setListener(object : IdentityChange {
            override fun onChanged() = paint()
        })
        paint()
    }

    fun onAttachedToWindow() {
        EventBusUtils.registerEventBus(this)
    }

    fun onDetachedFromWindow() {
        EventBusUtils.unregisterEventBus(this)
        listener = null
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        if (data.what == "IDENTITY_CHANGE") listener?.onChanged()
    }
}
