/*
 * Pops up a level's name and note beside a tapped TextView. show reads that view's screen
 * position, fills in the texts and moves llIntro so its subtitle lines up with the tapped text. If
 * screenArea starts scrolling nsSelf, show returns early and runs again when the animation ends.
 * Otherwise it copies the bold style and fades the layer in. A tap anywhere on the layer fades it
 * out.
 */
package com.lanvavia.app.ui.view.xljc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.IntroLayoutBinding
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.getViewLocation
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.telnotec.utils.cmhlibrary.getRealInfo
import com.telnotec.utils.cmhlibrary.getScreenHeight

/**
 *  简介文字
 */
class IntroTextLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<IntroLayoutBinding>(
    context,
    attrs,
    defStyleAttr
){


    override fun initView() {
        binding.tvSubTitle.setPadding(0, 0, 0, 0)
        onClickPro {
            alphaDismiss()
        }
    }

    fun showView(data: EventData, nsSelf: NestedScrollView,vLine: View) {
      // Any exception in show, such as a failed cast, is swallowed, and nothing is shown.
      try{
          show(data, nsSelf,vLine)
      }catch (e: Exception){
      }
    }

    private fun show(data: EventData, nsSelf: NestedScrollView,vLine: View){
        // data.data must be a TextView and data2 a HeartEntity, or the cast throws and showView
        // drops the call.
        val view1 = data.data as TextView
        // first() is used as the x position and last() as the y position.
        val rxy = view1.getViewLocation()

        val boldText = view1.paint.isFakeBoldText
        val bean = data.data2 as HeartEntity
        binding.tvTitle.text = bean.level_name
        // The subtitle repeats the level name so it can sit over the tapped label.
        binding.tvSubTitle.text = bean.level_name
        binding.tvIntro.text = bean.level_note

        val rx = rxy.first().toFloat()
        val ry = rxy.last().toFloat()

        //说明文字
        val introRxy = binding.llIntro.getRealInfo()

        //标题字
        val titleRxy = binding.tvSubTitle.getRealInfo()

        // The first value of getRealInfo is used as an x offset. For example, rx 100, llIntro x 20
        // and subtitle x 40 give 120 plus toPx(13).
        binding.llIntro.translationX = rx -introRxy.first().toFloat() + titleRxy.first().toFloat() + toPx(13)
        // The last value of getRealInfo is used as a height, and the halves use integer division.
        // For example, ry 500, intro 300 and title 40 give 500 - (150 - 20) = 370.
        binding.llIntro.translationY = ry - ((introRxy.last().toInt() )/2 - (titleRxy.last().toInt() )/2)
        // When a scroll animation has started, showing waits for the rerun that comes after it.
        if(screenArea(ry,introRxy.last().toInt(),data,nsSelf,vLine)) return
        binding.tvSubTitle.paint.isFakeBoldText = boldText
        // The typeface is NORMAL when the source is bold and BOLD otherwise.
        binding.tvSubTitle.typeface = Typeface.defaultFromStyle(if(boldText) Typeface.NORMAL else Typeface.BOLD)
        alphaShow()
    }



    /**
     *  解决说明文字没在屏幕 的问题
     */
    private fun screenArea(rY: Float,introHeight: Int,data: EventData, nsSelf: NestedScrollView,vLine: View): Boolean{
        // The y position of vLine marks the upper edge the text should stay below.
        val vRxy = vLine.getViewLocation().last().toFloat()
        var scroll: Int = 0
        // When the target is above vLine, the target is the top (0), but only if nsSelf can still
        // scroll up.
        if(rY < vRxy){
            if(!nsSelf.canScrollVertically(-1)) return false
            scroll = 0
        }else if(binding.llIntro.translationY + introHeight > getScreenHeight() && nsSelf.canScrollVertically(1)){
            scroll = nsSelf.measuredHeight
        }else{
            return false
        }
        // When nsSelf is already at the target, no animation starts. This also ends the rerun
        // cycle.
        if(nsSelf.scrollY == scroll) return false
        // The animation moves scrollY from its current value to the target. When it ends, show
        // runs again and measures the new position.
        ObjectAnimator.ofInt(nsSelf,"scrollY",nsSelf.scrollY,scroll).let {
            it.addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    show(data, nsSelf,vLine)
                }
            })
            it.start()
        }
        // Returning true tells show to stop for now.
        return true
    }
}
