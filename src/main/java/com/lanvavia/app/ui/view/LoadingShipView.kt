/*
 * A loading overlay that bobs its image while shown and fades out before hiding. show makes the
 * view visible, restores the content alpha and starts an endless reversing move-and-scale
 * animation. dismiss runs a 200 ms fade. When the fade ends, it stops the bob, hides the view and
 * then runs the caller's action.
 */
package com.lanvavia.app.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewLoadingShipBinding
import com.lanvavia.app.u.toPx
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

class LoadingShipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BindBaseView<ViewLoadingShipBinding>(context, attrs, defStyleAttr) {

    override fun initView() {
    }

    /**
     * Kept so that show can cancel an earlier bob and the end of the fade can stop it.
     */
    private var bobAnimator: ObjectAnimator? = null
    fun show() {
       this.VShow()
        // A finished dismiss leaves the alpha at 0, so without this reset a second show would stay
        // invisible.
        binding.llContent.alpha = 1f
        // Stops an earlier bob so that two animators do not drive ivLoading together.
        bobAnimator?.cancel()
        val h1 = PropertyValuesHolder.ofFloat(
            "translationY", 0f, toPx(
                -10f
            )
        )
        val h2 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.03f)
        val h3 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.03f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.ivLoading, h1, h2,h3)
        animator.repeatCount = ObjectAnimator.INFINITE
        // With REVERSE, each 500 ms pass alternates direction: up by toPx(10f) while growing to
        // 1.03, then back. One full cycle takes 1 s.
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.duration = 500
        bobAnimator = animator
        animator.start()

    }

    private var animator: ObjectAnimator? = null//消失动画
    fun dismiss(action: () -> Unit) {
        // A dismiss made while the fade is running returns at once, and its action never runs.
        if (animator != null && animator!!.isRunning) {
            return
        }
        animator = ObjectAnimator.ofFloat(binding.llContent, "alpha", 1f, 0f)
        animator!!.duration = 200
        animator!!.addListener(object : AnimatorListenerAdapter() {
            // The action runs only after the fade has finished and the view is hidden.
            override fun onAnimationEnd(animation: Animator) {
                bobAnimator?.cancel()
                this@LoadingShipView.VDismiss()
                action()
            }

        })
        animator!!.start()
    }

}
