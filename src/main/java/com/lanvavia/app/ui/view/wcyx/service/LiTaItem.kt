/*
 * Renders one selectable element tile in a DivideBaseView grid: setData stores the entity and
 * paints its name, selection mark and tips, and initView wires a click that flips the entity's
 * select flag, animates the mark and reports the position to the listener. The size callbacks read
 * the stored entity, so setData must run before the grid asks for itemWidth or itemHeight.
 */
package com.lanvavia.app.ui.view.wcyx.service

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.R
import com.lanvavia.app.databinding.RvLitaBinding
import com.lanvavia.app.model.StudyElementEntity
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.scaleDismiss
import com.lanvavia.app.u.scaleShow
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.TypeTextView
import com.lanvavia.app.ui.view.divideview.DivideBaseView
import com.telnotec.utils.cmhlibrary.getRealInfo
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.backgroundResource

class LiTaItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DivideBaseView<RvLitaBinding, StudyElementEntity>(context, attrs, defStyleAttr) {

    private val itemSize by lazy {  toPx(63)  }
    private val special by lazy { getRealInfo() }
    override fun itemWidth(): Int {
        // Index 1 takes its width from the first value of getRealInfo and its height (below) from
        // the last; every other index is a 63dp square.
        return if(entity.study_element_index!=1) itemSize else special.first()
    }

    override fun itemHeight(): Int {
        return if(entity.study_element_index!=1) itemSize else special.last()
    }

    override fun lineSpacing(): Int {
        return toPx(10)
    }

    private lateinit var entity:StudyElementEntity
    override fun initView() {
        with(binding){
            vSelected.onClickPro {
                // The flag is changed on the shared entity object, so the owning layout sees it
                // when it filters selected items.
                entity.select = !entity.select
                if(entity.select) vSelected.scaleShow { vSelectedBg.VDismiss() }
                else { vSelected.scaleDismiss(); vSelectedBg.VShow() }
                listener?.onItemClick(this@LiTaItem,viewPosition)
            }
        }
    }

    override fun setData(entity: StudyElementEntity) {
        this.entity=entity
        if(entity.select) binding.vSelected.scaleShow { binding.vSelectedBg.VDismiss() }
        binding.tvName.text = entity.study_element_name
        if(entity.study_element_index!=0) {
            binding.vSelected.backgroundResource = R.drawable.ic_cixin_true_special
            binding.tvTips.VShow<TypeTextView>().text=entity.study_element_intro
        }
    }
}
