/*
 * Shows a skin-dependent image and pulses its alpha between 1 and 0.1 without end. The image is
 * picked once at construction from STUDY_TIMER_IMG using SkinManager.userIndex(); the animator is
 * built on first start() or pause().
 */
package com.lanvavia.app.ui.view.studytimer

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet

import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewBreathingBinding
import com.lanvavia.app.manager.SkinManager

import org.jetbrains.anko.imageResource

class TimerBreathing @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : BindBaseView<ViewBreathingBinding>(context, attributeSet) {

    init {
        val index = SkinManager.userIndex()
        binding.apply {
            // userIndex() must fall within STUDY_TIMER_IMG's bounds, or construction throws.
            ivBreathing.imageResource = ConstantsResources.STUDY_TIMER_IMG[index]
        }
    }

    override fun previewLayout(): Int {
        return R.layout.view_breathing
    }

    private val breathing: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.ivBreathing, "alpha", 1f, 0.1f
        ).apply {
            repeatMode = ObjectAnimator.REVERSE
            // REVERSE with INFINITE makes each 4000 ms leg alternate fade-out and fade-in, so one
            // full pulse takes 8000 ms.
            repeatCount = ObjectAnimator.INFINITE
            duration = 4000
        }
    }

    fun start() = breathing.start()

    fun pause() = breathing.pause()
}
