/*
 * A selectable tile that shows one ZNElementEntity inside a DivideBaseView grid. setData keeps the
 * entity and sets the name text, colors and selection views. A tap on vSelected flips
 * entity.select in place, animates the text color and check mark, then reports the click to the
 * listener. Entities not at DEF_LEVEL ignore taps, and an isclick value of 2 turns a tap into a
 * long-click callback.
 */
package com.lanvavia.app.ui.view.wcyx.diary

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.R
import com.lanvavia.app.databinding.ViewElementLayoutBinding
import com.lanvavia.app.model.ZNElementEntity
import com.lanvavia.app.u.colorAnim
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.scaleDismiss
import com.lanvavia.app.u.scaleShow
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.divideview.DivideBaseView
import com.telnotec.utils.vhlibrary.VColor
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class DiaryElementItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DivideBaseView<ViewElementLayoutBinding, ZNElementEntity>(context, attrs, defStyleAttr) {

    /**
     * Set by setData. The click handler in initView reads it, so a tap before setData would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var entity: ZNElementEntity

    override fun itemWidth(): Int = binding.flItem.layoutParams.width

    override fun itemHeight(): Int = binding.flItem.layoutParams.height

    override fun lineSpacing(): Int = toPx(5)

    override fun initView() {
        binding.vSelected.onClickPro {
            // When study_element_isclick is 2, a tap is sent to onLongItemClick. Any other
            // non-default level does nothing.
            var longClick = entity.study_element_isclick==2
            if (entity.level != entity.DEF_LEVEL || longClick) {
                if (longClick) listener?.onLongItemClick(this@DiaryElementItem, viewPosition)
                return@onClickPro
            }
            // The shared entity is changed directly, so the listener sees the new select value in
            // onItemClick.
            entity.select = !entity.select
            val color = if (entity.select) R.color.color_5a5a else R.color.color_ffff
            binding.tvName.colorAnim(0, resources.getColor(color))
            // Selecting scales the check in and hides the background once the animation ends.
            // Deselecting scales it out and shows the background again.
            if (entity.select) binding.vSelected.scaleShow { binding.vSelectedBg.VDismiss() }
            else {
                binding.vSelected.scaleDismiss()
                binding.vSelectedBg.VShow()
            }
            listener?.onItemClick(this@DiaryElementItem, viewPosition)
        }

        binding.vSelected.setOnLongClickListener {
            listener?.onLongItemClick(this@DiaryElementItem, viewPosition); true
        }
    }

    override fun setData(entity: ZNElementEntity) {
        this.entity = entity
        if (entity.select){
            binding.vSelected.scaleShow { binding.vSelectedBg.VDismiss() }
        }

        // True for default-level entities. These show study_element_name and keep both selection
        // views visible. Other entities show element_type_name.
        val level = entity.level == entity.DEF_LEVEL
        binding.tvName.text = if (level) entity.study_element_name else entity.element_type_name
        val color = if (entity.select) R.color.color_5a5a else R.color.color_ffff
        binding.tvName.VColor(color, R.color.color_ffff_80, level)
        binding.vSelected.VShow { level }
        binding.vSelectedBg.VShow { level }
        // Runs after the colors set above, so the disabled text color and background override
        // them.
        if (entity.study_element_isclick==2){
            binding.tvName.textColor = resources.getColor(R.color.color_ffff_60)
            binding.vSelectedBg.backgroundResource = R.drawable.bg_click_disable
        }
        // Any nonzero study_element_index swaps in a different check-mark background.
        if (entity.study_element_index!=0){
            binding.vSelected.backgroundResource = R.drawable.ic_cixin_true_special
        }

    }
}
