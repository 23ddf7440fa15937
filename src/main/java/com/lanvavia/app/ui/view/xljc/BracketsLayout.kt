/*
 * Builds a vertical stack of BracketsView children from HeartEntity data, one child for each
 * distinct level, and later highlights the child whose level name matches a chosen entity. setData
 * must run before brightText, because brightText walks only the views that setData created and
 * kept in bracketsView.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lanvavia.app.R
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.u.fixRemoveFirst

class BracketsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }

    /**
     * Copy of the last data passed to setData; it is cleared and refilled on every call.
     */
    private val list = arrayListOf<HeartEntity>()
    private val detTextHeight: Int by lazy {
        resources.getDimension(R.dimen.det_text_height).toInt()
    }
    private val bracketsView = arrayListOf<BracketsView>()
    private val titleInfo = arrayListOf<Array<Int>>()

    fun setData(positive: Boolean, data: ArrayList<HeartEntity>) {
        titleInfo.clear()
        // Needs the layout to already carry MarginLayoutParams from its parent, or the cast fails;
        // the top margin is half of det_text_height.
        layoutParams = (layoutParams as MarginLayoutParams).apply {
            topMargin = detTextHeight / 2
        }
        list.clear()
        list.addAll(data)
        bracketsView.clear()
        removeAllViews()
        // groupBy keeps keys in the order each level first appears, so levels A, A, B give child A
        // (index 0, two entries) then child B (index 1, one entry).
        list.also { if (positive) it.fixRemoveFirst() }
            .groupBy { it.level }
            .entries.forEachIndexed { index, it ->
                BracketsView(context)
                    .apply {
                        setData(index, positive, it.value, 0)
                    }
                    .run {
                        this@BracketsLayout.addView(this)
                        bracketsView.add(this)
                    }
            }
    }

    fun brightText(entity: HeartEntity) {
        bracketsView.forEach {
            // The matching view gets full alpha and bold text, every other view gets 0.8 alpha and
            // normal style; styles 1 and 0 are Typeface.BOLD and NORMAL.
            it.binding.tvName.alpha = if (it.levelName != entity.level_name) 0.8f else 1f
            it.binding.tvName.paint.isFakeBoldText = it.levelName == entity.level_name
            it.binding.tvName.typeface = Typeface.defaultFromStyle(if (it.levelName == entity.level_name) 1 else 0);
        }
    }
}
