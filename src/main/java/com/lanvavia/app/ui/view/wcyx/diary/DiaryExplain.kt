/*
 * Callout card that shows a study element's name and introduction. onMove slides its arrow so that
 * the arrow's center sits at the given x position.
 */
package com.lanvavia.app.ui.view.wcyx.diary

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.databinding.ViewCoordDiaryBinding
import com.lanvavia.app.model.StudyElementEntity
import com.lanvavia.app.ui.view.coordview.BaseCoordView

/**
 * 实验记录-注解说明
 */
class DiaryExplain @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseCoordView<ViewCoordDiaryBinding, StudyElementEntity>(context, attrs, defStyleAttr) {

    override fun initView() {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setData(entity: StudyElementEntity) {
        binding.tvTitle.text = entity.study_element_name
        binding.tvIntro.text = entity.study_element_intro
    }

    private val arrowWidth: Int by lazy {
        // Captured on first use and then kept, so the first onMove must run after the arrow is
        // measured, or the width stays 0.
        binding.ivArrow.measuredWidth
    }

    override fun onMove(targetCenter: Float) {
        // Example: targetCenter 150 and arrowWidth 25 give 150 - 12 = 138, because the half width
        // uses integer division.
        val  distance = targetCenter - arrowWidth / 2
        binding.ivArrow.translationX = distance

        Logger.e("位置位置 targetCenter=$targetCenter arrowWidth=$arrowWidth this=${translationX} ivArrow=${binding.ivArrow.translationX} ")
    }

}
