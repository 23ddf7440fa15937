/*
 * Shows two choices whose labels depend on the detection type and turns a tap on either into a
 * DISMISS_MENU_LAYOUT event carrying the tapped label. A tap locks out the other label, grows that
 * choice's marker view to full scale, then fades this view out, hides it and posts the event. Only
 * show() turns both labels clickable again, so it must run before the next choice.
 */
package com.lanvavia.app.ui.view.wcyx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewDailyLayoutBinding
import com.lanvavia.app.manager.getDetectionType
import com.lanvavia.app.model.EventData
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

class DoubleMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<ViewDailyLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Milliseconds, shared by the marker scale and the fade-out, so a choice takes 600 ms in
     * total.
     */
    private val duration = 300L

    override fun initView() {
        binding.tvDuChu.onClickPro {
            // Disabling the other label stops a second choice while the animation runs.
            binding.tvGongChu.setClickable(false)
            scaleAnimate(binding.vDCTrue, binding.tvDuChu.text.toString())
        }

        binding.tvGongChu.onClickPro {
            binding.tvDuChu.setClickable(false)
            scaleAnimate(binding.vGCTrue, binding.tvGongChu.text.toString())
        }
    }

    //缩放动画
    private fun scaleAnimate(view: View, text: String) {
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                // The fade and the event wait until the marker reaches scale 1, so the choice is
                // visible before the view goes.
                override fun onAnimationEnd(animation: Animator) {
                    alphaDismiss(duration) {
                        VDismiss(this@DoubleMenuView)
                        // The payload is the label text, so a receiver compares it with string
                        // resources.
                        postEvent(EventData("DISMISS_MENU_LAYOUT", text))
                        Logger.e("点击 $text")
                    }
                }
            })
    }

    fun show() {
        VShow(this)
        binding.tvDuChu.setClickable(true)
        binding.tvGongChu.setClickable(true)
        val detectionType = getDetectionType()
        // Any type other than 4 or 7 leaves both labels as they were.
        if (detectionType == 4) {
            binding.tvDuChu.text = getString(R.string.str_service_people)
            binding.tvGongChu.text = getString(R.string.str_litazhouji)
        } else if (detectionType == 7) {
            binding.tvDuChu.text = getString(R.string.str_duchu_gongchu)
            binding.tvGongChu.text = getString(R.string.str_zhengnianriji)
        }
    }

}
