/*
 * Wraps a single start-recording button whose click action is supplied by the caller through
 * onStartClick. Visibility is either set directly or decided by an optional predicate, and
 * small-window mode shrinks the icon to the shared small audio size.
 */
package com.lanvavia.app.library.record

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewRecorderStartBinding
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.vWidthHeight
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

class RecorderStartLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0) : BindBaseView<ViewRecorderStartBinding>(context, attrs, defStyleAttr) {

    fun onStartClick(action: () -> Unit){
        binding.ivStartAudio.onClickPro {
            action()
        }
    }

    fun setIconSelected(isLitaWeek: Boolean) {
        binding.ivStartAudio.isSelected=isLitaWeek
    }

    fun show(){
        VShow(this)
    }

    fun dismiss(){
        VDismiss(this)
    }

    /**
     * A predicate that returns true shows the view and one that returns false hides it; with no
     * predicate the view is simply shown.
     */
    fun show(action: (() -> Boolean)?=null){
        action?.let {
            if (it()){
                show()
            }else
                dismiss()
        }?:let{
            VShow(this)
        }

    }

    //小窗模式
    fun smallLayout(){
        binding.ivStartAudio.vWidthHeight(ConstantsResources.SMALL_AUDIO_SIZE,ConstantsResources.SMALL_AUDIO_SIZE)
    }

}
