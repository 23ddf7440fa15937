/*
 * Shows one BubblesEntity as a clickable tile: a level image, one or two name lines and an
 * optional pulsing highlight. Clicks pass the entity to the hosting activity through
 * ArtClickListener. The level image comes from one of four resource arrays, chosen by mp_tag_id
 * and indexed by detection_level. When oldTrainingLevel names the same mind_practice_id but a
 * different level, the tile first shows the before_detection_level image, fades it out over 500
 * ms, then swaps in the current image while fading back in. The highlight animator is cancelled on
 * detach.
 */
package com.lanvavia.app.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewArtPsychBinding
import com.lanvavia.app.listener.ArtClickListener
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.u.objectAlpha
import com.lanvavia.app.u.onClickPro
import com.telnotec.utils.vhlibrary.VShow

/**
 * 正在训练的 艺术疗法
 */
class PsychView @JvmOverloads constructor(
    entity: BubblesEntity,
    context: Context,
    oldTrainingLevel: Pair<String, Int>? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewArtPsychBinding>(context, attrs, defStyleAttr) {
    override fun initView() {
    }

    /**
     * The `as` cast throws during construction unless the activity implements ArtClickListener.
     */
    private var listener = activity as ArtClickListener
    /**
     * One animator is kept so that init can start it and onDetachedFromWindow can cancel the same
     * instance.
     */
    private val objectAnimator = binding.ivHighLight.objectAlpha()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        objectAnimator.cancel()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so listener and
     * objectAnimator are already set here.
     */
    init {
        onClickPro {
            listener.onArtClick(entity)
        }
        // Tags 1, 2 and 3 each pick their own array; any other value, including 0, falls back to
        // the LHXL set.
        var levelRes = entity.mp_tag_id.let {
            when (it) {
                1 -> ConstantsResources.XLJC_GTJC_RES
                2 -> ConstantsResources.XLJC_JTXL_RES
                3 -> ConstantsResources.XLJC_CBXL_RES
                else -> ConstantsResources.XLJC_LHXL_RES
            }
        }
        // detection_level is used directly as an array index, so it must lie within the chosen
        // array.
        val levelImg = levelRes[entity.detection_level]
        binding.ivLevel.setImageResource(levelImg)
        // Example: oldTrainingLevel ("a", 2) with an entity of id "a" at level 3 triggers the
        // transition. The starting image comes from before_detection_level, not from
        // oldTrainingLevel.second.
        if (oldTrainingLevel != null && oldTrainingLevel.first == entity.mind_practice_id && oldTrainingLevel.second != entity.detection_level) {
            binding.ivLevel.setImageResource(levelRes[entity.before_detection_level])
            binding.ivLevel.animate().alpha(0f).setDuration(500)
                .setInterpolator(LinearInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // animate() hands back the same animator: without setListener(null) this
                        // listener would also end the fade-in and restart it forever.
                        binding.ivLevel.animate().alpha(1f).setDuration(500)
                            .setInterpolator(LinearInterpolator()).setListener(null)
                        // The image is replaced only after the fade-out ends, so the old level is
                        // never seen switching at full opacity.
                        binding.ivLevel.setImageResource(levelImg)
                    }
                })
            Logger.e("变化动画 ${entity.mind_practice_short_name}")
        }
        binding.tvCount.text = entity.mind_practice_short_name
        binding.tvCountExtend.VShow { entity.mind_practice_second_name.isNotEmpty() }.text =
            entity.mind_practice_second_name
        // The highlight is both shown and pulsed only when is_zdc is 1.
        binding.ivHighLight.VShow { entity.is_zdc == 1 }
        if (entity.is_zdc == 1) {
            objectAnimator.start()
        }
    }

}
