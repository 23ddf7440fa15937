/*
 * Vertical container view with an optional title, a stack of StudyManageView sections in llList,
 * and one shared waterColumn progress view. Each setData call appends one section, hands it the
 * shared waterColumn, and also keeps its items in mData. Every setter returns this, so calls can
 * be chained. The list acts as the listener for its sections, but onWithHeartClick does nothing
 * here.
 */
package com.lanvavia.app.ui.view.wcyx.studymanage

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewWithHeartListBinding
import com.lanvavia.app.listener.WithHeartListener
import com.lanvavia.app.model.SincereEntity
import com.lanvavia.app.model.StudyContentEntity
import com.lanvavia.app.ui.view.TypeTextView
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.dip

class StudyManageList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewWithHeartListBinding>(context, attrs, defStyleAttr), WithHeartListener {

    /**
     * Collects the items of every setData call and is never cleared, so adding the same entity
     * twice stores its items twice.
     */
    var mData = arrayListOf<SincereEntity>()
    var withHeartView = ArrayList<StudyManageView>()

    override fun initView() {

    }

    fun setTitle(title: String): StudyManageList {
        if (title.isEmpty()) {
            binding.tvTitle.VDismiss()
        } else {
            binding.tvTitle.VShow<TypeTextView>().text = title
        }
        return this
    }

    fun setData(entity: StudyContentEntity): StudyManageList {
        mData.addAll(entity.data)
        val studyManageView = StudyManageView(this, context).apply {
            // With autoShow, the line flag is true only when there is more than one item and a
            // non-empty subtitle (for example, 3 items with subtitle "A" gives true, and 1 item
            // gives false). Otherwise entity.isShow is passed as is.
            setData(
                entity.subTitle,
                if (entity.autoShow) (entity.data.size > 1 && entity.subTitle.isNotEmpty()) else entity.isShow,
                entity.data,
                this@StudyManageList.binding.waterColumn
            )
        }
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // entity.top is converted from dip to pixels, so the gap above each section scales
            // with screen density.
            setMargins(0, dip(entity.top), 0, 0)
        }
        binding.llList.addView(studyManageView, layoutParams)
        withHeartView.add(studyManageView)
        return this
    }

    /**
     * Sections copy mCount into each entity's allCount when it is clicked, so set this before
     * users start selecting.
     */
    fun setGraduation(count: Int): StudyManageList {
        binding.waterColumn.setCount(count)
        return this
    }

    override fun onWithHeartClick(text: String) {

    }
}
