/*
 * Fills a study-method card with the entity's title, intro and example text. It also slides the
 * card's arrow image sideways so that it lines up with the x position passed to onMove.
 */
package com.lanvavia.app.ui.view.wcyx.service

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.databinding.ViewCoordStudyBinding
import com.lanvavia.app.model.StudyElementEntity
import com.lanvavia.app.ui.view.coordview.BaseCoordView

class ServiceExplain @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseCoordView<ViewCoordStudyBinding, StudyElementEntity>(context, attrs, defStyleAttr) {

    /**
     * Read once, on first use, and then cached. If it is first read before the arrow has been
     * measured it stays 0, and later size changes are never picked up.
     */
    private val arrowWidth by lazy { binding.ivArrow.measuredWidth }

    override fun initView() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(entity: StudyElementEntity) {
        binding.tvTitle.text = entity.study_method_title
        binding.tvIntro.text = entity.study_method_intro
        binding.tvExample.text = entity.study_method_example
    }

    override fun onMove(targetCenter: Float) {
        // The arrow is placed 1.25 arrow widths left of the target. For example, a targetCenter of
        // 200 with an arrowWidth of 40 gives 200 - 50 = 150.
        binding.ivArrow.translationX = targetCenter - arrowWidth * 1.25f
        Logger.e("位置位置 targetCenter=$targetCenter arrowWidth=$arrowWidth this=$translationX ivArrow=${binding.ivArrow.translationX} ")
    }
}
