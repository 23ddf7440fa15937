/*
 * Grid cell that shows one study event's name, with a background chosen by the event's select
 * flag, inside a DivideBaseView layout. The layout sizes cells from itemWidth, itemHeight,
 * lineSpacing and getBaseWidth. refreshLayout widens the cell for events that span several
 * columns, and refreshData re-binds the stored entity after it changes.
 */
package com.lanvavia.app.ui.view.wcyx.diary

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.databinding.DiEventLayoutBinding
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.divideview.DivideBaseView
import com.telnotec.utils.vhlibrary.VBackGroundColor

class DiaryEventItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    DivideBaseView<DiEventLayoutBinding, StudyEventEntity>(context, attrs, defStyleAttr) {

    private var eventData: StudyEventEntity? = null

    /**
     * Reads the layout params, so a width widened by refreshLayout is reported here.
     */
    override fun itemWidth(): Int {
        return binding.flItem.layoutParams.width
    }

    override fun itemHeight(): Int {
        return binding.flItem.layoutParams.height
    }

    override fun lineSpacing(): Int {
        return toPx(20)
    }

    override fun initView() {
        // Passes this view and its position to the listener, if one is set.
        onClickPro {
            listener?.onItemClick(this, viewPosition)

            Logger.e("点击")
        }
    }

    override fun setData(entity: StudyEventEntity) {
        eventData = entity
        binding.tvName.text = entity.study_event_name

        VBackGroundColor(
            binding.flItem,
            R.drawable.rect_01b9_c16,
            R.drawable.bg_white_10_c16,
            entity.select
        )
    }


    private val flWidth: Int by lazy {
        toPx(96)
    }

    override fun getBaseWidth(): Int {
        return flWidth
    }

    override fun refreshLayout() {
        eventData?.apply {
            if (occupySpace > 1) {
                // 按占用格数加上格间距拉宽
                val lp: ViewGroup.LayoutParams = binding.flItem.layoutParams
                // Example: occupySpace 3, flWidth 192px and viewRowSpace 20px give 3*192 + 2*20 =
                // 616px.
                lp.width = occupySpace * flWidth + (occupySpace - 1) * viewRowSpace
                binding.flItem.layoutParams = lp
            }
        }
    }

    fun refreshData() {
        // Does nothing before setData has run.
        eventData?.apply {
            setData(this)
        }
    }
}
