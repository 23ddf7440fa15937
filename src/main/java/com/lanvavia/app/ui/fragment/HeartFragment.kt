/*
 * Custom view bound to FragmentHeartBinding that drives a scrolling heart page through EventBus
 * messages. initView sets up a sample overlay and a shrink animator for it, registers on the bus
 * and installs the scroll listener. Scrolling nsvHeart turns position changes into one-shot events
 * and dismisses the overlay. onEventMainThread toggles the chart, fades the content in once and
 * brings the overlay back.
 */
package com.lanvavia.app.ui.fragment

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet

import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.FragmentHeartBinding
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.model.EventData
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VIsShow
import com.telnotec.utils.vhlibrary.VShow

import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk25.coroutines.onScrollChange

@SuppressLint("ViewConstructor")
class HeartFragment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BindBaseView<FragmentHeartBinding>(context, attrs) {

    /**
     * Guards the CANCEL_PERSON_LOADING2 fade-in so it runs on the first such event only.
     */
    private var isFirstShow = true//是否是第一次展示

    /**
     * Built in initView; it scales flSample from 1 to 0 on both axes and calls VDismiss when it
     * ends, so the scale stays at 0 until SAMPLE_DISMISS resets it.
     */
    private var animDismiss: ObjectAnimator? = null//消失动画

    override fun initView() {
        // Pivot 30dp from the top-left corner, so the overlay shrinks toward that point instead of
        // its centre.
        binding.flSample.pivotX = 30f.getDp()
        binding.flSample.pivotY = 30f.getDp()
        // Background picked from PERSON_MODEL_SIMPLE at the index SkinManager.userIndex() returns.
        binding.flSample.backgroundResource = ConstantsResources.PERSON_MODEL_SIMPLE[SkinManager.userIndex()]
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
        animDismiss = ObjectAnimator.ofPropertyValuesHolder(binding.flSample, scaleX, scaleY)
        animDismiss?.apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.flSample.VDismiss()
                }
            })
        }
        binding.flSample.onClickPro {
            animDismiss?.start()
        }
        enableEventBus()
        setListener()
    }

    private fun setListener() {
        var heartAlphaChange = false
        var positiveHeart = true
        // Both flags live in this closure, so events fire only on transitions: scrolling from 0 to
        // 5 posts PERSON_HEART_ALPHA_TRUE once, further scrolling posts nothing, and returning to
        // 0 posts PERSON_HEART_ALPHA_FALSE.
        binding.nsvHeart.onScrollChange { _, _, scrollY, _, _ ->
            if (!heartAlphaChange && scrollY > 0) {
                postEvent(EventData("PERSON_HEART_ALPHA_TRUE"))
                heartAlphaChange = !heartAlphaChange
            } else if (heartAlphaChange && scrollY <= 0) {
                postEvent(EventData("PERSON_HEART_ALPHA_FALSE"))
                heartAlphaChange = !heartAlphaChange
            }
            binding.pmView?.apply {
                // With leftViewHeight 800, scrollY 801 posts PERSON_HEART_SHOW_NEGATIVE and a
                // later 799 posts PERSON_HEART_SHOW_POSITIVE; exactly 800 changes neither state.
                if (positiveHeart && scrollY > this.leftViewHeight) {
                    positiveHeart = false
                    postEvent(EventData("PERSON_HEART_SHOW_NEGATIVE"))
                } else if (!positiveHeart && scrollY < this.leftViewHeight) {
                    positiveHeart = true
                    postEvent(EventData("PERSON_HEART_SHOW_POSITIVE"))
                }
            }
            binding.personHead?.apply {
                // A scroll while the overlay is visible and not animating simulates a click, which
                // starts animDismiss; the isRunning check keeps it from restarting mid-animation.
                if (animDismiss != null && this@HeartFragment.binding.flSample.VIsShow() && !animDismiss?.isRunning!!) {
                    this@HeartFragment.binding.flSample.performClick()
                }
            }

        }
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "PERSON_HEART_TOGGLE_CURVE" -> {
                //切换曲线图
                binding.pmView.openChart(data.data as Boolean)
            }
            "CANCEL_PERSON_LOADING2" -> {
                if (isFirstShow) {
                    isFirstShow = false
                    //取消占位，加载展示
                    if (activity2.isFinishing || binding.pmView == null || binding.personHead == null) {
                        Logger.e("页面已销毁")
                    } else {
                        binding.pmView.alphaShow(300)
                        binding.personHead.alphaShow(300)
                    }
                }
            }
            "SAMPLE_DISMISS" -> {//重置：缩放
                // Shows flSample again and animates its scale back to 1, undoing the 0 scale left
                // by animDismiss.
                binding.flSample.VShow().animate().scaleX(1f).scaleY(1f)
            }
        }
    }
}
