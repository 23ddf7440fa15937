/*
 * Draws one level group as a bracket with a name label, sized from the number of entities in the
 * group. In positive mode, a tap on the label becomes a SELF_DET_TITLE_CLICK event that carries
 * the group's first entity. The parent calls setData once for each group with the group's index,
 * and that index decides how neighbouring groups overlap.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.BracketsViewBinding
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toPx
import com.telnotec.utils.cmhlibrary.getRealInfo
import com.telnotec.utils.vhlibrary.VInvisible

class BracketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<BracketsViewBinding>(context, attrs, defStyleAttr) {
    /**
     * First entity of the group; it stays null until setData gets a non-empty list, and no click
     * event is posted while it is null.
     */
    private var entity: HeartEntity? = null
    private var lhTopMargin = 0

    override fun initView() {
        clipChildren = false
        clipToPadding = false
        binding.tvName.setPadding(toPx(13), 0, 0, 0)
        binding.tvName.onClickPro {
            // Taps are ignored in negative mode.
            if (!mPositive) return@onClickPro
            entity?.let { postEvent(EventData("SELF_DET_TITLE_CLICK", binding.tvName, it)) }
        }
    }

    private val detTextHeight: Float by lazy { resources.getDimension(R.dimen.det_text_height) }
    private val topMargin: Int by lazy { toPx(2) }
    var levelName: String = ""
    private var mPositive: Boolean = true

    fun setData(index: Int, positive: Boolean, list: List<HeartEntity>, baseTop: Int) {
        mPositive = positive
        // Height is one det_text_height for each entity plus topMargin; with a 40 px row and a 4
        // px margin, three entities give 3 * 40 + 4 = 124 px.
        var lhHeight = list.size * detTextHeight.toInt() + topMargin
        if (list.isNotEmpty()) {
            levelName = list.first().level_name
            binding.tvName.text = levelName
            entity = list.first()
        }
        val info = binding.tvName.getRealInfo()
        // In negative mode the first group has VInvisible applied to flBrackets, a negative top
        // offset and a wrap-content height in place of the computed one.
        if (!positive && index == 0) {
            binding.flBrackets.VInvisible()
            lhTopMargin = -topMargin
            Logger.e("lhTopMargin " + lhTopMargin)
            lhHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, lhHeight)
            .apply {
                // Later groups are pulled up by topMargin so they overlap the group before them;
                // index 0 uses lhTopMargin, which is 0 unless the negative branch above set it.
                topMargin = baseTop + if (index != 0) -this@BracketsView.topMargin else lhTopMargin
            }
        // In negative mode the label sits at the bottom, moved up by the first value returned from
        // getRealInfo.
        if (!positive) {
            (binding.tvName.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = -info.first()
                gravity = Gravity.BOTTOM
            }.run {
                binding.tvName.layoutParams = this
            }
        }
    }

}
