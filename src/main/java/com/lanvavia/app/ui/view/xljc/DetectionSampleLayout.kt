/*
 * Shows the instructions for one part of a test. initView sets rvSample up as a vertical list
 * backed by PartItemAdapter. showView fills the part label, the title and the sample rows, resets
 * the scroll, then calls VShow. The start button calls VDismiss and then the caller's action.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lanvavia.app.adapter.PartItemAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.DetectionSampleLayoutBinding
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.u.onClickScale
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

/**
 *  测试说明
 */
class DetectionSampleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<DetectionSampleLayoutBinding>(
    context,
    attrs,
    defStyleAttr
){


    override fun initView() {
        binding.rvSample.buildVerticalLayout(PartItemAdapter(this))
    }

    /**
     *  绑定触发事件
     */
    fun submitListener(action: () -> Unit) {
        binding.tvStart.onClickScale {
            VDismiss()
            action()
        }
    }

    /**
     * The index picks the part label: 0, 1 and 2 map to the first to third parts. Any other value,
     * such as 5 or -1, shows 第四部分.
     */
    fun showView(index: Int, bean: BubblesEntity, hearts: ArrayList<BubblesEntity>) {
        var part = "第四部分"
        if(index == 0){
            part = "第一部分"
        }else if(index == 1){
            part = "第二部分"
        }else if(index == 2){
            part = "第三部分"
        }
        binding.tvPart.text = part
        binding.tvTitle5.text = bean.mp_tag_name
        binding.rvSample.builder.setData(hearts)
        // Scrolling back to the top means a panel shown again starts at its first row, not where
        // it was left.
        binding.nesView.fullScroll(View.FOCUS_UP)
        VShow()
    }
}
