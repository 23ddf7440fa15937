/*
 * Shows an on/off switch whose knob slides along the track while a highlight image fades in or out
 * with the checked state. Setting isChecked posts setState, so the work runs after layout.
 * setState picks a duration and passes the slide to buttonTrans. The first change, and the first
 * change after firstNotAnimator, takes 1 ms, so the starting state appears without visible motion.
 * Taps toggle the switch only after setOnCheckedChangeListener is called. onAttachedToWindow sizes
 * the inner views from an explicit layout size.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.SwitchLayout2Binding
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.onClickPro

/**
 * 描述：此類為開關按鈕
 */
class SwitchButton2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BindBaseView<SwitchLayout2Binding>(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SwitchButton2).recycle()
    }

    private fun buttonTrans(open: Boolean, duration: Long) {
        // 背景寬度 - 按鈕寬度
        val bgWidth =
            if (layoutParams.width > 0)
                // A layout width that is not a pixel size falls back to the measured width.
                layoutParams.width else measuredWidth
        // Uses the same fallback for the knob. For example, a 100 px track with a 40 px knob gives
        // a checked offset of 60 px.
        val btWidth =
            if (binding.ivSwitchBt.layoutParams.width > 0)
                binding.ivSwitchBt.layoutParams.width else binding.ivSwitchBt.measuredWidth
        val des = if (open) (bgWidth - btWidth).toFloat() else 0F

        binding.ivSwitchBt.animate().translationX(des).setDuration(duration)
        Logger.e("宽度 $measuredWidth ${layoutParams.width} ${binding.ivSwitchBt.measuredWidth}")
    }

    //是否有动画
    var haveAnimator = true
    var isChecked = false
        set(value) {
            // Every assignment reruns the slide and fade, even when the value has not changed.
            field = value
            setState(value)
        }

    //动画效果的时间
    private var animatorDuration = 300L

    //无动画时使用的时间
    private var animatorDurShort = 1L

    private fun setState(isChecked: Boolean) {
        //等待布局完成后再执行
        post {
            //动画需要多少时间
            val useTime = if (haveAnimator) {
                if (firstAnimator) animatorDuration else animatorDurShort
            } else animatorDurShort

            buttonTrans(isChecked, useTime)
            if (isChecked) {
                binding.ivBlue.alphaShow(useTime)
            } else {
                binding.ivBlue.alphaDismiss(useTime)
            }
            //第一次的执行需要无动画①
            firstAnimator = true
        }
    }

    //用于判断是否是第一次执行setstate方法 ①处
    private var firstAnimator = false

    /**
     * The next setState then uses the short duration, so a state can be set without visible
     * animation.
     */
    fun firstNotAnimator() {
        firstAnimator = false
    }

    /**
     * 监听开关状态
     */
    fun setOnCheckedChangeListener(action: (Boolean) -> Unit) {
        onClickPro(1000) {
            // The view updates before the callback receives the new value.
            isChecked = !isChecked
            action.invoke(isChecked)
        }
    }

    override fun initView() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 设置尺寸
        val currentLp = layoutParams
        // If only one dimension is explicit, the other constant, for example WRAP_CONTENT, is
        // copied to the root unchanged.
        if (currentLp.width != ViewGroup.LayoutParams.WRAP_CONTENT
            || currentLp.height != ViewGroup.LayoutParams.WRAP_CONTENT
        ) {// Size was given explicitly, so apply it to the inner views.
            val rootCl = binding.flRoot.layoutParams
            rootCl.width = currentLp.width
            rootCl.height = currentLp.height
            binding.flRoot.layoutParams = rootCl
            //獲得按鈕的寬度
            val btCl = binding.ivSwitchBt.layoutParams
            //按鈕的寬度和高度=控件的高度
            btCl.width = currentLp.height
            btCl.height = btCl.width
            binding.ivSwitchBt.layoutParams = btCl
        }
    }
}
