/*
 * Animates a bottom sheet with one position animator and, when the sheet is a BaseView, a fading
 * mask. show() starts both animators and dismiss() reverses them. The sheet animator adds the
 * sheet to its activity's content view when a run starts with its flag false. It removes the sheet
 * when a run ends with the flag true.
 */
package com.lanvavia.app.ui.view.custombottom

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BaseView
import com.lanvavia.app.u.alpha01
import com.lanvavia.app.u.bottomAnim
import com.lanvavia.app.u.helper.getColor
import com.telnotec.utils.cmhlibrary.simple.onEnd
import com.telnotec.utils.cmhlibrary.simple.onStart
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.matchParent

/**
 * desc: sheet能力
 */
class BottomSheetAbility(private val sheet: BottomSheetAttach) {

    private var baseView: BaseView? = null
    /**
     * Lazy, so each animator is built on first use and dismiss() reverses the same instance that
     * show() started.
     */
    private val sheetAnim: ValueAnimator by lazy { createSheetAnimator() }
    private val maskAnim: ValueAnimator? by lazy { createLayerAnimator() }
    private var isNeedMask = true

    private fun createSheetAnimator(): ValueAnimator {
        return sheet.sheetView().bottomAnim().onStart {
            if (!it) sheetBaseView?.apply {
                activity.contentView.addView(this)
            }
        }.onEnd {
            if (it) {
                sheetBaseView?.apply {
                    activity.contentView.removeView(this)
                }
                Logger.e("移除view")
            }
        }
    }

    private fun createLayerAnimator(): ValueAnimator? {
        return createMask()?.let {
            it.alpha01(200L)?.onStart { ac ->
                if (!ac) it?.VShow()
            }?.onEnd { ac ->
                if (ac) it?.VDismiss()
            }
        }
    }

    private val sheetBaseView: BaseView?
        get() = sheet as? BaseView

    /**
     * Returns a full-size tinted view that starts hidden and sits at child index 0, behind the
     * sheet's existing children. Returns null when masking is off or the sheet is not a BaseView,
     * so maskAnim is null too.
     */
    private fun createMask(): View? {
        if (!isNeedMask) return null
        sheetBaseView?.let {
            return View(it.context).apply {
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                setBackgroundColor(getColor(R.color.color_0000_40))
                VDismiss()
                it.addView(this, 0)
            }
        }
        return null
    }

    fun show() {
        sheetAnim.start()
        maskAnim?.start()
    }

    fun dismiss() {
        sheetAnim.reverse()
        maskAnim?.reverse()
    }
}
