/*
 * Toggle view: setting isChecked slides ivSwitch to the right edge or back to 0 and fades ivBlue
 * in or out. The work is posted so that measured widths exist when the offset is computed. The
 * first change, or the first after firstNotAnimator(), uses 1 ms so the switch appears to jump.
 * Later changes take 300 ms when haveAnimator is true.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.SwitchLayoutBinding
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.onClickPro

/**
 * 一个拥有开关的自定义视图
 *
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<SwitchLayoutBinding>(context, attrs, defStyleAttr) {
    private var firstAnimator = false
    private var animatorDuration = 300L
    private var animatorDurShort = 1L
    private var haveAnimator = true   //初始化是否拥有动画
    override fun initView() {
        if (isInEditMode) {
            setBackgroundResource(R.drawable.bg_switch_gray)
        }
    }

    fun getHaveAnimator(): Boolean {
        return haveAnimator
    }

    fun setHaveAnimator(haveAnimator: Boolean) {
        this.haveAnimator = haveAnimator
    }

    private fun buttonTrans(left: Boolean, duration: Long) {
        //true 向右移动 ,false 向左移动
        val to = if (left) measuredWidth - binding.ivSwitch.measuredWidth else 0
        binding.ivSwitch.animate().translationX(to.toFloat()).setDuration(duration)
    }

    private fun setState(open: Boolean) {
        post {
            // firstAnimator is still false on the first call, so the initial state is applied in 1
            // ms.
            val l = if (haveAnimator && firstAnimator) animatorDuration else animatorDurShort
            buttonTrans(open, l)
            if (open) {
                binding.ivBlue.alphaShow(l)
            } else {
                binding.ivBlue.alphaDismiss(l)
            }
            // This is set only after the first posted run, so every change after it can animate.
            firstAnimator = true
        }
    }


    fun firstNotAnimator() {
        firstAnimator = false
    }


    var isChecked = false
        set(value) {
            field = value
            // Assigning the current value again still reruns the animation.
            setState(value)
        }

    fun setOnCheckedChangeListener(action: (isCheck: Boolean) -> Unit) {
        onClickPro(1000) {
            // The value is flipped before the callback, so the action receives the new state.
            isChecked = !isChecked
            action.invoke(isChecked)
        }
    }

}
