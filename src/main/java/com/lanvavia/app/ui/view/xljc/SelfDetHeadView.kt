/*
 * Fills a header view with one test entry's name, description and optional introduction, then
 * later swaps its status label and icon for the entry's result. setData must run first, because it
 * stores the tag id that setResult uses to choose which icon set to index, and it also positions
 * the status label and type title. Until a result with a level arrives, the status shows the
 * not-tested placeholder text and icon.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.LayoutTestScoreBinding
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.TypeTextView
import com.telnotec.utils.cmhlibrary.getRealInfo
import com.telnotec.utils.vhlibrary.VIsShow
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.utils.vhlibrary.setDrawableBounds
import kotlin.math.max

class SelfDetHeadView(context: Context, attributeSet: AttributeSet, defInt: Int = 0) :
    BindBaseView<LayoutTestScoreBinding>(context, attributeSet, defInt) {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    /**
     * Computed once on first use; it is the floor for the status label's top margin.
     */
    private val minTop by lazy { toPx(90) }
    /**
     * Taken once from the last value of this view's getRealInfo() and reused by every later
     * setData call.
     */
    private val layoutHeight by lazy { getRealInfo().last() }

    override fun initView() = Unit

    private var mTagId = 0

    fun setData(bean: HeartEntity){
        binding.tvStatus.text = "未检测"
        binding.tvStatus.setDrawableBounds(R.drawable.ic_xljc_det_0_weijiance)
        binding.tvType.text = bean.mind_practice_short_name
        binding.tvIntro.text = bean.mind_practice_exam
        binding.tvTitleExplain.VShow { bean.mind_practice_intro.isNotEmpty() }
        (binding.tvTitleExplain as TypeTextView).text = "/ ${bean.mind_practice_intro} /"
        mTagId = bean.tagId
        binding.tvStatus.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // If the view's value minus the label's own value plus 14px comes out below 90px, the
            // floor wins; e.g. a 60px difference gives 74px, which becomes 90px.
            topMargin = max(layoutHeight - binding.tvStatus.getRealInfo().last() + toPx(14), minTop)
        }
        binding.tvType.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The gap is 14px when the introduction line is visible and 22px when it is hidden
            // because the introduction is empty.
            topMargin = if (binding.tvTitleExplain.VIsShow()){
                 toPx(14).toInt()
            }else
                toPx(22).toInt()
        }
    }

    fun setResult(entity: HeartEntity) {
        // An empty level means there is no result yet, so the placeholder from setData is restored
        // and no icon array is read.
        if (entity.level.isEmpty()) {
            binding.tvStatus.text = "未检测"
            binding.tvStatus.setDrawableBounds(R.drawable.ic_xljc_det_0_weijiance)
            return
        }
        binding.tvStatus.text = entity.level_name
        // Tags 1, 2 and 3 each have their own icon array, and any other tag uses the last one,
        // including 0 when setData was never called. level must parse as an Int within the chosen
        // array's bounds; e.g. "2" picks the third icon.
        val resources = when (mTagId) {
            1 -> ConstantsResources.XLJC2_GTJC_RES[entity.level.toInt()]
            2 -> ConstantsResources.XLJC2_JTXL_RES[entity.level.toInt()]
            3 -> ConstantsResources.XLJC2_CBXL_RES[entity.level.toInt()]
            else -> ConstantsResources.XLJC2_LHXL_RES[entity.level.toInt()]
        }
        binding.tvStatus.setDrawableBounds(resources)
    }
}
